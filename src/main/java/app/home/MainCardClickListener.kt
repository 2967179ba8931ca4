package app.home

import android.view.View
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.page.main.MainFragment
import listener.openWebPage

/**
 * Home cards. 0: large files behind the storage check; 1: the game page; 2: battery; 3 (phone
 * accelerate): phone boost; 4: the app scan for uninstalling.
 */
class MainCardClickListener(private val fragment: MainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.secondaryActions.request(fragment.rootActivity)
            1 -> fragment.openWebPage(fragment.getString(R.string.game_url))
            2 -> fragment.navigateTo(R.id.batteryFragment)
            3 -> fragment.navigateTo(R.id.boostPhoneFragment)
            else -> fragment.navigateTo(R.id.scanAppFragment)
        }
    }
}
