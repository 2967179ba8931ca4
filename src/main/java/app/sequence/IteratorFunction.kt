/*
 * A singleton function that returns the iterator of the given sequence.
 */
package app.sequence

object IteratorFunction : (Sequence<Any?>) -> Iterator<Any?> {
    override fun invoke(seq: Sequence<Any?>): Iterator<Any?> {
        return seq.iterator()
    }
}
