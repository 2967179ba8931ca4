/*
 * Tests what happens when the app and its launcher activity start. It covers the seeded profiles,
 * the copied ACL file, the notification channels, remote-config values and the launch screen's
 * progress bar. It also covers replaying the launch screen on a hot start and the organic-install
 * rules. The remote-config path is set as a system property once, before the class's first app
 * starts, so every test here sees the same config, and it is cleared after the class.
 * FastCleanPrefs' singleton is reset after each test so the next app builds its own.
 */
package start

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import app.cache.FastCleanPrefs
import app.core.AppHolder
import com.booster.fast.cleaner.tool.R
import com.github.shadowsocks.database.PrivateDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.main.MainFragment
import com.ralrobex.all.page.launch.LaunchFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.idle
import testing.idleUntil
import testing.nav
import testing.page
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        /** The remote-config file is named before any app of this class starts, as a setting given at start. */
        @BeforeClass @JvmStatic
        fun remoteConfigFile() {
            // This config turns s_func on, sets f1, and asks for a forced update with a message;
            // the tests below read these values back.
            val file = File.createTempFile("remote", ".json").apply { deleteOnExit() }
            file.writeText("""{"s_func":"on","f1":"x","force_update":"true","update_content":"New version"}""")
            System.setProperty("fast.remote.config", file.path)
        }

        @AfterClass @JvmStatic
        fun clearRemoteConfig() {
            System.clearProperty("fast.remote.config")
            // updateData is static and would carry into later test classes.
            FastApp.updateData.value = null
        }
    }

    /** Each test's app makes its own prefs instance at start. */
    @After
    fun resetPrefs() {
        FastCleanPrefs::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The launch screen sits in the container; null there means it has left and home is showing.
     */
    private fun container(activity: RootActivity2) = activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun startSeedsProfilesOnceCopiesAclAndMakesChannels() {
        val profiles = PrivateDatabase.profileDao.list()
        // The start seeds two profiles with the same name and the same remote port.
        assertEquals(listOf("New York", "New York"), profiles.map { it.name })
        assertEquals(listOf(1958, 1958), profiles.map { it.remotePort })
        // The ACL file must be copied, with content, into no-backup storage.
        assertTrue(File(AppHolder.deviceStorage.noBackupFilesDir, "bypass-lan.acl").length() > 0)
        val channels = FastApp.app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertEquals(
            setOf("fast_c-service-vpn", "service-proxy", "service-transproxy", "fast_notification", "service-subscription"),
            channels.toSet()
        )
        // A second onCreate must not add profiles, so the count stays 2.
        FastApp.app.onCreate() // a second start finds the profiles and seeds none
        assertEquals(2, PrivateDatabase.profileDao.list().size)
    }

    @Test
    fun remoteConfigFileChangesWhatTheAppReads() {
        // Idling lets the fetch begun at app start finish before the values are read.
        idle()
        assertTrue(FastApp.isFuncEnabled())
        assertEquals("x", FastCleanPrefs.getInstance(FastApp.app).getString("f1", ""))
        assertEquals(FastApp.UpdateData(true, "New version"), FastApp.updateData.value)
    }

    @Test
    fun launchScreenRisesThenShowsHome() {
        ShadowChoreographer.setPaused(true) // frames follow the looper clock, so the bar can be watched
        val activity = Robolectric.buildActivity(RootActivity2::class.java).setup().get()
        val launch = container(activity) as LaunchFragment
        val bar = launch.requireView().findViewById<LinearProgressIndicator>(R.id.fc_pg)
        val label = launch.requireView().findViewById<TextView>(R.id.fc_float_text)
        idle(1000)
        val first = bar.progress
        // The label mirrors the bar as percent text, e.g. progress 40 shows as 40%.
        assertEquals("$first%", label.text.toString())
        idle(1000)
        // One more second later, the bar must have moved forward from a non-zero start.
        assertTrue("$first then ${bar.progress}", first > 0 && bar.progress > first)
        assertEquals("${bar.progress}%", label.text.toString())
        // Once the launch screen leaves the container, the main page is shown.
        idleUntil { container(activity) == null }
        assertTrue(activity.page is MainFragment)
    }

    @Test
    fun hotStartReplaysLaunchScreenAndReturns() {
        val controller = Robolectric.buildActivity(RootActivity2::class.java).setup()
        val activity = controller.get()
        idleUntil { container(activity) == null }
        activity.findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.navigation_setting
        idle()
        val app = shadowOf(FastApp.app)
        app.clearNextStartedActivities()
        controller.pause().stop()
        controller.restart().resume() // back at once: no replay
        // The quick return starts no activity.
        assertNull(app.nextStartedActivity)
        controller.pause().stop()
        // Moving lastBackgroundTime back 2.5 s makes the restart count as a long absence. The app
        // then starts the launcher activity with fast-notify-action set to 1638.
        RootActivity2.lastBackgroundTime -= 2500 // the app went to the background 2.5 s ago
        controller.restart()
        val intent = app.nextStartedActivity
        assertEquals(RootActivity2::class.java.name, intent.component!!.className)
        assertEquals(1638, intent.getIntExtra("fast-notify-action", 0))
        ShadowChoreographer.setPaused(true)
        // Delivering that intent to the resumed activity shows the launch screen again. After it
        // leaves, the user is back on settings.
        controller.resume().newIntent(intent)
        idle()
        assertTrue(container(activity) is LaunchFragment)
        idleUntil { container(activity) == null }
        assertEquals(R.id.navigation_setting, activity.nav.currentDestination!!.id)
    }

    @Test
    fun organicAndReferRules() {
        val prefs = FastCleanPrefs.getInstance(FastApp.app)
        val fast = FastApp.app.getSharedPreferences("FAST", Context.MODE_PRIVATE)
        // An empty referrer and an organic one count as organic; a cpc one does not.
        val referrers = mapOf("" to false, "utm_source=google-play&utm_medium=organic" to false, "utm_source=ads&utm_medium=cpc" to true)
        for ((referrer, nonOrganic) in referrers) {
            prefs.putString("ins_ref", referrer)
            assertEquals(referrer, nonOrganic, FastApp.isNonOrganicInstall())
            // s_func on or off overrides the install source, while null or refer falls back to
            // whether the install is non-organic.
            for ((sFunc, enabled) in listOf(null to nonOrganic, "on" to true, "off" to false, "refer" to nonOrganic)) {
                fast.edit().putString("s_func", sFunc).commit()
                assertEquals("$referrer s_func=$sFunc", enabled, FastApp.isFuncEnabled())
            }
        }
    }
}
