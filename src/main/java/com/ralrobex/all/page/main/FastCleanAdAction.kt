/*
 * Starts fast clean, through a cached interstitial if there is one, otherwise by navigating
 * directly.
 */
package com.ralrobex.all.page.main

import com.booster.fast.cleaner.tool.R

class FastCleanAdAction(private val mainFragment: MainFragment) : () -> Unit {
    override fun invoke() {
        // A null rootActivity or ad holder compares as not true, so the code falls through to
        // direct navigation.
        if (mainFragment.rootActivity?.intoInterstitialAd?.hasCachedInterstitial() == true) {
            mainFragment.rootActivity?.intoInterstitialAd?.showInterstitial(mainFragment.rootActivity!!, FastCleanNavigator(mainFragment))
        } else {
            mainFragment.navigateTo(R.id.action_navigation_home_to_fastCleanFragment)
        }
    }
}
