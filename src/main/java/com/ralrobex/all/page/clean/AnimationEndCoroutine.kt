package com.ralrobex.all.page.clean

import androidx.appcompat.app.AppCompatActivity
import com.ralrobex.all.RootActivity2

/**
 * Leaves the clean page, showing the scanner interstitial first when one is cached.
 */
class AnimationEndCoroutine (private val fragment: CleanFragment) {
    fun run() {
        val rootActivity: RootActivity2? = fragment.getRootActivity()
        val scannerInterstitialAd = rootActivity?.scannerInterstitialAd
        var hasCachedAd: Boolean = true
        // hasCachedAd ends true only when the activity and its scanner interstitial exist and
        // report a cached ad. Any null makes it false.
        if (rootActivity != null && scannerInterstitialAd != null && rootActivity.scannerInterstitialAd?.hasCachedInterstitial() == hasCachedAd) {
        }
        else {
            hasCachedAd = false
        }

        // show the cached interstitial first when there is one, otherwise go straight on
        if (hasCachedAd) {
            // Navigation happens in the ad's callback, after the interstitial closes.
            fragment.getRootActivity()?.scannerInterstitialAd?.showInterstitial(fragment.requireActivity() as AppCompatActivity) {
                CleanFragment.Companion.navigateToEnd(fragment)
            }
        } else {
            CleanFragment.Companion.navigateToEnd(fragment)
        }
    }

}
