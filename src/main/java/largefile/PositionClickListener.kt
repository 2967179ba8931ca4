/*
 * Handles the large file page's two buttons. Kind 0 deletes files in the fragment's lifecycle
 * scope, off the main thread. Then, back on the scope's dispatcher, it hands the group, the
 * removed files and a LaunchUpdateAction to RemoveSelectedFiles. Other kinds leave, with
 * RefreshBigFileAction run after the ad.
 */
package largefile

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.bigfile.LaunchUpdateAction
import app.bigfile.RefreshBigFileAction
import app.bigfile.RemoveSelectedFiles
import com.ralrobex.all.page.cl.bigfile.BigFileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kind 0: deletes the checked files of the shown group, then refreshes the list.
 * Kind 1: leaves the page, through the result interstitial when one is cached.
 */
class PositionClickListener(private val fragment: BigFileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // With no group shown, the click does nothing.
                val group = fragment.summary ?: return
                // Taken at click time, so later checkbox changes do not touch this delete.
                val selected = group.files.filter { it.checked }
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { selected.forEach { it.file.delete() } }
                    // Runs only after withContext returns, so after every delete.
                    RemoveSelectedFiles(group, selected, LaunchUpdateAction(fragment)).invoke()
                }
            }
            else -> {
                // A null rootActivity skips the ad and goes home.
                val ad = fragment.rootActivity?.resultInterstitialAd
                if (ad != null && ad.hasCachedInterstitial()) {
                    // requireActivity throws if the fragment is detached.
                    ad.showInterstitial(fragment.requireActivity() as AppCompatActivity, RefreshBigFileAction(fragment))
                } else {
                    fragment.navigateToHome()
                }
            }
        }
    }
}
