package kd

import kotlin.coroutines.CoroutineContext

/**
 * Casts a context element to [z0_2], and gives null for any other element type.
 */
public object y0_2 : (CoroutineContext.Element) -> z0_2? by {
    it as? z0_2
}
