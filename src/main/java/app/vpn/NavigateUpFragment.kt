/*
 * A function object that pops one step off the VPNFragment's navigation stack through navigateUp.
 */
package app.vpn

import androidx.navigation.fragment.findNavController
import com.ralrobex.all.page.connection.VPNFragment

class NavigateUpFragment(private val fragment: VPNFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
