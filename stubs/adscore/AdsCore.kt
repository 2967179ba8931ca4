// Stand-in for Google Mobile Ads internals: the SDK's component singleton (compile-level only).
package adscore

import adsoverlay.OverlayLauncher
import android.content.Context
import collection.Store
import com.google.android.gms.internal.ads.l1_2

class AdsCore {
    @JvmField val sdkEnvironment = l1_2()
    @JvmField val overlayLauncher = OverlayLauncher()
    @JvmField val clock = AdClock()
    @JvmField val utilities = AdUtilities()
    val store = Store<Any?, Any?>()

    companion object {
        @JvmField val instance = AdsCore()
    }
}

class AdClock { fun now() = System.currentTimeMillis() }

class AdUtilities { fun l(context: Context?, adUnitId: String?, message: String?) {} }
