package app.collect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import core.AppHolder
import preference.ServicePreferences

class VpnPermissionContract : e.a_2<Void?, Boolean>() {

    private var pendingIntent: Intent? = null

    override fun a(context: Context, ignored: Void?): Intent {
        // Valid only right after b returned null; any other call hits !! and throws
        // NullPointerException.
        return pendingIntent!!.also {
            pendingIntent = null
        }
    }

    override fun b(context: Context, input: Void?): e.a_2.a_3<Boolean>? {
        if (ServicePreferences.instance.serviceMode() == "vpn") {
            // prepare returns null when consent is already granted; otherwise its intent is stored
            // and null is returned.
            VpnService.prepare(context)?.let {
                pendingIntent = it
                return null
            }
        }
        AppHolder.instance.startService()
        return e.a_2.a_3(false)
    }

    override fun c(resultCode: Int, intent: Intent?): Boolean {
        // Success starts the service and yields false; any other result code is logged and yields
        // true.
        return if (resultCode == Activity.RESULT_OK) {
            AppHolder.instance.startService()
            false
        } else {
            ud.a_2.a.c("Failed to start VpnService: $intent")
            true
        }
    }
}
