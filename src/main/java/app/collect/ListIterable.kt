package app.collect

import androidx.recyclerview.widget.c0_2

/**
 * Wraps a [c0_2] in a [Iterable].
 */
internal class ListIterable<T>(private val list: c0_2<T>) : Iterable<T> {

    /**
     * A fresh iterator starting at index 0 on each call, so the list can be traversed repeatedly.
     */
    override fun iterator(): Iterator<T> = ListItemIterator<T>(list)

}
