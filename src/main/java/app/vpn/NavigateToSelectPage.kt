/*
 * A function object that makes the given VPNFragment navigate to the VSelectPage destination.
 */
package app.vpn

import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.connection.VPNFragment

class NavigateToSelectPage(private val fragment: VPNFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithArgs(R.id.VSelectPage)
    }
}
