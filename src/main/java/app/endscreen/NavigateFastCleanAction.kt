/*
 * Action that opens the fast clean screen, without arguments, through the fragment's
 * navigateWithArgs.
 */
package app.endscreen

import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.EndFragment

class NavigateFastCleanAction(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithArgs(R.id.fastCleanFragment)
    }
}
