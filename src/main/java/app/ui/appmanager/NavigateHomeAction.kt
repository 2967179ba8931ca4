/*
 * Pops the back stack to the home destination, keeping home itself on the stack because the
 * inclusive flag is false.
 */
package app.ui.appmanager

import androidx.navigation.fragment.findNavController
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.appm.AppManagerFragment

/**
 * Navigate to home action
 */
class NavigateHomeAction(private val fragment: AppManagerFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack(R.id.navigation_home, false)
    }
}
