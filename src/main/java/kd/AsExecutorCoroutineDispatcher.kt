package kd

import kotlin.coroutines.CoroutineContext

/**
 * Casts a context element to [ExecutorCoroutineDispatcher], and gives null for any other element type.
 */
public object AsExecutorCoroutineDispatcher : (CoroutineContext.Element) -> ExecutorCoroutineDispatcher? by {
    it as? ExecutorCoroutineDispatcher
}
