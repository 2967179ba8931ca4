/*
 * Exposes a sequence as an Iterable by delegating iterator() to it.
 */
package app.sequence

class SequenceWrapper(private val sequence: Sequence<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
