/*
 * Wraps one native ad fill of VPNFragment's ad container as a suspend function value, which
 * VPNFragment hands to launchWhenResumed so that the fill waits until the fragment is resumed.
 */
package com.ralrobex.all.page.connection

import adbinding.AdBannerStyleBinding
import androidx.lifecycle.lifecycleScope
import app.binding.NativeAdBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralrobex.all.FastApp
import kotlinx.coroutines.CoroutineScope

class NativeAdLoadTask(
    val fragment: VPNFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fragment's lifecycleScope is passed on instead of the scope argument, and a null
        // rootActivity or netNativeAd skips the fill.
        fragment.rootActivity?.netNativeAd?.populateNativeAd(
            fragment.lifecycleScope,
            fragment.vpnFragmentBinding.vNativeAdContainer,
            if (FastApp.isRF()) NativeAdBinding.inflate(
                fragment.layoutInflater,
                null,
                false
            ).adView as NativeAdView else AdBannerStyleBinding.inflate(
                fragment.layoutInflater,
                null,
                false
            ).root,
            true
        )
    }
}
