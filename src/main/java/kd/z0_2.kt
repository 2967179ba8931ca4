package kd

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

/**
 * It is also Closeable, so owners can release it through close or use.
 */
public abstract class z0_2 : e0_2(), Closeable {

    // Key built on the base key of [e0_2] that narrows elements to this type via [y0_2].
    @OptIn(ExperimentalStdlibApi::class)
    public companion object : AbstractCoroutineContextKey<e0_2, z0_2>(e0_2, y0_2)

}
