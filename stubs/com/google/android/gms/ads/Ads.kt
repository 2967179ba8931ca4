// Stand-in for Google Mobile Ads' public classes: AdRequest, AdListener, AdLoader, FullScreenContentCallback, LoadAdError.
package com.google.android.gms.ads

import android.content.Context

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdLoaded() {}
    open fun onAdClicked() {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdShowedFullScreenContent() {}
}

/** The stand-in never fails a load. */
class LoadAdError

/** Built by the inlined AdLoader.Builder: context (b), the loader (c) and the request maker (a); loading is c.E4(a.a(b, request)). */
class AdLoader(@JvmField val b: Context, @JvmField val c: g8.bn, @JvmField val a: g8.uj)
