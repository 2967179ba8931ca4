/*
 * Companion helpers for sequences. map wraps a sequence in MappingSequence, and plus concatenates
 * two sequences lazily through FlatMapSequence. toList collects a sequence eagerly.
 */
package app.sequence

import app.collections.ArraySequence

open class Sequences: SequenceBase()
{
    companion object {
        @JvmStatic
        fun <T, R> map(seq: Sequence<T>, transformer: (T) -> R): Sequence<R>  {
            return MappingSequence(seq, transformer)
        }

        @JvmStatic
        fun <T> plus(seq1: Sequence<T>, seq2: Sequence<T>): Sequence<T> {
            // Flattens a two-element sequence of sequences. Each inner sequence supplies its own
            // iterator, so seq1's elements come first and then seq2's.
            val allSeqs: Sequence<Sequence<T>> = ArraySequence(arrayOf(seq1, seq2))
            return when (allSeqs) {
                is MappingSequence<*, *> -> FlatMapSequence(
                    allSeqs.source as Sequence<Sequence<T>>,
                    allSeqs.transformer as (Sequence<T>) -> Sequence<T>,
                    IteratorFunction as (Sequence<T>) -> Iterator<T>
                )
                else -> FlatMapSequence(
                    allSeqs,
                    IdentityFunction as (Sequence<T>) -> Sequence<T>,
                    IteratorFunction as (Sequence<T>) -> Iterator<T>
                )
            }
        }

        @JvmStatic
        fun <T> toList(seq: Sequence<T>): List<T> {
            // Copies the sequence into a mutable list, then toList makes a read-only copy of it.
            return when {
                else -> seq.toMutableList().toList()
            }
        }
    }
}
