/*
 * Applies transformer lazily to each item as it is read. source and transformer are internal, so
 * that Sequences.plus can read them.
 */
package app.sequence

class MappingSequence<T, R>(
    internal val source: Sequence<T>,
    internal val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val sourceIterator = source.iterator()

        override fun next(): R {
            return transformer(sourceIterator.next())
        }

        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }
    }
}
