/*
 * Fills each scan list row from a JunkItem. The title goes into the header, and the state icon
 * spins a scanning image while the item's state is 0 and shows a still finished image for any
 * other state.
 */
package com.ralrobex.all.page.clean

import adapter.ItemViewHolder
import adapter.SimpleListAdapter
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.booster.fast.cleaner.tool.R
import app.model.JunkItem

/**
 * Binds JunkItem rows for FastCleanFragment.
 */
class ScanListAdapter(private val host: FastCleanFragment, context: Context) : SimpleListAdapter(context, R.layout.clean_scan_item) {

    override fun bindItem(viewHolder: ItemViewHolder?, obj: Any?) {
        // Every list element must be a JunkItem, or this cast throws.
        obj as JunkItem
        val headerText = obj.title
        (viewHolder?.findView(R.id.clean_i_head) as TextView).setText(headerText)
        // state 0: the category is still being scanned
        if(obj.state == 0)
        {
            (viewHolder?.findView(R.id.clean_i_state) as ImageView).setImageResource(R.mipmap.clean_ic_scaning)
            val rotateAnim : Animation = AnimationUtils.loadAnimation(host.context, R.anim.rotate_anim)
            // Repeats until clearAnimation is called on this view.
            rotateAnim.setRepeatCount(Animation.INFINITE)
            viewHolder?.findView(R.id.clean_i_state)?.startAnimation(rotateAnim)
        }
        else {
            // Stops any rotation left from when this row view last showed a scanning item, so a
            // finished row never spins.
            viewHolder?.findView(R.id.clean_i_state)?.clearAnimation()
            (viewHolder?.findView(R.id.clean_i_state) as ImageView).setImageResource(R.mipmap.clean_ic_finishi)
        }
    }
}
