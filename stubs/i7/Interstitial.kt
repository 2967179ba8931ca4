// Stand-in for Google Mobile Ads' InterstitialAd (a_2) and InterstitialAdLoadCallback (b_2): loads answer at once, no network.
package i7

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class a_2 private constructor() {
    private var callback: z6.j_2? = null

    /** setFullScreenContentCallback */
    fun b(callback: z6.j_2) {
        this.callback = callback
    }

    /** show: reports shown at once, then dismissed on the main looper, as when the user closes the ad. */
    fun d(activity: Activity) {
        callback?.c()
        Handler(Looper.getMainLooper()).post { callback?.b() }
    }

    companion object {
        /** load: answers within the call with a loaded ad. */
        @JvmStatic
        fun a(context: Context, adUnitId: String, request: z6.d_2, loadCallback: b_2) {
            loadCallback.b(a_2())
        }
    }
}

/** a = onAdFailedToLoad, b = onAdLoaded. */
abstract class b_2 {
    open fun a(error: z6.k_2) {}
    open fun b(ad: a_2) {}
}
