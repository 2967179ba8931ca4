/*
 * Drives the home screen by binding the home layout, wiring the feature cards to click listeners,
 * showing the cached cleaning score as colored hint text, a number and a progress indicator, and
 * hosting a native ad. As an AdController.AdListener it is registered on the activity's native ad
 * in updateScoreViews and unregistered in onDestroyView, and onLoaded fills the ad container. Two
 * lazily built MainActions bundles, one for cleaning and one for large-file scanning, are resumed
 * in onResume and invoked in onPause. The inflated root view is kept across view recreations and
 * rebound in onCreateView.
 */
package com.ralrobex.all.page.main

import ads.fast.AdController
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.NativeAdBinding
import app.binding.HomeScreenBinding
import cache.CleanCache as ScoreCache
import app.endscreen.BaseNavFragment
import state.PermissionState as MainActions
import app.home.MainCardClickListener
import app.home.MainClickListener
import app.home.MainListeners
import app.home.MainLongClickListener
import app.endscreen.EmptyViewModel as MainViewModel
import app.vpn.VpnFragmentObserver
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import com.google.android.gms.ads.nativead.NativeAdView

class MainFragment : BaseNavFragment(), AdController.AdListener {

    /**
     * Set in each onCreateView, and the binding getter below throws if it is read before then.
     */
    private var _binding: HomeScreenBinding? = null
    /**
     * Kept after onDestroyView so that a later onCreateView rebinds the same view instead of
     * inflating again.
     */
    private lateinit var rootView: View

    /**
     * Lazy, so each bundle is built once and the same instances get resume() in onResume and
     * invoke() in onPause.
     */
    val primaryActions by lazy { CleanActionsProvider(this)() }
    val secondaryActions by lazy { ScanActionsProvider(this)() }


    /**
     * The score views are filled first, using the binding set in onCreateView. Each listener class
     * then receives the indices 0 to 4 exactly once to tell its views apart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateScoreViews()
        binding.apply {
            scanText.setOnClickListener(MainClickListener(this@MainFragment, 0))
            percentageIndicator.setOnLongClickListener(MainLongClickListener(this@MainFragment))
            gameCenterEntryIcon.setOnClickListener(MainClickListener(this@MainFragment, 1))
            gameCenterCancelIcon.setOnClickListener(MainListeners.NO_OP)
            gameSwitcherIcon.setOnClickListener(MainCardClickListener(this@MainFragment, 1))
            homeCleanTempLayout.setOnClickListener(MainClickListener(this@MainFragment, 2))
            homeBatteryLayout.setOnClickListener(MainCardClickListener(this@MainFragment, 2))
            homeVpnLayout.setOnClickListener(MainClickListener(this@MainFragment, 3))
            homePhoneAccelerateLayout.setOnClickListener(MainCardClickListener(this@MainFragment, 3))
            homePhoneBoosterLayout.setOnClickListener(MainClickListener(this@MainFragment, 4))
            homeLargeFileLayout.setOnClickListener(MainCardClickListener(this@MainFragment, 0))
            homeUninstallLayout.setOnClickListener(MainCardClickListener(this@MainFragment, 4))
        }

        // Bound to viewLifecycleOwner so updates stop with the view, and onDestroyView also
        // removes these observers.
        rootActivity
            ?.progress
            ?.observe(viewLifecycleOwner, VpnFragmentObserver(this))

        // When the feature flag is off, GONE takes the battery and accelerate cards out of the
        // layout.
        if (!FastApp.isFuncEnabled()) {
            binding.homeBatteryLayout.visibility = View.GONE
            binding.homePhoneAccelerateLayout.visibility = View.GONE
        }
        // Once loading finishes, onLoaded fills the container, because updateScoreViews has
        // already made this fragment the listener.
        rootActivity?.hostNativeAd?.tryLoad()
    }

    /** A clean or large-file scan that waited for storage access goes on once it is granted. */
    override fun onResume() {
        super.onResume()
        primaryActions.resume()
        secondaryActions.resume()
    }

    /**
     * Besides running both bundles, this preloads the interstitials, and intoInterstitialAd is the
     * one FastCleanAdAction later checks for a cached ad.
     */
    override fun onPause() {
        super.onPause()
        primaryActions()
        secondaryActions()
        rootActivity?.resultInterstitialAd?.tryLoad()
        rootActivity?.intoInterstitialAd?.tryLoad()
    }

