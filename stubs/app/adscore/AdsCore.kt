// Stand-in for Google Mobile Ads internals: the SDK's component singleton (compile-level only).
package app.adscore

import android.content.Context

class AdsCore {
    @JvmField val utilities = AdUtilities()

    companion object {
        @JvmField val instance = AdsCore()
    }
}

class AdUtilities { fun l(context: Context?, adUnitId: String?, message: String?) {} }
