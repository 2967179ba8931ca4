/*
 * Iterates from first toward last by step and stops after yielding the element equal to last. If
 * the range starts empty, hasNext is false and nextInt throws.
 */
package app.range

internal class IntRangeIterator(first: Int, last: Int, step: Int) : IntIterator()  {
    private val finalElement: Int = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step: Int = step
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // For 1..3 with step 1 this yields 1, then 2, then 3, and clearing hasNext on 3 ends the
        // iteration.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
