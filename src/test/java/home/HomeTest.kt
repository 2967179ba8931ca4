/*
 * Tests the home and settings screens of the launcher activity. It covers the clean-score card and
 * its colour bands, where each tile navigates, and the storage-access gate on the clean tile. It
 * also covers the host native ad, the settings actions and the in-app web page. Helpers click
 * through performClick or the back dispatcher and idle the main looper after each step, so
 * assertions see settled navigation. Remote config is set by writing a JSON file, putting its path
 * in a system property and fetching again.
 */
package home

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cache.CleanCache
import com.booster.fast.cleaner.tool.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idle
import testing.nav
import testing.page
import testing.startApp
import testing.startAppController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun reset() {
        // Remote config and CleanCache.score are process-wide and would carry into later tests, so
        // an empty config and a score of 0 are put back.
        remoteConfig("{}")
        CleanCache.score = 0
    }

    /** Makes [json] the active remote config, as FastApp's fetch does at start. */
    private fun remoteConfig(json: String) {
        // The file must be written before fetchAndActivate reads it. deleteOnExit keeps it until
        // the test run ends.
        val file = File.createTempFile("remote", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty("fast.remote.config", file.path)
        FastApp.app.remoteConfig.fetchAndActivate()
    }

    /**
     * Sets the all-files-access app op for this app. MODE_ALLOWED lets storage tools open
     * directly; MODE_ERRORED makes the clean tile ask for access first.
     */
    private fun RootActivity2.storage(mode: Int) = shadowOf(getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, applicationInfo.uid, packageName, mode)

    private fun RootActivity2.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun RootActivity2.back() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Id of the current navigation destination; the !! throws if the graph has none.
     */
    private val RootActivity2.at get() = nav.currentDestination!!.id

    private fun RootActivity2.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Stores a clean score and publishes it the way the clean screen does. */
    private fun RootActivity2.cleaned(score: Long) {
        CleanCache.score = score
        progress.value = score.toInt()
        idle()
    }

    /** The hint's coloured lead and its colour, which the ring shares. */
    private fun RootActivity2.band(): Pair<String, Int> {
        // The hint must be a Spanned with exactly one ForegroundColorSpan, otherwise the cast or
        // single() fails.
        val hint = findViewById<TextView>(R.id.accelerate_junk_size).text as Spanned
        val span = hint.getSpans(0, hint.length, ForegroundColorSpan::class.java).single()
        // The ring's first indicator colour must equal the span colour, so every band check covers
        // both the text and the ring.
        assertEquals(span.foregroundColor, findViewById<CircularProgressIndicator>(R.id.accelerate_percentage).indicatorColor[0])
        // Text up to the span end is the band's lead, compared below with the score_hint strings.
        return hint.substring(0, hint.getSpanEnd(span)) to span.foregroundColor
    }

    @Test
    fun scoreCardShowsStoredCleanScore() {
        // A score of 85 shows as text, while the ring shows the remainder, 100 - 85 = 15, and 85
        // falls in the low band.
        val a = startApp()
        a.cleaned(85)
        assertEquals("85", a.text(R.id.accelerate_score))
        assertEquals(15, a.findViewById<CircularProgressIndicator>(R.id.accelerate_percentage).progress)
        assertEquals(a.getString(R.string.score_hint_low), a.band().first)
    }

    @Test
    fun scoreBands() {
        val a = startApp()
        val high = a.getString(R.string.score_hint_high) to Color.parseColor("#E45959")
        val mid = a.getString(R.string.score_hint_mid) to Color.parseColor("#F28E2E")
        val low = a.getString(R.string.score_hint_low) to Color.parseColor("#4777D7")
        // Boundaries: 29 is high, 30 and 79 are mid, and 80 is low, so the bands change at 30 and
        // at 80.
        for ((score, band) in listOf(29L to high, 30L to mid, 79L to mid, 80L to low)) {
            a.cleaned(score)
            assertEquals("score $score", band, a.band())
        }
    }

    @Test
    fun eachTileOpensItsTool() {
        // With no s_func in the FAST prefs, the battery and phone-accelerate tiles stay hidden.
        val organic = startApp()
        assertEquals(View.GONE, organic.findViewById<View>(R.id.home_battery).visibility)
        assertEquals(View.GONE, organic.findViewById<View>(R.id.home_phone_accelerate).visibility)

        // commit() writes before the second start, so the new activity reads s_func as on, and
        // every tile in the list below must be visible.
        organic.getSharedPreferences("FAST", Context.MODE_PRIVATE).edit().putString("s_func", "on").commit()
        val a = startApp()
        // With access granted, the storage tools open directly instead of the settings page.
        a.storage(AppOpsManager.MODE_ALLOWED)
        val game = a.getString(R.string.game_url)
        for ((tile, dest) in listOf(
            R.id.accelerate_scan to R.id.fastCleanFragment,
            R.id.home_clean_temp to R.id.fastCleanFragment,
            R.id.home_large_file to R.id.scanBigFileFragment,
            R.id.home_vpn to R.id.VPNFragment,
            R.id.home_phone_booster to R.id.boostPhoneFragment,
            R.id.home_phone_accelerate to R.id.boostPhoneFragment,
            R.id.home_battery to R.id.batteryFragment,
            R.id.home_uninstall to R.id.scanAppFragment,
            R.id.game_center_entry to R.id.webFragment,
            R.id.game_switcher to R.id.webFragment,
        )) {
            val name = a.resources.getResourceEntryName(tile)
            assertEquals(name, View.VISIBLE, a.findViewById<View>(tile).visibility)
            a.click(tile)
            assertEquals(name, dest, a.at)
            // Both game entries open the web page with game_url passed in its postUrl argument.
            if (dest == R.id.webFragment) assertEquals(game, a.nav.currentBackStackEntry!!.arguments!!.getString("postUrl"))
            // Back must return to home each time, so every tile is clicked from the same screen.
            a.back()
            assertEquals(name, R.id.navigation_home, a.at)
        }
        // A long press on the score ring also opens the clean screen.
        a.findViewById<View>(R.id.accelerate_percentage).performLongClick()
        idle()
        assertEquals(R.id.fastCleanFragment, a.at)
    }

    @Test
    fun cleanTileAsksForStorageAccessFirst() {
        // The controller is kept so the activity can be paused and resumed, as happens on return
        // from the settings page.
        val controller = startAppController()
        val a = controller.get()
        a.storage(AppOpsManager.MODE_ERRORED)
        // Activities started during start-up are dropped, so the next one read comes from the
        // tile.
        shadowOf(a).clearNextStartedActivities()
        a.click(R.id.home_clean_temp)
        val asked = shadowOf(a).nextStartedActivity
        // The tile asks for all-files access with a package: URI naming this app and does not
        // leave home.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.action)
        assertEquals("package:" + a.packageName, asked.dataString)
        assertEquals(R.id.navigation_home, a.at)

        // The user grants access on the settings page and comes back.
        a.storage(AppOpsManager.MODE_ALLOWED)
        // Resuming after access was granted is expected to move on to the clean screen without
        // another click.
        controller.pause().resume()
        idle()
        assertEquals(R.id.fastCleanFragment, a.at)

        // With access already granted the tile goes straight there.
        a.nav.popBackStack()
        idle()
        a.click(R.id.home_clean_temp)
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals(R.id.fastCleanFragment, a.at)
    }

    @Test
    fun hostNativeAdFillsHomeContainer() {
        // The config names one host id and turns the host ad on. The test expects the container to
        // hold one ad view whose headline carries that id.
        remoteConfig("""{"n_host_ids":"host-1","n_host_mode":"on"}""")
        val a = startApp()
        // A further idle lets the ad load after start.
        idle()
        val box = a.findViewById<ViewGroup>(R.id.home_native_ad_container)
        assertEquals(1, box.childCount)
        assertEquals("Ad host-1", box.findViewById<TextView>(R.id.native_id_headline).text.toString())
    }

    @Test
    fun settingsItemsStartTheirIntentsAndPages() {
        val a = startApp()
        // Selecting the settings item on the bottom bar navigates to navigation_setting.
        a.findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.navigation_setting
        idle()
        assertEquals(R.id.navigation_setting, a.at)
        assertEquals("v1.0", a.text(R.id.setting_version))
        // Rating opens the store page for this package. Share wraps an ACTION_SEND with the same
        // link in a chooser.
        val store = "https://play.google.com/store/apps/details?id=" + a.packageName

        a.click(R.id.setting_action_rating)
        val rate = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to store, rate.action to rate.dataString)

        a.click(R.id.setting_action_share)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to store, send.action to send.getStringExtra(Intent.EXTRA_TEXT))

        // The privacy policy item and the game banner each open the web page with their URL string
        // as postUrl, and back returns to settings.
        for ((item, url) in listOf(R.id.setting_action_pp to R.string.privacy_url, R.id.game_banner to R.string.game_url)) {
            a.click(item)
            assertEquals(R.id.webFragment, a.at)
            assertEquals(a.getString(url), a.nav.currentBackStackEntry!!.arguments!!.getString("postUrl"))
            a.back()
            assertEquals(R.id.navigation_setting, a.at)
        }
    }

    @Test
    fun webPageShowsTitleAndBackStepsThroughHistory() {
        val a = startApp()
        a.click(R.id.game_center_entry)
        // page is the fragment on screen. The game entry opens WebFragment, whose WebView is
        // checked through its shadow.
        val web = (a.page as WebFragment).webView
        val shadow = shadowOf(web)
        assertEquals(a.getString(R.string.game_url), shadow.lastLoadedUrl)
        val bar = a.findViewById<View>(R.id.fast_web_progress)
        assertEquals(View.VISIBLE, bar.visibility)

        // Progress 100 hides the bar, and the title view then shows the page title.
        shadow.webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)
        assertEquals(web.title, a.text(R.id.web_title))

        // With two history entries, the first back calls goBack on the WebView and stays on the
        // page. The second back leaves for home.
        shadow.pushEntryToHistory(a.getString(R.string.game_url))
        shadow.pushEntryToHistory("https://example.com/games/2")
        a.back()
        assertEquals(1, shadow.goBackInvocations)
        assertEquals(R.id.webFragment, a.at)
        a.back()
        assertEquals(R.id.navigation_home, a.at)
    }
}
