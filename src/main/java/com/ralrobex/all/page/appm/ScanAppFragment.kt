/*
 * Shows a rotating icon while an interstitial ad loads, then moves on to appManagerFragment,
 * showing the ad first when one is ready. onCreateView binds the layout into scanBigFileBinding,
 * which onViewCreated reads, so onCreateView must run first. onViewCreated starts the ad load,
 * waits two seconds, then polls the ad until one is cached, loading stops, or the time budget runs
 * out. Only then, once the fragment is resumed, does it try to show the ad; navigation runs from
 * the ad callback, or directly when showing fails.
 */
package com.ralrobex.all.page.appm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.appmanager.ScanAppViewModel
import app.binding.ListRowBinding
import app.click.PageClickListener
import com.booster.fast.cleaner.tool.R
import app.endscreen.BaseNavFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanAppFragment : BaseNavFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.scan_app_fragment, container, false)
        // Kept in a lateinit field because onViewCreated reads leftIcon and rightIcon from it.
        scanBigFileBinding = ListRowBinding.bind(view)
        val viewModel = ViewModelProvider(this).get(ScanAppViewModel::class.java)
        return scanBigFileBinding.root
    }
    /**
     * Checked just before the ad is shown; when true, the resumed block returns and neither the ad
     * nor navigation happens.
     */
    @JvmField
    var stopped = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var scanBigFileBinding: ListRowBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        rotateAnimation.interpolator = LinearInterpolator()
        scanBigFileBinding.leftIcon.startAnimation(rotateAnimation)
        scanBigFileBinding.rightIcon.setOnClickListener(PageClickListener(this))

        // Start loading the ad
        rootActivity?.scannerInterstitialAd?.tryLoad()

            // wait async load ad, after show ad.
            lifecycleScope.launch {

                delay(2000)
                // use coroutine scope, to main timeout  ,
                async {
                    // With an 8000 ms budget the step is 400 ms; the check runs before waitTime
                    // grows, so the loop can take 21 passes, about 8.4 s on top of the first 2 s
                    // delay.
                    var mLoadingTimeout = 8000L
                    var loadingStep = mLoadingTimeout / 20
                    var waitTime = 0L
                    while (waitTime <= mLoadingTimeout) {
                        delay(loadingStep)
                        var isAdReady = rootActivity?.scannerInterstitialAd?.hasCachedInterstitial()
                        // The wait ends early as soon as an ad is cached.
                        if (isAdReady == true) {
                            break
                        }
                        var isloading = rootActivity?.scannerInterstitialAd?.isInterstitialLoading == true
                        // A null activity or ad object also counts as not loading, so the wait
                        // ends at once, since further polling cannot help.
                        if (!isloading) {
                            break
                        }
                        waitTime += loadingStep
                    }
                }.await()


                // launchWhenResumed holds the show and the navigation until the fragment is
                // resumed, so neither runs while it is in the background.
                lifecycleScope.launchWhenResumed {

                    if (stopped) {
                        return@launchWhenResumed
                    }

                    // The lambda navigates when the ad's callback fires; == true turns a null
                    // result, from a missing activity or ad object, into false.
                    var showAd = rootActivity?.scannerInterstitialAd?.showInterstitial(requireActivity() as AppCompatActivity) {
                        navigateWithArgs(R.id.appManagerFragment)
                    } == true

                    // When the ad was not shown no callback will come, so navigation happens here
                    // instead.
                    if (!showAd) {
                        navigateWithArgs(R.id.appManagerFragment)
                    }

                }


            }

    }
}
