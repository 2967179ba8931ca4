package kd

import kotlin.coroutines.CoroutineContext

/**
 * Pairs [n], which yields a state of type S, with [y], which takes such a state back.
 */
public interface z1_2<S> : CoroutineContext.Element {

    public fun n(context: CoroutineContext): S

    public fun y(context: CoroutineContext, state: S)

}
