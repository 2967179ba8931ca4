package app.collect

import androidx.recyclerview.widget.SortedList

/**
 * [Iterator] over the items of a [SortedList].
 */
internal class ListItemIterator<out T>(private val list: SortedList<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext(): Boolean = index < list.size()

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Post-increment: index 0 reads item 0 and leaves index at 1. The position is used up even
        // if the check below throws.
        val position = index++
        if (position >= list.size() || position < 0) {
            throw IndexOutOfBoundsException("Asked to get item at $position but size is ${list.size()}")
        }
        return list.get(position)
    }

}
