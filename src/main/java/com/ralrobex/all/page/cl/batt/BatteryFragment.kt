/*
 * Runs a timed battery "optimizing" screen and then moves on to the end screen. onCreateView
 * inflates the layout and binds its views. onViewCreated starts ad loading, spins an icon and
 * hands one delayed task to a CleanManager that reports back through this fragment's callbacks.
 * onCleanFinished plays the finish animation and reaches navigateToEndFragment either through an
 * interstitial's callback or directly. The navigated flag is the state shared between these two
 * paths.
 */
package com.ralrobex.all.page.cl.batt

import app.binding.ListRowBinding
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.click.FragmentClickListener
import com.booster.fast.cleaner.tool.R
import androidx.appcompat.app.AppCompatActivity
import app.endscreen.BaseNavFragment
import app.endscreen.EndFragmentArgs
import app.navigation.withPageAnimations
import app.endscreen.EmptyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cleaning.CleanListener
import app.cleaning.CleanManager

class BatteryFragment : BaseNavFragment(), CleanManager.Callback {

    /**
     * Set only from the result of showInterstitial; while false, onCleanFinished may still
     * navigate directly.
     */
    @JvmField var navigated: Boolean = false

    private lateinit var cleanManager: CleanManager

    private lateinit var batteryFragmentBinding: ListRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.battery_fragment, container, false)

        // Tracks the view currently looked up, so the error names the one that is missing
        var id = R.id.battery_content
        val contentLayout = view.findViewById<LinearLayoutCompat>(id)
        if (contentLayout != null) {
            id = R.id.clean_ic_back
            val cleanIcBack = view.findViewById<ImageView>(id)
            if (cleanIcBack != null) {
                id = R.id.scan_display_title
                val scanDisplayTitle = view.findViewById<TextView>(id)
                if (scanDisplayTitle != null) {
                    id = R.id.scan_ic_anim
                    val scanIcAnim = view.findViewById<ImageView>(id)
                    if (scanIcAnim != null) {
                        // Built only once all four lookups succeed, so every binding field refers
                        // to a view that exists in the inflated layout.
                        batteryFragmentBinding = ListRowBinding(
                            view as FrameLayout,
                            contentLayout,
                            cleanIcBack,
                            scanDisplayTitle,
                            scanIcAnim,
                            0
                        )
                        batteryFragmentBinding.leftIcon.setOnClickListener(FragmentClickListener(this))
                        return batteryFragmentBinding.getRootLayout()
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the message names that resource, for
        // example scan_ic_anim when only the last lookup fails.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val appViewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)

        // All three ads start loading here so an interstitial may already be cached when
        // onCleanFinished checks for it.
        getRootActivity()?.scannerInterstitialAd?.tryLoad()
        getRootActivity()?.scannerNativeAd?.tryLoad()
        getRootActivity()?.resultInterstitialAd?.tryLoad()

        // The rotation starts before the task is queued, so the icon spins for the whole
        // optimizing delay.
        batteryFragmentBinding.rightIcon.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        )

        // The manager receives the fragment's lifecycleScope, and assigning cleanListener
        // registers this fragment for onProgress and onCleanFinished.
        cleanManager = CleanManager(lifecycleScope)
        cleanManager.cleanListener = this

        // A single task is queued; the constructor argument passes to CleanListener as given.
        cleanManager.addTask(object : CleanListener(5) {
            override fun clean(step: Int, coroutineScope: CoroutineScope) {
                coroutineScope.launch {
                    batteryFragmentBinding.titleText.setText(getString(R.string.action_optimizing))
                    // Picks a random pause between 2000 and 3500 ms inclusive, for example 2740
                    // ms, before finishTask marks the task done.
                    val delayMillisRange = (2000L..3500L).random()
                    delay(delayMillisRange)
                    finishTask()
                }
            }
        })
        cleanManager.start()
    }

    /**
     * Progress updates are ignored; this screen shows only the title text and the spinning icon.
     */
    override fun onProgress(progress: Int) {
    }

    override fun onCleanFinished() {
        showFinishAnim(batteryFragmentBinding.contentLayout) {
            lifecycleScope.launch {
                // whenStarted suspends the block until the fragment is at least STARTED, so
                // navigation waits while the screen is in the background.
                whenStarted {
                    if (!navigated) {
                        val canShow =
                            getRootActivity()?.scannerInterstitialAd?.hasCachedInterstitial() == true
                        if (canShow) {
                            // navigated takes the result of showInterstitial, and a null activity
                            // or ad counts as false. Once shown, the interstitial's callback is the
                            // only path to the end screen from here.
                            navigated = getRootActivity()?.scannerInterstitialAd?.showInterstitial(requireActivity() as AppCompatActivity) {
                                navigateToEndFragment(this@BatteryFragment)
                            } ?: false
                            // The interstitial's callback handles navigation from here
                            if (navigated) return@whenStarted
                        }
                    }
                    // Reached when no interstitial is cached or shown. The flag check keeps a
                    // second call from navigating twice.
                    if (!navigated) {
                        navigateToEndFragment(this@BatteryFragment)
                    }
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun navigateToEndFragment(fragment: BatteryFragment) {
            // This lookup must run while the fragment is attached to a NavHostFragment; otherwise
            // it throws.
            val navController = NavHostFragment.findNavController(fragment)

            val remain: String? = fragment.getString(R.string.battry_title)
            requireNotNull(remain) { "Argument \"backTitle\" is marked as non-null but was passed a null value." }
            // hashMapOf keeps the last value for a repeated key, so the second displayTitle pair
            // replaces the empty one and the bundle carries "Optimizing complete". backTitle takes
            // the battry_title string, and hintTitle stays empty.
            val arguments = EndFragmentArgs(
                hashMapOf(
                    "displayTitle" to "",
                    "hintTitle" to "",
                    "backTitle" to remain,
                    "displayTitle" to "Optimizing complete",
                    "iconRes" to R.mipmap.end_finish_icon,
                ),
                null
            ).toBundle()

            val optionsBuilder = NavOptions.Builder()
            optionsBuilder.withPageAnimations()
            // With inclusive set to false, entries above navigation_home are popped but the home
            // destination stays. Leaving the end screen therefore returns to home rather than to
            // this fragment.
            optionsBuilder.setPopUpTo(R.id.navigation_home, false)
            val endFragmentOption = optionsBuilder.build()

            // The end fragment receives the bundle above and the options built with the page
            // animations.
            navController.navigate(R.id.endFragment, arguments, endFragmentOption)
        }
    }
}
