/*
 * Robolectric tests of the end screen, opened directly with EndFragmentArgs built from a map. The
 * tests cover its titles and icon, where each shortcut leads, the access prompt before the clean
 * and large-file tools, the back icon, a scanner native ad, and when the VPN shortcut is hidden.
 * Remote config and the static VPN state are reset after each test, so later tests start with an
 * empty config and Idle.
 */
package end

import android.app.AppOpsManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.endscreen.EndFragmentArgs
import com.booster.fast.cleaner.tool.R
import com.github.shadowsocks.bg.BaseService
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idle
import testing.idleUntil
import testing.nav
import testing.startApp
import testing.startAppController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EndScreenTest {
    @After
    fun reset() {
        RootActivity2.stateLive.value = BaseService.State.Idle
        // An empty JSON object leaves no ad placement configured.
        remoteConfig("{}")
    }

    /** Makes [json] the active remote config, as FastApp's fetch does at start. */
    private fun remoteConfig(json: String) {
        val file = File.createTempFile("remote", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty("fast.remote.config", file.path)
        FastApp.app.remoteConfig.fetchAndActivate()
    }

    /** Opens the end screen with arguments in the map form the battery screen uses (its battery ones by default). */
    private fun RootActivity2.openEnd(fromPostConnect: Boolean = false, icon: Int = R.mipmap.end_finish_icon) {
        val args = EndFragmentArgs(
            hashMapOf(
                "backTitle" to getString(R.string.battry_title),
                "displayTitle" to "Optimizing complete",
                "hintTitle" to "",
                "iconRes" to icon,
                "isFromPostConnect" to fromPostConnect,
            ),
            null
        )
        nav.navigate(R.id.endFragment, args.toBundle())
        idle()
    }

    /**
     * MODE_ALLOWED grants all-files access and MODE_ERRORED denies it: the two states the storage
     * shortcuts branch on.
     */
    private fun RootActivity2.storage(mode: Int) = shadowOf(getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, applicationInfo.uid, packageName, mode)

    private fun RootActivity2.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The id of the current navigation destination.
     */
    private val RootActivity2.at get() = nav.currentDestination!!.id

    private fun RootActivity2.vpnItem() = findViewById<View>(R.id.end_vpn_item).visibility

    /**
     * The resource id the icon's drawable was loaded from, so icons can be compared by id.
     */
    private fun RootActivity2.icon() = shadowOf(findViewById<ImageView>(R.id.end_icon).drawable).createdFromResId

    @Test
    fun batteryResultShowsTitleAndIcon() {
        val a = startApp()
        a.openEnd()
        assertEquals(R.id.endFragment, a.at)
        assertEquals("Battery Saver", a.findViewById<TextView>(R.id.end_back_title).text.toString())
        assertEquals("Optimizing complete", a.findViewById<TextView>(R.id.end_dis_title).text.toString())
        assertEquals(R.mipmap.end_finish_icon, a.icon())
        // Visible while the VPN state is Idle and the screen was not opened after a connect.
        assertEquals(View.VISIBLE, a.vpnItem())
    }

    @Test
    fun eachShortcutOpensItsTool() {
        val a = startApp()
        // Access is granted first, so the clean and large-file shortcuts navigate straight away.
        a.storage(AppOpsManager.MODE_ALLOWED)
        a.openEnd()
        for ((item, dest) in listOf(
            R.id.end_booster_item to R.id.boostPhoneFragment,
            R.id.end_battery_item to R.id.batteryFragment,
            R.id.end_item_clean to R.id.fastCleanFragment,
            R.id.end_largefile_item to R.id.scanBigFileFragment,
            R.id.end_uninstall_item to R.id.scanAppFragment,
            R.id.end_vpn_item to R.id.VPNFragment,
        )) {
            // The entry name labels a failed assertion with the shortcut that broke.
            val name = a.resources.getResourceEntryName(item)
            a.click(item)
            assertEquals(name, dest, a.at)
            // The VPN shortcut asks the VPN page to connect on its own.
            if (dest == R.id.VPNFragment) assertTrue(a.nav.currentBackStackEntry!!.arguments!!.getBoolean("isAutoConnect"))
            // Pops back each time, so every shortcut is clicked from the end screen.
            a.nav.popBackStack()
            idle()
            assertEquals(name, R.id.endFragment, a.at)
        }
    }

    @Test
    fun storageShortcutsAskForAccessFirst() {
        // The controller is kept so the test can pause and resume, as a return from the settings
        // page would.
        val controller = startAppController()
        val a = controller.get()
        a.openEnd()
        for ((item, dest) in listOf(R.id.end_item_clean to R.id.fastCleanFragment, R.id.end_largefile_item to R.id.scanBigFileFragment)) {
            // Denied again each round, because the previous round granted access.
            a.storage(AppOpsManager.MODE_ERRORED)
            // Clears earlier starts, so nextStartedActivity is the one this click made.
            shadowOf(a).clearNextStartedActivities()
            a.click(item)
            // With access denied, the click opens the all-files access settings page and the end
            // screen stays.
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).nextStartedActivity.action)
            assertEquals(R.id.endFragment, a.at)

            // The user grants access on the settings page and comes back.
            a.storage(AppOpsManager.MODE_ALLOWED)
            // The resume finds access granted and runs the waiting shortcut.
            controller.pause().resume()
            idle()
            assertEquals(dest, a.at)
            a.nav.popBackStack()
            idle()
        }
    }

    @Test
    fun backReturnsHome() {
        val a = startApp()
        a.openEnd()
        // The back icon leads to navigation_home.
        a.click(R.id.end_ic_back)
        assertEquals(R.id.navigation_home, a.at)
    }

    @Test
    fun scannerNativeAdFillsEndScreen() {
        // Only the scanner native placement is set, so the ad that appears must be scan-1.
        remoteConfig("""{"n_scan_ids":"scan-1","n_scan_mode":"on"}""")
        val a = startApp()
        a.openEnd()
        val box = a.findViewById<ViewGroup>(R.id.end_ad_content)
        // The fragment waits 500 ms before it binds; inside launchWhenResumed that delay runs on
        // the coroutines' own timer thread, in real time, not on the looper clock.
        Thread.sleep(500)
        idleUntil { box.childCount > 0 }
        // Exactly one ad view, so binding does not stack a second one.
        assertEquals(1, box.childCount)
        assertEquals("Ad scan-1", box.findViewById<TextView>(R.id.native_id_headline).text.toString())
    }

    @Test
    fun vpnShortcutHiddenAfterConnect() {
        val a = startApp()
        // Set before opening, so the screen sees Connected while it is built.
        RootActivity2.stateLive.value = BaseService.State.Connected
        a.openEnd()
        assertEquals(View.GONE, a.vpnItem())

        // Back to Idle, so the next hiding comes from fromPostConnect alone.
        RootActivity2.stateLive.value = BaseService.State.Idle
        a.nav.popBackStack()
        // As the VPN screen opens it after a connect: its own icon, which replaces the layout's.
        a.openEnd(fromPostConnect = true, icon = R.mipmap.end_connect)
        assertEquals(View.GONE, a.vpnItem())
        assertEquals(R.mipmap.end_connect, a.icon())
    }
}
