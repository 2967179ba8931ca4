/*
 * Runs the connect sequence for VPNFragment. It sets the connecting flag, waits two seconds, then
 * polls the connecting interstitial ad until an ad is cached or loading stops. Once the fragment
 * is resumed, it shows the ad if it can. It reaches the end screen from the ad callback or
 * directly. It then updates state or stops the service, and clears the flag.
 */
package app.vpn

import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.connection.VPNFragment
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * 启动开启服务的协程
 */
internal suspend fun CoroutineScope.startConnectCoroutine(
    vpnFragment: VPNFragment,
    connectResult: Boolean,
    switchServer: Boolean
) {
    vpnFragment.connecting = true
    delay(2000L)
    val task = async {
        val timeout = 10000L
        // Each pass sleeps 10000 / 20 = 500 ms. Because waited runs from 0 to 10000 inclusive,
        // there are at most 21 passes, about 10.5 s.
        val step = 20
        var waited = 0L
        while (waited <= timeout) {
            delay(timeout / step)
            // 已有缓存的广告，或广告不再加载时，停止等待
            if (vpnFragment.rootActivity?.connectingInterstitialAd?.hasCachedInterstitial() == true) {
                break
            }
            // A null rootActivity or ad also counts as not loading, so the loop ends after its
            // first 500 ms.
            if (vpnFragment.rootActivity?.connectingInterstitialAd?.isInterstitialLoading != true) {
                break
            }
            waited += (timeout / step)
        }
    }
    task.await()
    // This runs only once the fragment is resumed. requireActivity below throws if no activity is
    // attached.
    vpnFragment.lifecycleScope.launchWhenResumed {
        val isShow = vpnFragment.rootActivity?.connectingInterstitialAd?.showInterstitial(
            vpnFragment.requireActivity() as AppCompatActivity
        ) {
            // 在回调中更新状态
            VPNFragment.navigateToEndScreen(vpnFragment, connectResult)
        } ?: false
        if (!isShow) {
            // 未展示广告时直接更新状态
            VPNFragment.navigateToEndScreen(vpnFragment, connectResult)
        }
        if (connectResult) {
            RootActivity2.stateLive.value = BaseService.State.Connected
        } else {
            // isCancel is true here, so selectAvaVpn only stops the service and switchServer is
            // ignored.
            vpnFragment.viewModel.selectAvaVpn(switchServer, true)
        }
        vpnFragment.connecting = false
    }
}
