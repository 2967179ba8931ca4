// Stand-in for Google Mobile Ads' InterstitialAd and InterstitialAdLoadCallback: loads answer at once, no network.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    private var callback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
        this.callback = callback
    }

    /** Reports shown at once, then dismissed on the main looper, as when the user closes the ad. */
    fun show(activity: Activity) {
        callback?.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post { callback?.onAdDismissedFullScreenContent() }
    }

    companion object {
        /** Answers within the call with a loaded ad. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            loadCallback.onAdLoaded(InterstitialAd())
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdLoaded(ad: InterstitialAd) {}
}
