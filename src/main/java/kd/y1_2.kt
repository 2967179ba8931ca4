package kd

import kotlinx.coroutines.Job

/**
 * Variant of [j1_2] whose [I] always returns false.
 */
public class y1_2(parent: Job) : j1_2(parent) {
    /**
     * Returns false for every cause, whatever throwable is passed in.
     */
    override fun I(cause: Throwable): Boolean = false
}
