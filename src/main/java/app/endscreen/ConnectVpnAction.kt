/*
 * Action that opens the VPN screen with auto-connect set in its arguments, through the end
 * fragment's navigateWithArgs.
 */
package app.endscreen

import app.vpn.VpnFragmentArgs
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.EndFragment

class ConnectVpnAction(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithArgs(
            R.id.VPNFragment,
            VpnFragmentArgs.Builder().setIsAutoConnect(true).build().toBundle()
        )
    }
}
