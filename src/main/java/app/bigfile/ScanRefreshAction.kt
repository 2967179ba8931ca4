/*
 * An action that sends the scan fragment back to its home screen.
 */
package app.bigfile

import com.ralrobex.all.page.cl.bigfile.ScanBigFileFragment

class ScanRefreshAction(private val fragment: ScanBigFileFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
