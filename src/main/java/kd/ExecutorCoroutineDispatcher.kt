package kd

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlinx.coroutines.CoroutineDispatcher

/**
 * It is also Closeable, so owners can release it through close or use.
 */
public abstract class ExecutorCoroutineDispatcher : CoroutineDispatcher(), Closeable {

    // Key built on the base key of [CoroutineDispatcher] that narrows elements to this type via [AsExecutorCoroutineDispatcher].
    @OptIn(ExperimentalStdlibApi::class)
    public companion object : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorCoroutineDispatcher>(CoroutineDispatcher, AsExecutorCoroutineDispatcher)

}
