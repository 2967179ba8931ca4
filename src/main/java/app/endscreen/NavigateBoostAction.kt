/*
 * Action that opens the boost phone screen, without arguments, through navigateWithArgs.
 */
package app.endscreen

import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.EndFragment

class NavigateBoostAction(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithArgs(R.id.boostPhoneFragment)
    }
}
