// Stand-in for kotlinx.coroutines internals CancelHandler (h_2) and JobImpl (j1_2) (compile-level only).
package kd

import kotlinx.coroutines.Job

abstract class h_2

open class j1_2(parent: Job?) {
    open fun I(cause: Throwable): Boolean = true
}
