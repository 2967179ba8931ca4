/*
 * Lazily flattens a sequence. Each source item goes through transformer, the result is turned into
 * an iterator, and that iterator's elements are yielded before the next source item is read.
 * Source items whose iterator is empty are skipped.
 */
package app.sequence

class FlatMapSequence<T, R, E>
(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) :
    Sequence<E> {
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val sourceIterator = sequence.iterator()
        var currentIterator: Iterator<E>? = null

        // Returns true only when currentIterator holds an element. Because a drained iterator is
        // dropped first, repeated hasNext calls never skip an unread element.
        fun calcNext(): Boolean {
            var itemIterator: Iterator<E>? = currentIterator
            if (itemIterator?.hasNext() == false) {
                currentIterator = null;
                itemIterator = null
            }
            while (itemIterator == null) {
                if (!sourceIterator.hasNext()) {
                    return false
                }
                val item = sourceIterator.next()
                itemIterator = iterator(transformer(item))
                if (itemIterator.hasNext()) {
                    currentIterator = itemIterator
                    return true
                } else {
                    itemIterator = null
                }
            }
            return true
        }

        override fun next(): E {
            if (!calcNext()) {
                throw NoSuchElementException()
            }
            return currentIterator!!.next()
        }

        override fun hasNext(): Boolean {
            return calcNext()
        }

    }
}
