package app.cleaning

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs its tasks in the given scope, in the order they were added, and reports each task's end
 * and then, once every task has ended, the end of all.
 */
class CleanManager(private val scope: CoroutineScope) {
    interface Callback {
        fun onProgress(index: Int)
        fun onCleanFinished()
    }

    var cleanListener: Callback? = null

    private val tasks = ArrayList<CleanListener>()
    private val finished = AtomicInteger()

    // What every task reports to. Tasks may end on any thread.
    private val taskCallback = object : Callback {
        override fun onProgress(index: Int) {
            cleanListener?.onProgress(index)
            if (finished.incrementAndGet() == tasks.size) {
                cleanListener?.onCleanFinished()
            }
        }

        // The end of all is reported above, once the last task has ended.
        override fun onCleanFinished() {
        }
    }

    fun addTask(task: CleanListener) {
        task.listener = taskCallback
        tasks.add(task)
    }

    fun start() {
        for (task in tasks) {
            task.clean(task.index, scope)
        }
    }
}
