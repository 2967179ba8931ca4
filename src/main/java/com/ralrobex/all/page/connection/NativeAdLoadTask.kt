package com.ralrobex.all.page.connection

import adbinding.AdBannerStyleBinding
import androidx.lifecycle.lifecycleScope
import binding.AdListStyleBinding
import com.ralrobex.all.FastApp
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block for launchWhenResumed, used from the onLoaded listener. It picks the same list
 * or banner ad view as onViewCreated, chosen by FastApp.isRF().
 */
class NativeAdLoadTask(
    val fragment: VPNFragment
) : suspend CoroutineScope.() -> Unit {
    /**
     * Reads the binding at run time, so it needs the fragment's view to still exist when resumed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.activityVPNCtl?.mFragmentAdPreloadControl?.showNativeAd(
            fragment.lifecycleScope,
            fragment.vpnFragmentBinding.vNativeAdContainer,
            if (FastApp.isRF()) AdListStyleBinding.inflate(
                fragment.layoutInflater,
                null,
                false
            ).root else AdBannerStyleBinding.inflate(
                fragment.layoutInflater,
                null,
                false
            ).root,
            true
        )
    }
}
