package app.collections

import app.functional.ArrayIterator

/**
 * Yields the array's elements in index order; every iterator() call starts again at index 0.
 */
class ArraySequence<T>(private val array: Array<out T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = ArrayIterator(array)
}
