package adapter

import android.view.View

/**
 * A row view of SimpleListAdapter.
 */
class ItemViewHolder(private val view: View) {
    fun findView(id: Int): View? = view.findViewById(id)
}
