/*
 * Shows a mutable list as ListView rows. getView reuses the recycled row or inflates the layout,
 * then passes a new ItemViewHolder and the item to the subclass's bindItem.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.LayoutRes

/**
 * ListView adapter over items, one row of the given layout each, bound by bindItem.
 */
abstract class SimpleListAdapter(private val context: Context, @LayoutRes private val layout: Int) : BaseAdapter() {
    /**
     * The adapter does not announce changes; the list redraws once notifyDataSetChanged is called.
     */
    val items: MutableList<Any?> = ArrayList()

    abstract fun bindItem(viewHolder: ItemViewHolder?, obj: Any?)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // attachToRoot is false because the ListView adds the row itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        bindItem(ItemViewHolder(view), items[position])
        return view
    }
}
