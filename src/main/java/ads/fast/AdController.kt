/*
 * Loads, caches and shows native or interstitial ads for one named unit, and keeps show and click
 * counters in FastCleanPrefs that block further requests. tryLoad checks the rule mode, the cache,
 * the loading flags and the counters, then loadUnit tries each comma-separated ID in order until
 * one loads. Each ad type has two slots: a refreshed slot, filled when a request was allowed by
 * connection state, and a plain cached slot otherwise. Showing prefers the refreshed slot and
 * empties whichever slot it used. Subclasses supply the IDs, the connectivity check and the rule
 * mode, and AdListener receives load, failure, click and dismiss events.
 */
package ads.fast

import android.os.RemoteException
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.cache.FastCleanPrefs
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.appcompat.app.AppCompatActivity
import g8.bl
import g8.bn
import g8.cn
import g8.hk
import g8.hy
import g8.iy
import g8.jk
import g8.lk
import g8.nj
import g8.tm
import g8.uj
import g8.um
import g8.xv
import h7.q0_2
import java.util.Calendar
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * showLimit and clickLimit cap this unit's shows and clicks; once either is reached, tryLoad
 * refuses to load and the shared limit flag is set.
 */
abstract class AdController(
    private var unitName: String,
    private var showLimit: Int,
    private var clickLimit: Int,
    private var adtype: AdType
) {

    companion object {
        /**
         * Holds the counter keys of every controller constructed so far, so resetDailyLimits
         * clears only those keys; being a set, the shared all- keys appear once however many
         * controllers exist.
         */
        private var counterKeys = HashSet<String>()
        private val lastDayKey = "day_of_last"

        private val todayLimitKey = "today_limit_key"

        /**
         * Compares today's day of year with the day of the time stored under lastDayKey; when they
         * differ, it stores the current time, removes every registered counter and clears the
         * limit flag, so counting restarts from zero.
         */
        fun resetDailyLimits() {
            val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val lastDayTime = Calendar.getInstance().apply {
                timeInMillis = FastCleanPrefs.getInstance(FastApp.getInstance()).getLong(lastDayKey)
            }
            if (today != lastDayTime.get(
                    Calendar.DAY_OF_YEAR
                )
            ) {
                FastCleanPrefs.getInstance(FastApp.getInstance()).putLong(lastDayKey, System.currentTimeMillis())
                counterKeys.forEach {
                    FastCleanPrefs.getInstance(FastApp.getInstance()).remove(it)
                }
                FastCleanPrefs.getInstance(FastApp.getInstance()).remove(todayLimitKey)
            }
        }

    }

    enum class AdType {
        NATIVE, INTERS
    }

    /**
     * onFailed is raised only after the last ID in the list has failed, or at once when the ID
     * range is empty.
     */
    interface AdListener {
        fun onLoaded()
        fun onDismissed()
        fun onFailed()
        fun onClicked()
    }

    /**
     * interstitialAd is filled by loads made while canRequest was false, refreshedAd by loads made
     * while it was true; showInterstitial uses refreshedAd first.
     */
    private var interstitialAd: InterstitialAd? = null
    private var refreshedAd: InterstitialAd? = null

    var cachedAd: NativeAd? = null
    var refreshedNativeAd: NativeAd? = null

    var listener: AdListener? = null
    /**
     * True while a request chain is running, so tryLoad does not start a second one; cleared on
     * success or on final failure.
     */
    private val interstitialLoading = AtomicBoolean(false)

    val isInterstitialLoading: Boolean get() = interstitialLoading.get()

    private val nativeLoading = AtomicBoolean(false)

    private val logTag = "Unit-AD"


    /**
     * The per-unit keys embed unitName, so two controllers with the same name share one counter,
     * while the all- keys are shared by every controller.
     */
    private val showCountKey = "single-$unitName-s"
    private val allClickKey = "all-c"
    private val clickCountKey = "single-$unitName-c"
    private val allShowKey = "all-s"

    private val unitIds: List<String> = listOf("f_into", "f_back")

    /**
     * Registering the keys here lets the companion's daily reset clear this unit's counters.
     */
    init {
        counterKeys.add(clickCountKey)
        counterKeys.add(showCountKey)
        counterKeys.add(allShowKey)
        counterKeys.add(allClickKey)
    }


    /**
     * True if either slot holds an ad; the function forms below return the same values.
     */
    val hasCachedInterstitial: Boolean get() = refreshedAd != null || interstitialAd != null
    val hasCachedNative: Boolean get() = (cachedAd != null || refreshedNativeAd != null)
    fun hasCachedInterstitial() = hasCachedInterstitial
    fun hasCachedNative() = hasCachedNative

    /**
     * Bumps the shared click total, then this unit's count; with clickLimit 3 and 2 stored,
     * clickCount becomes 3 and the limit flag is set before the 3 is saved.
     */
    open fun onAdClicked() {
        listener?.onClicked()
        val allAdcClickCount = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(allClickKey)
        Log.d(logTag, "Fast onClick $allAdcClickCount")
        FastCleanPrefs.getInstance(FastApp.getInstance()).putInt(allClickKey, allAdcClickCount + 1)
        val allAdcClickCount2 = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(allClickKey)
        Log.d(logTag, "Fast onClick new $allAdcClickCount2")

        val clickCount = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(clickCountKey) + 1
        if (clickCount >= clickLimit) {
            Log.d(logTag, "Fast onClick name $unitName $clickCount")

            FastCleanPrefs.getInstance(FastApp.getInstance()).putBoolean(todayLimitKey, true)
        }
        FastCleanPrefs.getInstance(FastApp.getInstance()).putInt(clickCountKey, clickCount)
    }

    open fun onAdDismissed() {
        Log.d(logTag, "ADS onDismiss")
        listener?.onDismissed()
    }

    /**
     * Reached only when every ID has failed or the ID range is empty.
     */
    open fun notifyFailed() {
        listener?.onFailed()
    }

    /**
     * Counts the show in the shared total and for this unit; with showLimit 5 and 4 stored, the
     * count becomes 5 and the limit flag is set.
     */
    open fun onAdShown() {
        Log.d(logTag, "ADS $unitName onShow")
        FastCleanPrefs.getInstance(FastApp.getInstance()).putInt(allShowKey, FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(allShowKey) + 1)
        val showCount = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(showCountKey) + 1
        FastCleanPrefs.getInstance(FastApp.getInstance()).putInt(showCountKey, showCount)
        if (showCount >= showLimit) {
            FastCleanPrefs.getInstance(FastApp.getInstance()).putBoolean(todayLimitKey, true)
        }
    }

    /**
     * Requests ids[indexStart] and, on failure, calls itself with the next index, so the IDs act
     * as a fallback chain; isRefresh picks the slot a loaded ad goes into.
     */
    private fun loadUnit(indexStart: Int, indexEnd: Int, isRefresh: Boolean) {
        val ids = getIdsText().split(",")
        when (adtype) {
            AdType.NATIVE -> {
                // indexStart reaching indexEnd means no ID is left to try, so the chain ends here
                // with a failure.
                if (indexStart >= indexEnd) {
                    nativeLoading.set(false)
                    notifyFailed()
                    return
                }
                nativeLoading.set(true)
                Log.d(logTag, "Fast-req $unitName start ${ids[indexStart]} isRefresh $isRefresh")

                FastApp.getInstance().let { ctx ->
                    // Native units are built and requested through the ads SDK loader directly
                    val loaderFactory: jk = lk.f.b
                    // The loader is built for the current ID; a RemoteException while attaching a
                    // callback is only logged and the request still goes ahead.
                    val loaderBuilder = hk(loaderFactory, ctx, ids[indexStart], xv()).d(ctx, false) as bl
                    try {
                        // The loaded native ad arrives here and goes into refreshedNativeAd or
                        // cachedAd according to isRefresh; the empty onAdLoaded below relies on
                        // this.
                        loaderBuilder.Y3(iy { nativeAd: NativeAd ->
                            if (isRefresh) {
                                refreshedNativeAd = nativeAd
                            } else {
                                cachedAd = nativeAd
                            }
                            nativeLoading.set(false)
                            listener?.onLoaded()
                            Log.d(logTag, "Fast-req ${unitName} cached isRefresh $isRefresh")
                        })
                    } catch (e: RemoteException) {
                        q0_2.j("Failed to add google native ad listener", e)
                    }

                    val adListener = object : com.google.android.gms.ads.AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(logTag, "Fast-req  $unitName failed $adError")
                            // indexStart is always below indexEnd at this point, so a failure
                            // moves to the next ID and the guard at the top ends the chain: for
                            // IDs a,b,c, failures call loadUnit with 1, 2 and then 3, which
                            // reports onFailed.
                            if (indexStart < indexEnd) {
                                loadUnit(indexStart + 1, indexEnd, isRefresh)
                            } else {
                                nativeLoading.set(false)
                                notifyFailed()
                            }
                        }

                        override fun onAdLoaded() {
                        }

                        // Clicks go through the controller's own handler so the counters are
                        // updated.
                        override fun onAdClicked() {
                            this@AdController.onAdClicked()
                        }
                    }
                    try {
                        loaderBuilder.J0(nj(adListener))
                    } catch (e: RemoteException) {
                        q0_2.j("Failed to set AdListener.", e)
                    }

                    // If building the loader throws, a substitute loader is built so that the
                    // request step still runs.
                    val adLoader = try {
                        AdLoader(ctx, loaderBuilder.b(), uj.a)
                    } catch (e: RemoteException) {
                        q0_2.g("Failed to build AdLoader.", e)
                        AdLoader(ctx, bn(cn()), uj.a)
                    }

                    val requestBuilder = tm()
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                    val request = um(requestBuilder)
                    try {
                        adLoader.c.E4(adLoader.a.a(adLoader.b, request))
                    } catch (e: RemoteException) {
                        q0_2.g("Failed to load ad.", e)
                    }
                }
            }

            AdType.INTERS -> {
                if (indexStart >= indexEnd) {
                    interstitialLoading.set(false)
                    notifyFailed()
                    return
                }
                Log.d(logTag, "Fast-req $unitName start ${ids[indexStart]} isRefresh $isRefresh")
                interstitialLoading.set(true)
                // Follows the same fallback chain as the native path, using InterstitialAd.load
                // with a default request.
                FastApp.getInstance().let { ctx ->

                    InterstitialAd.load(ctx, ids[indexStart], AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            Log.d(logTag, "Fast-req  $unitName failed $error")
                            if (indexStart < indexEnd) {
                                loadUnit(indexStart + 1, indexEnd, isRefresh)
                            } else {
                                interstitialLoading.set(false)
                                notifyFailed()
                            }
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialLoading.set(false)
                            Log.d(logTag, "Fast-req $unitName cached isRefresh $isRefresh")
                            // On success the loading flag is cleared first, so a listener that
                            // calls tryLoad from onLoaded is not stopped by the loading check.
                            if (isRefresh) refreshedAd = ad else interstitialAd = ad
                            listener?.onLoaded()

                            Log.d(logTag, "Fast-req $unitName success")
                        }

                    })
                }
            }
        }


    }

    /**
     * force counts as connected even when the state is not Connected; canRequest also needs
     * isConnected() and decides which slot a successful load fills.
     */
    fun tryLoad(force: Boolean = false) {
        val connected = RootActivity2.stateLive.value == com.github.shadowsocks.bg.BaseService.State.Connected || force
        val canRequest = connected && isConnected()
        // An empty rule mode or "off" disables loading entirely.
        if (getRuleMode().isEmpty() || getRuleMode() == "off") {
            Log.d(logTag, "Fast-req $unitName is refer ${getRuleMode()}")
            return
        }
        // In "refer" mode only non-organic installs may load ads.
        if (getRuleMode() == "refer" && !FastApp.isNonOrganicInstall()) {
            Log.d(logTag, "Fast-req $unitName is refer ${getRuleMode()}")
            return
        }
        // Skips loading when a refreshed ad exists, or when a cached ad exists and no request is
        // allowed; with canRequest true and only a plain cached ad, loading continues and fills
        // the refreshed slot.
        if ((refreshedAd != null || refreshedNativeAd != null || (interstitialAd != null && canRequest.not())) || (hasCachedNative && canRequest.not())) {
            Log.d(logTag, "Fast-req $unitName is ready")
            return
        }
        if (isInterstitialLoading || nativeLoading.get()) {
            Log.d(logTag, "Fast-req $unitName is loading")
            return
        }

        if (getIdsText().isEmpty()) {
            Log.d(logTag, "Fast-req $unitName id empty")
            return
        }
        val allAdcClickCount = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(allClickKey)
        val allAdcShowCount = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(allShowKey)
        // Caps across all units: 10 clicks or 60 shows stop every controller until the counters
        // are reset.
        if (allAdcClickCount >= 10 || allAdcShowCount >= 60) {
            Log.d(logTag, "Fast-req dead by all-c->$allAdcClickCount all-s->$allAdcShowCount")
            return
        }
        val clickCount = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(clickCountKey)
        Log.d(logTag, "Fast-req $unitName clk ($clickCount)")
        if (clickCount >= clickLimit) {
            Log.d(logTag, "Fast-req dead by $unitName clk")
            return
        }
        val showCount = FastCleanPrefs.getInstance(FastApp.getInstance()).getInt(showCountKey)
        Log.d(logTag, "Fast-req $unitName show ($showCount)")
        if (showCount >= showLimit) {
            Log.d(logTag, "Fast-req dead by $unitName show")
            return
        }
        // indexEnd is the number of comma-separated IDs, so every ID in the list can be tried
        // once.
        loadUnit(indexStart = 0, indexEnd = getIdsText().split(",").size, isRefresh = canRequest)
    }

    /**
     * Comma-separated unit IDs, tried in list order; an empty string stops tryLoad before any
     * request.
     */
    abstract fun getIdsText(): String
    abstract fun isConnected(): Boolean
    abstract fun getRuleMode(): String

    /**
     * Returns true when an ad was shown; false means both slots are empty and callback is never
     * called.
     */
    fun showInterstitial(activity: AppCompatActivity, callback: () -> Unit): Boolean {
        val finalAdRef = refreshedAd ?: interstitialAd
        if (finalAdRef != null) {
            Log.d(
                logTag,
                "Fast-req $unitName pre show ${if (finalAdRef == refreshedAd) "VVVV" else "NOV"}"
            )
            finalAdRef.setFullScreenContentCallback(object : FullScreenContentCallback() {

                override fun onAdClicked() {
                    this@AdController.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    // The caller's callback runs before the listener's onDismissed.
                    callback()
                    onAdDismissed()
                }

                override fun onAdShowedFullScreenContent() {
                    // An identity check tells which slot supplied the ad, so only that slot is
                    // emptied once the ad is on screen.
                    if (finalAdRef == refreshedAd) {
                        refreshedAd = null
                    } else {
                        interstitialAd = null
                    }
                    // Only the unit named f_into starts a new load as soon as its ad appears.
                    if (unitName == "f_into") {
                        tryLoad(false)
                    }
                    onAdShown()

                }

            })
            finalAdRef.show(activity)
            return true
        }
        return false
    }

    /**
     * Binds the refreshed or cached native ad into adView and places it in containerContent; it
     * does nothing when both slots are empty.
     */
    fun populateNativeAd(
        lifecycleOwner: androidx.lifecycle.LifecycleCoroutineScope,
        containerContent: ViewGroup,
        adView: NativeAdView, showVideo: Boolean
    ) {
        val finalAdRef = refreshedNativeAd ?: cachedAd
        if (finalAdRef != null) {
            // The show is counted before any view is bound, so a failure while binding still
            // counts toward the limits.
            onAdShown()
            containerContent.removeAllViews()
            // A RemoteException while reading the text leaves that view's text null instead of
            // stopping the bind.
            adView.headlineView = adView.findViewById<TextView>(R.id.native_id_headline).let {
                it.text = try {
                    (finalAdRef as hy).a.b()
                } catch (e: RemoteException) {
                    q0_2.g("", e)
                    null
                }
                it
            }
            adView.bodyView = adView.findViewById<TextView>(R.id.native_id_body).let {
                it.text = try {
                    (finalAdRef as hy).a.f()
                } catch (e: RemoteException) {
                    q0_2.g("", e)
                    null
                }
                it
            }
            adView.iconView = adView.findViewById<ImageView>(R.id.native_id_img).let {
                it.setImageDrawable((finalAdRef as hy).c?.b)
                it
            }
            // The media view is registered only when showVideo is set.
            if (showVideo) {
                adView.mediaView = adView.findViewById<MediaView>(R.id.native_id_media)
            }
            adView.callToActionView = adView.findViewById<Button>(R.id.native_id_action).let {
                it.text = try {
                    (finalAdRef as hy).a.h()
                } catch (e: RemoteException) {
                    q0_2.g("", e)
                    null
                }
                it
            }
            adView.setNativeAd(finalAdRef)
            // Headline, body and icon are made non-clickable after setNativeAd, so clicks on them
            // do not register as ad clicks.
            adView.headlineView?.isClickable = false
            adView.bodyView?.isClickable = false
            adView.iconView?.isClickable = false
            containerContent.addView(adView)
            containerContent.background = null
            // Emptying the slot that was used means the next call shows the other slot's ad, if
            // one is present.
            if (finalAdRef == refreshedNativeAd) {
                refreshedNativeAd = null
            } else {
                cachedAd = null
            }
        }
    }

}
