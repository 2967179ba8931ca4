// Stand-in for Google Mobile Ads' client logger (h7.q0_2): j = warning, g = error, to Logcat.
package h7

import android.util.Log

object q0_2 {
    fun j(message: String, e: Throwable?) {
        Log.w("Ads", message, e)
    }

    fun g(message: String, e: Throwable?) {
        Log.e("Ads", message, e)
    }
}
