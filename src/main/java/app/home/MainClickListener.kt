package app.home

import android.view.View
import app.vpn.VpnFragmentArgs
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.main.MainFragment
import listener.openWebPage

/**
 * Home clicks. 0 (scan text) and 2 (clean tile): fast clean behind the storage check; 1: the game
 * page; 3: the VPN page; 4: phone boost.
 */
class MainClickListener(private val fragment: MainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0, 2 -> fragment.primaryActions.request(fragment.rootActivity)
            1 -> fragment.openWebPage(fragment.getString(R.string.game_url))
            3 -> fragment.navigateWithArgs(R.id.VPNFragment, VpnFragmentArgs.Builder().setIsAutoConnect(false).build().toBundle())
            else -> fragment.navigateTo(R.id.boostPhoneFragment)
        }
    }
}
