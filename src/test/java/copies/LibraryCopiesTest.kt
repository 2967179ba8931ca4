package copies

import app.cache2.Pair
import app.collections.ArraySequence
import app.functional.EMPTY_ARRAY
import app.functional.collectionToArray
import app.functional.collectionToTypedArray
import app.random.RandomSource
import app.range.IntRange
import app.sequence.FilteringSequence
import app.sequence.FlatMapSequence
import app.sequence.IsNullFunction
import app.sequence.IterateSequence
import app.sequence.IteratorSequences
import app.sequence.Sequences
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import rand.RandomProvider

class LibraryCopiesTest {

    /** A collection whose size is wrong, as one changed while copied would report. */
    private fun sized(size: Int, vararg items: Any?) = object : AbstractCollection<Any?>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun sequenceRangeRandomAndArrayCopies() {
        // Sequences: filtering, flat-map (skipping empty parts), concatenation, mapping, generation, once-only.
        val withNulls = ArraySequence(arrayOf(1, null, 2, null, 3))
        assertEquals(listOf(1, 2, 3), Sequences.toList(FilteringSequence(withNulls, false, IsNullFunction)))
        val parts = ArraySequence(arrayOf(listOf(), listOf(1, 2), listOf(), listOf(3)))
        assertEquals(listOf(1, 2, 3), Sequences.toList(FlatMapSequence(parts, { it }, { it.iterator() })))
        val joined = Sequences.plus(ArraySequence(arrayOf(1, 2)), Sequences.map(ArraySequence(arrayOf(3, 4))) { it * 10 })
        assertEquals(listOf(1, 2, 30, 40), Sequences.toList(joined))
        assertEquals(listOf(1, 2, 4, 8, 16), Sequences.toList(IterateSequence({ 1 }, { if (it < 16) it * 2 else null })))
        val once = IteratorSequences.asSequence(listOf(1).iterator())
        assertEquals(listOf(1), Sequences.toList(once))
        assertTrue(runCatching { once.iterator() }.exceptionOrNull() is IllegalStateException)

        // Ranges: every empty range equals every other; iteration covers both ends.
        assertEquals(IntRange(1, 0), IntRange(5, 2))
        assertEquals(IntRange(1, 0).hashCode(), IntRange.EMPTY.hashCode())
        assertNotEquals(IntRange(1, 3), IntRange(1, 4))
        assertEquals(listOf(1, 2, 3), IntRange(1, 3).toList())
        assertEquals(emptyList<Int>(), IntRange.EMPTY.toList())
        assertEquals("1..3", IntRange(1, 3).toString())

        // Random: the default source is the platform's provider, and draws stay in [from, until).
        assertTrue(RandomSource.PLATFORM is RandomProvider)
        val draws = List(200) { RandomSource.nextIntInRange(-2, 3) }
        assertTrue(draws.all { it in -2..2 } && draws.toSet().size == 5)
        assertTrue(List(50) { RandomProvider().nextBits(3) }.all { it in 0..7 })
        assertTrue(runCatching { RandomSource.nextIntInRange(4, 4) }.exceptionOrNull() is IllegalArgumentException)

        // Collection to array: grows past a too-small size, trims to a too-large one, shares the empty array.
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), collectionToArray(sized(2, 1, 2, 3, 4, 5)))
        assertArrayEquals(arrayOf<Any?>(1, 2), collectionToArray(sized(4, 1, 2)))
        assertSame(EMPTY_ARRAY, collectionToArray(emptyList<Any>()))
        val reused = arrayOf<Any?>("a", "b", "c", "d")
        assertSame(reused, collectionToTypedArray(listOf(1, 2), reused))
        assertArrayEquals(arrayOf<Any?>(1, 2, null, "d"), reused)
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), collectionToTypedArray(listOf(1, 2, 3), arrayOfNulls(1)))

        // Pair: a plain pair equals one with equal members, and itself.
        val pair = Pair<String>().apply { first = "a"; second = "b" }
        assertEquals(pair, pair)
        assertEquals(pair, Pair<String>().apply { first = "a"; second = "b" })
        assertNotEquals(pair, Pair<String>().apply { first = "a"; second = "c" })
    }
}
