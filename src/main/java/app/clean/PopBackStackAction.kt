/*
 * A no-argument callback that pops the fragment's navigation back stack.
 */
package app.clean

import androidx.navigation.fragment.findNavController
import com.ralrobex.all.page.clean.FastCleanFragment

class PopBackStackAction(private val fragment: FastCleanFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController()
            .popBackStack()
    }
}
