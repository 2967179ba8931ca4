/*
 * Action that opens the app scan screen through the end fragment's navigateWithArgs.
 */
package app.endscreen

import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.EndFragment

class NavigateAppScanAction(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithArgs(R.id.scanAppFragment)
    }
}
