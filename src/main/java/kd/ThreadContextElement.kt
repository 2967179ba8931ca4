package kd

import kotlin.coroutines.CoroutineContext

/**
 * Pairs [updateThreadContext], which yields a state of type S, with [restoreThreadContext], which takes such a state back.
 */
public interface ThreadContextElement<S> : CoroutineContext.Element {

    public fun updateThreadContext(context: CoroutineContext): S

    public fun restoreThreadContext(context: CoroutineContext, state: S)

}
