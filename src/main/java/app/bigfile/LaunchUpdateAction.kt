/*
 * Updates the big-file screen on the fragment's lifecycle scope, then tells the adapter to redraw
 * every row.
 */
package app.bigfile

import androidx.lifecycle.lifecycleScope
import com.ralrobex.all.page.cl.bigfile.BigFileFragment
import kotlinx.coroutines.launch

class LaunchUpdateAction(private val fragment: BigFileFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            with(fragment.bigFileFragmentBinding) {
                // The checkbox is enabled only when the file list exists and is non-empty. A null
                // summary disables it but keeps its checked state.
                enableCheckBox.isEnabled = (fragment.summary?.files?.isEmpty() == false)
                if (fragment.summary?.files?.isEmpty() == true) {
                    enableCheckBox.isChecked = false
                }
            }
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
