package app.collect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import app.core.AppHolder
import app.preference.DataStore
import timber.log.Timber

class VpnPermissionContract : ActivityResultContract<Void?, Boolean>() {

    private var pendingIntent: Intent? = null

    override fun createIntent(context: Context, ignored: Void?): Intent {
        // Valid only right after getSynchronousResult returned null; any other call hits !! and throws
        // NullPointerException.
        return pendingIntent!!.also {
            pendingIntent = null
        }
    }

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        if (DataStore.serviceMode == "vpn") {
            // prepare returns null when consent is already granted; otherwise its intent is stored
            // and null is returned.
            VpnService.prepare(context)?.let {
                pendingIntent = it
                return null
            }
        }
        AppHolder.startService()
        return SynchronousResult(false)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Success starts the service and yields false; any other result code is logged and yields
        // true.
        return if (resultCode == Activity.RESULT_OK) {
            AppHolder.startService()
            false
        } else {
            Timber.e("Failed to start VpnService: $intent")
            true
        }
    }
}
