package listener

import android.view.View
import androidx.core.os.bundleOf
import app.endscreen.BaseNavFragment
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.setting.SettingFragment

/** Opens url in the in-app web page. */
fun BaseNavFragment.openWebPage(url: String) = navigateWithArgs(R.id.webFragment, bundleOf("postUrl" to url))

/**
 * Kind 0: the privacy policy, kind 1: the game banner's page; both open in the web page.
 */
class SettingClickListener(private val fragment: SettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openWebPage(fragment.getString(if (kind == 0) R.string.privacy_url else R.string.game_url))
    }
}