    override fun onLoaded() {
        loadNativeAd()
    }

    override fun onDismissed() {

    }

    override fun onFailed() {

    }

    /**
     * Clearing the container removes the clicked ad until loadNativeAd fills it again.
     */
    override fun onClicked() {
        binding.homeNativeAdContainer.removeAllViews()
    }

    private val binding
        get() = _binding!!

    /**
     * There are three bands: 0 to 29, 30 to 79, and everything else, including negatives. For
     * example, 29 and 30 fall in different bands, and 80 takes the last color.
     */
    private fun scoreColor(score: Int): Int {
        return if (score in 0..29) Color.parseColor("#E45959")
        else if (score in 30..79) Color.parseColor("#F28E2E")
        else Color.parseColor("#4777D7")
    }

    /**
     * Returns without effect when there is no activity, no native ad holder or nothing cached,
     * which is why it is called both from updateScoreViews and from onLoaded. Each call inflates a
     * fresh ad layout with no parent and shows it without video.
     */
    private fun loadNativeAd() {
        val activity = rootActivity

        val ad = activity?.hostNativeAd
        if (activity == null || ad == null || !ad.hasCachedNative()) return

        ad.populateNativeAd(
            lifecycleOwner = lifecycleScope,
            containerContent = binding.homeNativeAdContainer,
            adView = NativeAdBinding.inflate(layoutInflater, null, false).adView as NativeAdView,
            showVideo = false,
        )
    }

    /**
     * For example, a score of 45 gives score_hint_mid in the middle color, a space, then
     * score_mid_tips, and progress 55. A score of 90 gives score_hint_low, a space and an empty
     * tip, and progress 10.
     */
    fun updateScoreViews() {
        val score = ScoreCache.score.toInt()

        binding.apply {
            junkSizeText.apply {
                // hint+tips
                text = SpannableStringBuilder()
                    .append(
                            when (score) {
                                in 0..29 -> getString(R.string.score_hint_high)
                                in 30..79 -> getString(R.string.score_hint_mid)
                                else -> getString(R.string.score_hint_low)
                            },
                        ForegroundColorSpan(scoreColor(score)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    .append(" ")
                    .append(when (score) {
                        in 0..29 -> getString(R.string.score_high_tips)
                        in 30..79 -> getString(R.string.score_mid_tips)
                        else -> ""
                    })
            }

            // Shows ScoreCache.score itself rather than the converted score used for the bands.
            scoreText.text = ScoreCache.score.toString()

            percentageIndicator.setIndicatorColor(scoreColor(score))
          rootActivity?.hostNativeAd?.listener = this@MainFragment
            loadNativeAd()

            // The animated setProgress overload exists only from API 24, so older devices jump
            // straight to the value; both paths show 100 minus the score.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 检查 API 版本
                percentageIndicator.setProgress((100 - ScoreCache.score).toInt(), true)
            } else {
                percentageIndicator.setProgress((100 - ScoreCache.score).toInt())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ViewModelProvider(this)[MainViewModel::class.java]

        // The first call inflates fragment_home without attaching it to the container.
        if (!::rootView.isInitialized) {
            _binding = HomeScreenBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))
            rootView = binding.root
        } else {
            // Re-bind if we are reusing the view
            _binding = HomeScreenBinding.bind(rootView)
        }

        return rootView
    }


    /**
     * Observers and the ad listener are dropped with the view so that later progress updates and
     * ad callbacks no longer reach this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 清除LiveData观察者
        rootActivity?.progress?.removeObservers(viewLifecycleOwner)

        rootActivity?.hostNativeAd?.listener = null
    }

    /**
     * Pairs the fast-clean action, which may show an interstitial first, with StorageAccessCheck.
     */
    private class CleanActionsProvider(private val mainFragment: MainFragment) : () -> MainActions {
        /**
         * 首页-清理 点击事件
         */
        override fun invoke() = MainActions(
            onStorageAction = FastCleanAdAction(mainFragment),
            storageCheck = StorageAccessCheck(mainFragment)
        )
    }

    /**
     * Pairs navigation to the large-file scan with StoragePermissionCheck.
     */
    private class ScanActionsProvider(private val mainFragment: MainFragment) : () -> MainActions {
        override fun invoke() = MainActions(
            onStorageAction = BigFileScanNavigator(mainFragment),
            storageCheck = StoragePermissionCheck(mainFragment)
        )
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
