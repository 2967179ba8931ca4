/*
 * Runs the launch screen: a bar climbs from 0 to 100 over 15 seconds while start-up ads begin
 * loading, then a one-second animation finishes it. onViewCreated marks ads busy, settles a
 * half-finished connection state and, under one narrow set of conditions, picks an available VPN
 * before loading ads. The binding outlives the view, so onCreateView hands back the same views
 * later. proceedWhenReady and proceedWithoutWaiting both go through animateProgress, differing
 * only in the action they pass.
 */
package com.ralrobex.all.page.launch

import android.animation.Animator
import android.animation.ValueAnimator
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import app.binding.NativeAdBinding
import app.cache.FastCleanPrefs
import app.endscreen.BaseNavFragment
import app.endscreen.AnimatorUpdateHandler
import app.splash.LaunchAnimatorListener
import app.splash.LaunchFragmentArgs
import app.splash.LaunchProgressPoster
import app.splash.LaunchProgressUpdater
import app.endscreen.EmptyViewModel as LaunchViewModel
import app.vpn.VPNViewModel as VpnViewModel
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.github.shadowsocks.bg.BaseService
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.booster.fast.cleaner.tool.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchFragment : BaseNavFragment() {

    /**
     * Read from the fragment arguments on first use; requireArguments throws if the fragment was
     * created without any.
     */
    val sourceArg by lazy { LaunchFragmentArgs.fromBundle(requireArguments()).source }
    val targetArg by lazy { LaunchFragmentArgs.fromBundle(requireArguments()).target }
    /**
     * Kept across onDestroyView, so a recreated view reuses the first inflated layout;
     * updateProgress needs it set and throws otherwise.
     */
    var launchViewBinding: NativeAdBinding? = null

    var maxProgress = 100

    companion object {
        const val INITIAL_STATE = 0
        /**
         * Finishes the bar from its end value: with maxProgress 100, animateProgress starts at 90
         * and runs to 100 in one second, with an empty end action.
         */
        fun launchNextStep(fragment: LaunchFragment) {
            fragment.lifecycleScope.launchWhenCreated {
                val activity = fragment.rootActivity ?: return@launchWhenCreated
                animateProgress(fragment, fragment.maxProgress, activity) {}
            }
        }
        fun animateProgress(
            fragment: LaunchFragment,
            initialProgress: Int,
            activity: RootActivity2,
            goAction: () -> Unit
        ) {
            // A start of 100 is lowered by 10 so the animation has a span to run; any other start,
            // say 40, runs from 40 to maxProgress.
            val from = if (initialProgress == 100) initialProgress - 10 else initialProgress
            val to = fragment.maxProgress
            ValueAnimator.ofInt(from, to).apply {
                duration = 1000
                addUpdateListener(LaunchProgressUpdater(fragment))
                addListener(
                    LaunchAnimatorListener(
                        goAction
                    )
                )
                start()
            }
        }
    }

    fun updateProgress(value: Int) {
        (launchViewBinding!!.headlineText as LinearProgressIndicator).progress = value
        (launchViewBinding!!.callToActionButton as View).post(LaunchProgressPoster(this, value))
        (launchViewBinding!!.bodyText as TextView).text = "$value%"
    }

    /**
     * The start interstitial is ready: the bar finishes, the launch screen goes and the ad shows.
     * adShowing stays set until the ad is dismissed, so the return from it is no hot start.
     */
    fun proceedWhenReady(progress: Int, activity: RootActivity2) {
        animateProgress(this, progress, activity) {
            // Set before showing, so the flag covers the ad from the moment it opens.
            RootActivity2.adShowing.set(true)
            if (!activity.startInterstitialAd.showInterstitial(activity) { RootActivity2.adShowing.set(false) }) {
                // showInterstitial returned false, so no ad was shown and the flag is reset here
                // rather than left set.
                RootActivity2.adShowing.set(false)
            }
        }
    }

    /** No ad is ready nor loading: the bar finishes and the launch screen goes. */
    fun proceedWithoutWaiting(progress: Int, activity: RootActivity2) {
        animateProgress(this, progress, activity) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and binds only on the first call; later calls return the views built then.
        when (launchViewBinding != null) {
            true -> { }
            false -> {
                val view = layoutInflater.inflate(R.layout.launch_fragment, container, false)

                val float_pg = view.findViewById<FrameLayout>(R.id.fc_float_pg)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fc_float_pg))
                val float_text = view.findViewById<TextView>(R.id.fc_float_text)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fc_float_text))
                val loading_img = view.findViewById<ImageView>(R.id.fc_loading_img)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fc_loading_img))
                val pg = view.findViewById<LinearProgressIndicator>(R.id.fc_pg)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fc_pg))

                launchViewBinding = NativeAdBinding(
                    view as ConstraintLayout,
                    float_pg,
                    float_text,
                    loading_img,
                    pg,
                    view
                )
            }
        }
        return launchViewBinding!!.adView as View
    }

    // Goes with the view: without its listeners, cancel neither updates the bar nor finishes.
    private var progressAnimator: ValueAnimator? = null

    override fun onDestroyView() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        // Cleared when the screen leaves the foreground, balancing the set in onViewCreated.
        RootActivity2.adBusy.set(false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RootActivity2.adBusy.set(true)
        val stateLive = RootActivity2.stateLive
        // A connection caught mid-change falls back to the state it was leaving: Connecting
        // becomes Idle and Stopping becomes Connected.
        if (stateLive.value == BaseService.State.Connecting) {
            stateLive.value = BaseService.State.Idle
        } else if (stateLive.value == BaseService.State.Stopping) {
            stateLive.value = BaseService.State.Connected
        }

        // Any one of these sends ads loading at once: the "f1" preference is not "x", the install
        // is not non-organic, VPN permission still needs the user's consent, or the service is
        // neither Idle nor Stopped.
        if (
            !FastCleanPrefs.getInstance(FastApp.getInstance()).getString("f1", "").equals("x") ||
            FastApp.isNonOrganicInstall().not() ||
            VpnService.prepare(context) != null ||
            (stateLive.value != BaseService.State.Idle && stateLive.value != BaseService.State.Stopped)
        ) {
            rootActivity?.startInterstitialAd?.tryLoad()
            rootActivity?.netNativeAd?.tryLoad()
            rootActivity?.intoInterstitialAd?.tryLoad()
        } else {
            // Otherwise an available VPN is chosen first and ads start loading half a second
            // later, tied to the fragment's lifecycle.
            VpnViewModel().selectAvaVpn(false, false)
            lifecycleScope.launch {
                delay(500)
                rootActivity?.startInterstitialAd?.tryLoad()
                rootActivity?.netNativeAd?.tryLoad()
                rootActivity?.intoInterstitialAd?.tryLoad()
            }
        }
        val vm = ViewModelProvider(this).get(LaunchViewModel::class.java)
        // Starts the 15-second bar from 0; being linear, it reaches 50 after about 7.5 seconds.
        progressAnimator = ValueAnimator.ofInt(0, maxProgress).apply {
            duration = 15000
            addUpdateListener(AnimatorUpdateHandler(this@LaunchFragment))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The next step waits until the fragment is at least created; a fragment
                    // already destroyed never runs it.
                    lifecycleScope.launch {
                        this@LaunchFragment.whenCreated {
                            launchNextStep(this@LaunchFragment)
                        }
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            interpolator = LinearInterpolator()
            start()
        }
    }
}
