// Stand-in for Google Mobile Ads' internal native-ad loader pieces (g8 = com.google.android.gms.internal.ads) that AdController's inlined AdLoader.Builder calls: a load answers at once with an ad made from the ad unit id.
package g8

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

/** The client factory, reached as lk.f.b. */
class jk

class lk private constructor() {
    @JvmField val b = jk()

    companion object {
        @JvmField val f = lk()
    }
}

class xv

/** Makes the loader builder for one ad unit id (d). */
class hk(factory: jk, context: Context, private val adUnitId: String, client: xv) {
    fun d(context: Context, b: Boolean) = bl(adUnitId)
}

/** The loader builder: Y3 = forNativeAd, J0 = withAdListener, b = build. */
class bl(private val adUnitId: String) {
    private var onLoaded: ((NativeAd) -> Unit)? = null

    fun Y3(listener: iy) {
        onLoaded = listener.onLoaded
    }

    fun J0(listener: nj) {}

    fun b() = bn(cn(adUnitId, onLoaded))
}

/** The app's native-ad callback. */
class iy(@JvmField val onLoaded: (NativeAd) -> Unit)

/** The app's AdListener; the stand-in neither fails nor is clicked. */
class nj(listener: AdListener)

/** Where a load goes: the ad unit id and the native-ad callback; cn() goes nowhere. */
class cn(@JvmField val adUnitId: String = "", @JvmField val onLoaded: ((NativeAd) -> Unit)? = null)

/** The loader: E4 = loadAd, answering within the call. */
class bn(private val target: cn) {
    fun E4(request: um) {
        target.onLoaded?.invoke(hy(target.adUnitId))
    }
}

/** Makes the request sent to the loader (a). */
class uj {
    fun a(context: Context, request: um) = request

    companion object {
        @JvmField val a = uj()
    }
}

/** Request builder; d = test device ids. */
class tm {
    @JvmField val d = ArrayList<String>()
}

class um(builder: tm)

/** A loaded native ad: a.b() headline, a.f() body, a.h() call to action, all from the ad unit id; c.b the icon. */
class hy(adUnitId: String) : NativeAd() {
    @JvmField val a = Texts(adUnitId)
    @JvmField val c: Icon? = Icon()

    class Texts(private val adUnitId: String) {
        fun b() = "Ad $adUnitId"
        fun f() = "About ad $adUnitId"
        fun h() = "Open ad $adUnitId"
    }

    class Icon {
        @JvmField val b: Drawable = ColorDrawable(Color.GRAY)
    }
}
