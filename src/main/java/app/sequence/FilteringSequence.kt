/*
 * A lazy sequence that yields only the source items whose predicate result equals sendWhen. This
 * lets the same class act as both a filter and a filterNot. Each iterator caches one item of
 * lookahead, and nextState records whether that lookahead is unknown, exhausted or ready.
 */
package app.sequence

class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val sourceIterator = source.iterator()
        var nextState: Int = -1; // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        fun calcNext() {
            while (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // Uses a cast rather than !!, so that null items passing the predicate are still
            // returned.
            val result = nextItem as T
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
