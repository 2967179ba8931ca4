package app.collect

import androidx.recyclerview.widget.SortedList

/**
 * Wraps a [SortedList] in a [Iterable].
 */
internal class ListIterable<T>(private val list: SortedList<T>) : Iterable<T> {

    /**
     * A fresh iterator starting at index 0 on each call, so the list can be traversed repeatedly.
     */
    override fun iterator(): Iterator<T> = ListItemIterator<T>(list)

}
