package app.sequence

/**
 * Starts with the value from seedFunction and applies nextFunction to each previous item. The
 * first null ends the sequence and is never yielded.
 */
class IterateSequence<T>(
    private val seedFunction: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextState: Int = -2 // -2 for not initialized, -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // State -2 means the seed has not been taken yet.
        fun calcNext() {
            nextItem = if (nextState == -2)
                seedFunction()
            else
                nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // nextItem is kept: it is needed to compute the following value
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
