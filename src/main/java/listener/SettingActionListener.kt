package listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralrobex.all.page.setting.SettingFragment

/**
 * Kind 0 opens the app's store page to rate it, kind 1 shares that page through the share sheet.
 */
class SettingActionListener(private val fragment: SettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val storeUrl = "https://play.google.com/store/apps/details?id=" + fragment.requireContext().packageName
        if (kind == 0) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
        } else {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeUrl)
            fragment.startActivity(Intent.createChooser(send, null))
        }
    }
}
