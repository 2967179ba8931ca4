package app.home

import android.view.View
import com.ralrobex.all.page.main.MainFragment

/** A long press on the score ring starts the same clean as the scan text. */
class MainLongClickListener(private val fragment: MainFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        fragment.primaryActions.request(fragment.rootActivity)
        return true
    }
}
