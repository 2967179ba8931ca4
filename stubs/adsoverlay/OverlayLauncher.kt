// Stand-in for Google Mobile Ads internals (compile-level only).
package adsoverlay

import com.google.android.gms.internal.ads.o0_2

class OverlayLauncher {
    companion object {
        @JvmStatic fun launch(context: Any?, overlayInfo: Any?, b: Boolean) {}
    }
}

class LoadUrlTask(engine: o0_2?, url: String?) : Runnable { override fun run() {} }
