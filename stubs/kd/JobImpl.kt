// Stand-in for kotlinx.coroutines internals CancelHandler and JobImpl (compile-level only).
package kd

import kotlinx.coroutines.Job

abstract class CancelHandler

open class JobImpl(parent: Job?) {
    open fun childCancelled(cause: Throwable): Boolean = true
}
