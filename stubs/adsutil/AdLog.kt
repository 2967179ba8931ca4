// Stand-in for Google Mobile Ads internals (compile-level only).
package adsutil

import com.google.android.gms.internal.ads.o0_2

/**
 * Every method here drops its message and throwable, while the SDK's own logger writes them to
 * Logcat.
 */
object AdLog {
    @JvmStatic fun error(message: String?, t: Throwable?) {}
    @JvmStatic fun logRemoteError(message: String?, t: Throwable?) {}
    @JvmStatic fun warn(message: String?) {}
    @JvmStatic fun warnWithCause(message: String?, t: Throwable?) {}
}

class LoadScriptTask(engine: o0_2?, html: String?) : Runnable { override fun run() {} }
