/*
 * Tests the reminder notifications posted by FastNotifyBarServer and NotifyActions. The service is
 * created once per test, and a USER_PRESENT broadcast runs its reminder check. Posted
 * notifications are found in the shadow NotificationManager under the id of the tool's navigation
 * destination. A notification's RemoteViews are inflated into a FrameLayout so tests can read its
 * texts and click its buttons. FastCleanPrefs is a singleton, so its INSTANCE field is nulled by
 * reflection before each test.
 */
package notify

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import actions.NotifyActions
import app.cache.FastCleanPrefs
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.helper.notifacation.FastNotifyBarServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.idle
import testing.idleUntil
import testing.nav

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val ctx: Application = RuntimeEnvironment.getApplication()
    /**
     * Getters rather than stored values, so each use reads the current manager and the prefs
     * instance made after the reset.
     */
    private val nm get() = shadowOf(ctx.getSystemService(NotificationManager::class.java))
    private val prefs get() = FastCleanPrefs.getInstance(ctx)

    @Before
    fun resetPrefs() {
        // With the static INSTANCE cleared, getInstance builds a new object.
        FastCleanPrefs::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * lazy: the service is created on first use, in unlock(), and stays for the rest of the test.
     */
    private val service by lazy { Robolectric.buildService(FastNotifyBarServer::class.java).create().get() }

    /** With the service running, the user unlocks the device, which runs its reminder check. */
    private fun unlock() {
        // Reading service creates it, so it is running before USER_PRESENT is sent.
        service
        ctx.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        idle(100)
    }

    private fun awaitPosted(id: Int): Notification {
        // Posting may be delayed; this waits up to 60 s of looper time for the notification with a
        // null tag and this id.
        idleUntil(60_000) { nm.getNotification(null, id) != null }
        return nm.getNotification(null, id)
    }

    private fun Notification.view(): View = contentView.apply(ctx, FrameLayout(ctx))

    @Test
    fun dueReminderPostsToolNotification() {
        unlock()
        val view = awaitPosted(R.id.fastCleanFragment).view()
        assertEquals("Junk files are piling up", view.findViewById<TextView>(R.id.notify_title).text.toString())
        assertEquals("Clean", view.findViewById<TextView>(R.id.notify_action).text.toString())
        // After the clean reminder is posted, the stored next action index is expected to be 1.
        assertEquals(1, prefs.getInt("NEXT-NOTIFY_ACTION"))
    }

    @Test
    fun actionOpensAppOnTool() {
        // Action 1 is the phone-booster reminder, posted under boostPhoneFragment's id.
        NotifyActions.perform(ctx, 1)
        awaitPosted(R.id.boostPhoneFragment).view().findViewById<View>(R.id.notify_action).performClick()
        val intent = shadowOf(ctx).nextStartedActivity
        // Created from that intent, the app is on the tool before the tool starts its work.
        val activity = Robolectric.buildActivity(RootActivity2::class.java, intent).create().get()
        assertEquals(R.id.boostPhoneFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun closeRemovesOnlyItsNotification() {
        NotifyActions.perform(ctx, 0)
        NotifyActions.perform(ctx, 1)
        val view = awaitPosted(R.id.fastCleanFragment).view()
        // No other app may alter the close request.
        val close = PendingIntent.getBroadcast(ctx, R.id.fastCleanFragment, Intent("test.tt").setPackage(ctx.packageName),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        // FLAG_NO_CREATE returns null when no such PendingIntent exists, so this requires the
        // close request for this id to exist and be immutable.
        assertTrue(close != null && shadowOf(close).isImmutable)
        view.findViewById<View>(R.id.notify_close).performClick()
        idle()
        // Close removes the clean reminder, while the booster reminder stays.
        assertNull(nm.getNotification(null, R.id.fastCleanFragment))
        assertNotNull(nm.getNotification(null, R.id.boostPhoneFragment))
    }

    @Test
    fun thresholdAndBusyBranches() {
        val now = System.currentTimeMillis()
        // A last-notify time of now blocks the reminder, so nothing is posted and the stored time
        // stays unchanged.
        prefs.putLong("LAST-NOTIFY_TIME", now)
        unlock()
        idle(4_000)
        assertTrue(nm.allNotifications.isEmpty())
        assertEquals(now, prefs.getLong("LAST-NOTIFY_TIME"))

        prefs.putLong("LAST-NOTIFY_TIME", 0)
        val power = shadowOf(ctx.getSystemService(PowerManager::class.java))
        // A non-interactive screen also blocks the reminder, and the stored time stays 0.
        power.setIsInteractive(false)
        unlock()
        idle(4_000)
        assertTrue(nm.allNotifications.isEmpty())
        assertEquals(0L, prefs.getLong("LAST-NOTIFY_TIME"))

        power.setIsInteractive(true)
        unlock()
        // Once the screen is interactive again the reminder posts, with both auto-cancel and
        // ongoing flags set.
        val flags = awaitPosted(R.id.fastCleanFragment).flags
        assertEquals(Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONGOING_EVENT,
            flags and (Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONGOING_EVENT))
    }
}
