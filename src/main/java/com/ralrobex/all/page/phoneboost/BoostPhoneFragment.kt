/*
 * Runs a single timed "optimizing" step for the phone boost screen, then hands off to an end
 * screen. onCreateView looks up the layout's views by id and wraps them in a ListRowBinding, which
 * onViewCreated then uses to start the ad loads and the icon spin. onViewCreated also builds a
 * CleanManager with one OptimizeCallback task and starts it. When onCleanFinished, the
 * CleanManager.Callback entry, is called, a finish animation plays. Once the fragment is started,
 * it then shows a cached scanner interstitial before navigating, or navigates straight to the end
 * screen.
 */
package com.ralrobex.all.page.phoneboost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import androidx.navigation.NavOptions
import app.binding.ListRowBinding
import app.endscreen.EmptyViewModel
import app.click.PageClickListener
import app.cleaning.CleanListener
import app.cleaning.CleanManager
import com.booster.fast.cleaner.tool.R
import app.endscreen.BaseNavFragment
import app.endscreen.EndFragmentArgs
import androidx.appcompat.app.AppCompatActivity
import app.navigation.withPageAnimations
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing CleanManager.Callback is what lets onViewCreated register this fragment itself as
 * the manager's cleanListener.
 */
class BoostPhoneFragment : BaseNavFragment(), CleanManager.Callback {

    /**
     * onCleanFinished checks this flag both before the ad branch and before the direct navigation;
     * while it is true, neither the ad nor the end screen is shown.
     */
    @JvmField var finished: Boolean = false

    lateinit var binding: ListRowBinding

    /**
     * Created in onViewCreated around the fragment's lifecycleScope, so it is only usable after
     * that point.
     */
    lateinit var cleanManager: CleanManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.boost_phone_fragment, container, false)

        // Each lookup casts to the expected widget type, and a null result is turned into a
        // NullPointerException naming the resource, so a layout without one of these ids fails
        // here at inflation.
        val boostContent = ViewBindings.findChildViewById<View>(root, R.id.boost_content) as LinearLayoutCompat?
            ?: throw missingViewId(root, R.id.boost_content)

        val cleanIcBack = ViewBindings.findChildViewById<View>(root, R.id.clean_ic_back) as ImageView?
            ?: throw missingViewId(root, R.id.clean_ic_back)

        val scanDisplayTitle = ViewBindings.findChildViewById<View>(root, R.id.scan_display_title) as TextView?
            ?: throw missingViewId(root, R.id.scan_display_title)

        val scanIcAnim = ViewBindings.findChildViewById<View>(root, R.id.scan_ic_anim) as ImageView?
            ?: throw missingViewId(root, R.id.scan_ic_anim)

        // binding is lateinit. The scan callbacks and onCleanFinished read it, so it must be set here
        // before onViewCreated starts the work.
        binding = ListRowBinding(
            root as FrameLayout,
            boostContent,
            cleanIcBack,
            scanDisplayTitle,
            scanIcAnim,
            1
        )
        // Taps on the left icon are delegated to PageClickListener, which is given this fragment.
        binding.leftIcon.setOnClickListener(PageClickListener(this))

        return binding.root
    }

    /**
     * Builds the exception without throwing it, so callers can use it on the right of the elvis
     * operator with throw.
     */
    private fun missingViewId(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val boostPhoneViewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)

        // Ads are requested as soon as the view exists, giving the interstitial the whole optimize
        // run to load before onCleanFinished checks its cache.
        rootActivity?.scannerInterstitialAd?.tryLoad()

        rootActivity?.scannerNativeAd?.tryLoad()

        rootActivity?.resultInterstitialAd?.tryLoad()

        // The rotation runs independently of the optimize task and is not stopped anywhere in this
        // class.
        binding.rightIcon.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim))

        cleanManager = CleanManager(lifecycleScope)
        // The listener is assigned before start() runs, so a completion callback fired during
        // the run still reaches this fragment.
        cleanManager.apply {
            cleanListener = this@BoostPhoneFragment
            addTask(OptimizeCallback())
            start()
        }
    }

    /**
     * The step counts as done when finishTask is called at the end of the launched coroutine,
     * after the delay, not when clean returns.
     */
    inner class OptimizeCallback : CleanListener(5) {

        override fun clean(step: Int, scope: CoroutineScope) {
            scope.launch {
                binding.titleText.setText(getString(R.string.action_optimizing))
                // Show the optimizing state for a random 2-3.5 s before finishing the step
                delay((2000..3500).random().toLong())
                finishTask()
            }
        }
    }

    /**
     * Navigation is deferred into the finish animation's callback, so the end screen only appears
     * after that animation ends.
     */
    override fun onCleanFinished() {
        showFinishAnim(
            binding.contentLayout,
            callback = {
                lifecycleScope.launch {
                    // whenStarted suspends until the lifecycle is at least STARTED, so the ad or
                    // navigation never runs while the fragment is stopped, for example with the
                    // app in the background.
                    whenStarted {
                        if (finished) {
                            return@whenStarted
                        }

                        // 优先展示插屏广告；不可用则直接跳转结果页
                        val adReady = rootActivity?.scannerInterstitialAd?.hasCachedInterstitial() == true

                        if (adReady) {
                            // The ad object is read again here; if it has become null since the
                            // cache check, the block returns without navigating.
                            val ad = rootActivity?.scannerInterstitialAd ?: return@whenStarted
                            // Navigation happens in the ad's completion lambda, and the return
                            // below keeps the fallback navigation from also running.
                            ad.showInterstitial(requireActivity() as AppCompatActivity) {
                                navigateToEndFragment(this@BoostPhoneFragment)
                            }
                            return@whenStarted
                        }

                        if (finished) {
                            return@whenStarted
                        }

                        navigateToEndFragment(this@BoostPhoneFragment)
                    }
                }
            }
        )
    }

    override fun onProgress(number: Int) {

    }

    companion object {
        const val IDLE_STATE = 0
        /**
         * Takes the fragment explicitly because it lives in the companion object, and uses it for
         * both the NavController lookup and the title string.
         */
        fun navigateToEndFragment(fragment: BoostPhoneFragment) {
            val navController = NavHostFragment.findNavController(fragment)
            // The end screen receives the phone boost title as the builder argument, plus the
            // "Boosted" display title and the finish icon, all packed into a Bundle.
            navController.navigate(
                R.id.endFragment,
                EndFragmentArgs.Builder(fragment.getString(R.string.phone_boost_title))
                    .setDisplayTitle("Boosted")
                    .setIconRes(R.mipmap.end_finish_icon)
                    .build()
                    .toBundle(),
                NavOptions.Builder().apply {
                    withPageAnimations()
                    // Pop back to the home destination, keeping it on the stack
                    setPopUpTo(R.id.navigation_home, false)
                }.build()
            )
        }
    }
}
