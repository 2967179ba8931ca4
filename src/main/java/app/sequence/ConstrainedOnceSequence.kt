package app.sequence

import java.util.concurrent.atomic.AtomicReference

/**
 * Hands out the wrapped sequence's iterator once; any later iterator() call throws.
 */
class ConstrainedOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
