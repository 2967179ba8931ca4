/*
 * Works like NavigateUpFragment, but calls navigateUp on a VSelectPage's nav controller.
 */
package app.vpn

import androidx.navigation.fragment.findNavController
import com.ralrobex.all.page.connection.VSelectPage

class NavigateUpFromSelectPage(private val page: VSelectPage) : () -> Unit {
    override fun invoke() {
        page.findNavController().navigateUp()
    }
}
