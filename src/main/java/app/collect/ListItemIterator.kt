package app.collect

import androidx.recyclerview.widget.c0_2

/**
 * [Iterator] over the items of a [c0_2].
 */
internal class ListItemIterator<out T>(private val list: c0_2<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext(): Boolean = index < list.c

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Post-increment: index 0 reads item 0 and leaves index at 1. The position is used up even
        // if the check below throws.
        val position = index++
        if (position >= list.c || position < 0) {
            throw IndexOutOfBoundsException("Asked to get item at $position but size is ${list.c}")
        }
        return list.a[position]
    }

}
