/*
 * Closed integer range with step 1. Every empty range, where first is above last, compares equal
 * to every other and hashes to -1; EMPTY is 1..0.
 */
package app.range

internal class IntRange(start: Int, endInclusive: Int): IntProgression(start, endInclusive, 1) {
    override fun isEmpty(): Boolean = this.first > this.last

    override fun equals(other: Any?): Boolean =
        other is IntRange && ((this.isEmpty() && other.isEmpty()) || (this.first == other.first && this.last == other.last))

    override fun hashCode(): Int =
        if (this.isEmpty()) -1 else (31 * this.first + this.last)

    override fun toString(): String = "$first..$last"

    companion object {
        val NULL_RANGE: IntRange? = null
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
