// Stand-in for Google Mobile Ads internals merged into one class of static helpers (compile-level only).
package androidx.lifecycle

import adcore.PendingResult
import adcore.TaskGraph
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.z4_2

object s_2 {
    @JvmStatic fun s(o: Any): IObjectWrapper = ObjectWrapper.wrap(o)
    @JvmStatic fun <T> t(result: PendingResult<T>, task: z4_2?, graph: TaskGraph?) = result
}
