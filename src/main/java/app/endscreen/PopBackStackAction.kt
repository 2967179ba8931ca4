/*
 * Action that pops one entry off the end fragment's navigation back stack when invoked.
 */
package app.endscreen

import androidx.navigation.fragment.findNavController
import com.ralrobex.all.page.EndFragment

class PopBackStackAction(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
