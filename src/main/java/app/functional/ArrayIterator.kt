/*
 * Iterates over an array through a public cursor, and turns an out-of-range read into
 * NoSuchElementException.
 */
package app.functional

import java.util.NoSuchElementException

class ArrayIterator<T>(@JvmField val array: Array<out T>) : Iterator<T> {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so a failed next() leaves index at array.size, not one past
            // it.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
