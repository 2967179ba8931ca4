// Stand-in for Google Mobile Ads' public classes (z6 = com.google.android.gms.ads): AdRequest, AdListener, AdLoader, FullScreenContentCallback, LoadAdError.
package z6

import android.content.Context

/** AdRequest, built from its Builder (a_2). */
class d_2(builder: a_2) {
    class a_2
}

/** AdListener: c = onAdFailedToLoad, d = onAdLoaded, r = onAdClicked. */
abstract class b_2 {
    open fun c(adError: k_2) {}
    open fun d() {}
    open fun r() {}
}

/** FullScreenContentCallback: a = onAdClicked, b = onAdDismissedFullScreenContent, c = onAdShowedFullScreenContent. */
abstract class j_2 {
    open fun a() {}
    open fun b() {}
    open fun c() {}
}

/** LoadAdError; the stand-in never fails a load. */
class k_2

/** AdLoader: context (b), the loader (c) and the request maker (a); loading is c.E4(a.a(b, request)). */
class c_2(@JvmField val b: Context, @JvmField val c: g8.bn, @JvmField val a: g8.uj)
