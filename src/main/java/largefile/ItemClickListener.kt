package largefile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row click: hands the holder's position at click time to [onClick].
 */
class ItemClickListener(private val onClick: (Int) -> Unit, private val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        onClick(holder.bindingAdapterPosition)
    }
}
