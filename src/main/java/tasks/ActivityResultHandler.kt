package tasks

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.connection.VPNFragment

/**
 * Result of the VPN permission request: true means the user denied it, so nothing connects and
 * the page says so.
 */
class ActivityResultHandler(private val fragment: VPNFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(denied: Boolean) {
        if (denied) {
            Toast.makeText(fragment.requireContext(), R.string.vpn_permission_denied, Toast.LENGTH_SHORT).show()
        }
    }
}
