/*
 * Callers fill pendingPackages, then call uninstallNext, which opens the system delete screen for
 * one of them. When removedReceiver gets a broadcast naming a still-pending package, it drops that
 * package, reports it to callback and starts the next one. The chain ends when the map is empty.
 */
package uninstall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import java.util.concurrent.ConcurrentHashMap

/**
 * Uninstalls the recorded packages one after another through the system uninstall screen.
 */
object AppUninstaller {
    @JvmField
    val pendingPackages: MutableMap<String, PackageInfo> = ConcurrentHashMap()

    @JvmField
    var callback: ((String) -> Unit)? = null

    @JvmField
    val removedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without data is ignored. For a package: URI the scheme-specific part is
            // the bare package name.
            val packageName = intent.data?.schemeSpecificPart ?: return
            // Only a name that was still pending moves the chain on, so a repeated or unrelated
            // broadcast starts nothing.
            if (pendingPackages.remove(packageName) != null) {
                callback?.invoke(packageName)
                uninstallNext(context)
            }
        }
    }

    fun uninstallNext(context: Context) {
        // The map's key order decides which package goes next.
        val packageName = pendingPackages.keys.firstOrNull() ?: return
        context.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
    }
}
