package kd

import kotlinx.coroutines.Job

/**
 * Variant of [JobImpl] whose [childCancelled] always returns false.
 */
public class SupervisorJobImpl(parent: Job) : JobImpl(parent) {
    /**
     * Returns false for every cause, whatever throwable is passed in.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
}
