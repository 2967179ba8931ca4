package app.cleaning

import kotlinx.coroutines.CoroutineScope

/**
 * One task of a CleanManager: clean runs its step, finishTask reports its end.
 */
abstract class CleanListener(val index: Int) {
    var listener: CleanManager.Callback? = null

    abstract fun clean(position: Int, scope: CoroutineScope)

    fun finishTask() {
        listener?.onProgress(index)
    }
}
