/*
 * Wraps one iterator as a sequence whose iterator() hands back that same iterator every time, then
 * wraps that sequence in ConstrainedOnceSequence.
 */
package app.sequence

import app.helpers.SequenceHelpersBase

open class IteratorSequences: SequenceHelpersBase()
{
    companion object {
        @JvmStatic
        fun <T> asSequence(iterator: Iterator<T>): Sequence<T> {
            val seq = object : Sequence<T> {
                override fun iterator() = iterator
            }
            return if (seq is ConstrainedOnceSequence<*>) seq else ConstrainedOnceSequence(seq)
        }
    }
}
