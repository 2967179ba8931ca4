// Stand-in for Play services tasks internals (compile-level only).
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener

class ContinuationRunner { @JvmField var continuation: Continuation<*, *>? = null; @JvmField var resultTask = ResultTask() }
class SuccessNotifier { @JvmField val lock = Any(); @JvmField var listener: OnSuccessListener<Any?>? = null }
class TaskResultSource { @JvmField var task = ResultTask() }
/**
 * Empty here; a Play services task stores its outcome.
 */
class ResultTask { fun complete(result: Any?) {}; fun fail(e: Exception?) {}; fun cancel() {} }
class TaskSelector(kind: Int)
