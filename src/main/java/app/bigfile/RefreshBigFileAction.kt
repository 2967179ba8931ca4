/*
 * An action that sends the big-file fragment back to its home screen.
 */
package app.bigfile

import com.ralrobex.all.page.cl.bigfile.BigFileFragment

class RefreshBigFileAction(private val fragment: BigFileFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.navigateToHome()
    }
}
