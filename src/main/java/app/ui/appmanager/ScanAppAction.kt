/*
 * Callable action that simply calls the scan fragment's navigateToHome.
 */
package app.ui.appmanager

import com.ralrobex.all.page.appm.ScanAppFragment

class ScanAppAction(private val fragment: ScanAppFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
