/*
 * Robolectric tests of ad placements driven by remote config. Each test writes a JSON config to a
 * temp file, names it in a system property and fetches it. The tests then check three things:
 * native ads on the VPN pages after a connect, an interstitial on the scan screen ahead of the end
 * screen, and RemoteAdController's per-unit and global rules. The shared VPN state is set to Idle
 * before every test, because ruleModesAndCaps leaves it Connected.
 */
package ads

import ads.fast.AdController
import ads.fast.AdController.AdType
import ads.fast.RemoteAdController
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cache.FastCleanPrefs
import app.vpn.VpnFragmentArgs
import com.booster.fast.cleaner.tool.R
import com.github.shadowsocks.bg.BaseService.State
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import testing.idle
import testing.idleUntil
import testing.nav
import testing.startApp
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun reset() {
        // stateLive is reached through the class, so a value set by one test would otherwise carry
        // into the next.
        RootActivity2.stateLive.value = State.Idle
    }

    /** Names a remote-config file holding [json] and fetches it, as FastApp.onCreate does. */
    private fun remoteConfig(json: String) {
        // deleteOnExit keeps the file on disk until the JVM ends, long after the fetch below.
        val file = File.createTempFile("remote", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty("fast.remote.config", file.path)
        FastApp.app.remoteConfig.fetchAndActivate()
    }

    /**
     * As a getter, it reads FastApp.app only when a test uses it, after the app has started.
     */
    private val prefs get() = FastCleanPrefs.getInstance(FastApp.app)

    @Test
    fun vpnPagesNativeAdsFillWhenConnected() {
        // Two placements, one with the single id net-1 and one with list-1. The ad headline later
        // shows which id filled each slot.
        remoteConfig("""{"n_net_ids": "net-1", "n_net_mode": "on", "n_list_ids": "list-1", "n_list_mode": "on"}""")
        // A null prepare result means VPN permission is already granted, so the click connects
        // without a system dialog.
        ShadowVpnService.setPrepareResult(null)
        val activity = startApp()
        activity.nav.navigate(R.id.VPNFragment, VpnFragmentArgs.Builder().build().toBundle())
        idle()
        activity.findViewById<View>(R.id.state_btn).performClick()
        // Advances six seconds so the connect can finish before the state is checked.
        idle(6000)
        assertEquals(State.Connected, RootActivity2.stateLive.value)
        // After leaving the VPN page, the net placement's ad is expected as the first child of
        // v_native_ad_container.
        activity.nav.popBackStack()
        idle()
        val slot = activity.findViewById<ViewGroup>(R.id.v_native_ad_container)
        val ad = slot.getChildAt(0) as NativeAdView
        assertEquals("Ad net-1", ad.findViewById<TextView>(R.id.native_id_headline).text.toString())

        activity.nav.navigate(R.id.VSelectPage)
        idle()
        val listSlot = activity.findViewById<ViewGroup>(R.id.vlist_native_ad_container)
        // The list ad arrives later, so the test waits until the slot has a child instead of
        // idling a fixed time.
        idleUntil { listSlot.childCount > 0 }
        val listAd = listSlot.getChildAt(0) as NativeAdView
        assertEquals("Ad list-1", listAd.findViewById<TextView>(R.id.native_id_headline).text.toString())
    }

    @Test
    fun scanScreenShowsInterstitialThenGoesOn() {
        // Only the scan interstitial is configured, so any show counted under single-f_scan-s
        // comes from it.
        remoteConfig("""{"f_scan_ids": "scan-1", "f_scan_mode": "on"}""")
        val activity = startApp()
        activity.nav.navigate(R.id.batteryFragment)
        // run task by task until the ad is shown: the scan screen waits for its dismissal
        val end = SystemClock.uptimeMillis() + 20_000
        // The loop also stops on leaving the battery page or after 20 seconds of uptime, so a
        // missing ad fails the assertions below instead of hanging.
        while (prefs.getInt("single-f_scan-s") == 0 && activity.nav.currentDestination!!.id == R.id.batteryFragment &&
            SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
        // Exactly one show was counted while still on the battery page, so the ad came before any
        // navigation.
        assertEquals(1, prefs.getInt("single-f_scan-s"))
        assertEquals(R.id.batteryFragment, activity.nav.currentDestination!!.id)
        // Once the remaining tasks run, the scan page moves on to the end screen.
        idle()
        assertEquals(R.id.endFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun ruleModesAndCaps() {
        // The t_* units cover each mode: off, no mode at all (t_none), refer, and on. t_int has
        // two ids.
        remoteConfig("""{"t_off_ids": "a", "t_off_mode": "off", "t_none_ids": "a", "t_ref_ids": "a", "t_ref_mode": "refer",
            "t_int_ids": "a,b", "t_int_mode": "on", "t_two_ids": "a", "t_two_mode": "on", "t_nat_ids": "a", "t_nat_mode": "on"}""")
        val activity = startApp()
        // A unit counts as loaded when, after one tryLoad, it holds a cached interstitial or a
        // cached native ad.
        fun loads(unit: AdController) = unit.run { tryLoad(); hasCachedInterstitial() || hasCachedNative() }
        assertFalse(loads(RemoteAdController("t_off", AdType.INTERS)))
        // A unit with ids but no mode loads nothing, just like one set to off.
        assertFalse(loads(RemoteAdController("t_none", AdType.INTERS)))
        // In refer mode the stored install referrer decides. An organic Play referrer blocks
        // loading, and a cpc one allows it.
        prefs.putString("ins_ref", "utm_source=google-play&utm_medium=organic")
        assertFalse(loads(RemoteAdController("t_ref", AdType.INTERS)))
        prefs.putString("ins_ref", "utm_source=ads&utm_medium=cpc")
        assertTrue(loads(RemoteAdController("t_ref", AdType.NATIVE)))

        // an interstitial tells its listener once, after it is stored; five shows end the unit's day
        val unit = RemoteAdController("t_int", AdType.INTERS)
        val seen = ArrayList<Boolean>()
        unit.listener = object : AdController.AdListener {
            // Records whether the ad was already cached at the moment the listener hears of it.
            override fun onLoaded() { seen.add(unit.hasCachedInterstitial()) }
            override fun onDismissed() {}
            override fun onFailed() {}
            override fun onClicked() {}
        }
        // Each round loads and shows one interstitial, and idle lets the show finish before the
        // next load.
        repeat(5) {
            unit.tryLoad()
            assertTrue(unit.showInterstitial(activity) {})
            idle()
        }
        // Five notifications, each arriving with the ad already stored.
        assertEquals(List(5) { true }, seen)
        assertFalse(loads(unit))

        // global caps: 60 shows or 10 clicks a day over all units
        val other = RemoteAdController("t_two", AdType.INTERS)
        prefs.putInt("all-s", 60)
        assertFalse(loads(other))
        // 59 shows is under the show cap, so raising all-c to 10 tests the click cap on its own.
        prefs.putInt("all-s", 59)
        prefs.putInt("all-c", 10)
        assertFalse(loads(other))

        // a new day clears the counters
        prefs.putLong("day_of_last", System.currentTimeMillis() - 2 * 86_400_000L)
        // A day_of_last two days back makes resetDailyLimits see a new day. That clears t_int's
        // five shows and the global counts, so both units load again.
        AdController.resetDailyLimits()
        assertTrue(loads(unit))
        assertTrue(loads(other))

        // a loaded native ends its loading and tells its listener, so the next load can start
        val native = RemoteAdController("t_nat", AdType.NATIVE)
        var loaded = 0
        native.listener = object : AdController.AdListener {
            override fun onLoaded() { loaded++ }
            override fun onDismissed() {}
            override fun onFailed() {}
            override fun onClicked() {}
        }
        // The first load, with the state Idle, reports onLoaded once.
        native.tryLoad()
        assertEquals(1, loaded)
        RootActivity2.stateLive.value = State.Connected
        // This second load counts only because the first one ended its loading. Otherwise the
        // count would stay at 1.
        native.tryLoad()
        assertEquals(2, loaded)
    }
}
