/*
 * Robolectric tests of the battery saver and phone boost screens, run with the choreographer
 * paused and the extra functions switched on. Each card opens its screen, which shows the
 * optimising step, then the finish animation on the same screen, then the end screen with its own
 * titles. Going back during the step returns home, and nothing navigates afterwards.
 */
package clean

import android.content.Context
import android.view.View
import android.widget.TextView
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.EndFragment
import com.ralrobex.all.page.cl.batt.BatteryFragment
import com.ralrobex.all.page.main.MainFragment
import com.ralrobex.all.page.phoneboost.BoostPhoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import testing.idle
import testing.idleUntil
import testing.page
import testing.startApp

@RunWith(RobolectricTestRunner::class)
class OptimizeTest {
    /**
     * Started fresh before each test, after the preference is written, so the home page reads it
     * when built.
     */
    private lateinit var activity: RootActivity2

    @Before
    fun start() {
        // Animations take their time on the looper clock instead of running ahead of it.
        ShadowChoreographer.setPaused(true)
        // The battery card shows only with the extra functions switched on.
        RuntimeEnvironment.getApplication().getSharedPreferences("FAST", Context.MODE_PRIVATE)
            .edit().putString("s_func", "on").commit()
        activity = startApp()
    }

    /**
     * Reads a TextView on the page currently shown.
     */
    private fun text(id: Int) = activity.page.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Clicks a home-page card and runs pending tasks so its screen is shown.
     */
    private fun open(card: Int) {
        activity.page.requireView().findViewById<View>(card).performClick()
        idle()
    }

    /** The optimising step (2 to 3.5 s), then the finish animation on the same screen, then the end screen. */
    private fun optimise(card: Int, screen: Class<*>) {
        open(card)
        assertTrue(screen.isInstance(activity.page))
        assertEquals("Optimizing…", text(R.id.scan_display_title))
        // 1800 ms is under the step's 2 s minimum, so the finish animation must not exist yet.
        idle(1800)
        assertTrue(screen.isInstance(activity.page))
        assertNull(activity.page.requireView().findViewById<View>(R.id.fast_anim_ic))
        // The step's length varies up to 3.5 s, so the test waits for the animation view instead
        // of a fixed time.
        idleUntil { activity.page.requireView().findViewById<View>(R.id.fast_anim_ic) != null }
        assertTrue(screen.isInstance(activity.page))
        assertEquals("Complete", text(R.id.fast_anim_content))
        // The end screen follows the finish animation without any user action.
        idleUntil { activity.page is EndFragment }
    }

    @Test
    fun battery() {
        optimise(R.id.home_battery, BatteryFragment::class.java)
        assertEquals("Battery Saver", text(R.id.end_back_title))
        assertEquals("Optimizing complete", text(R.id.end_dis_title))
    }

    @Test
    fun boost() {
        optimise(R.id.home_phone_booster, BoostPhoneFragment::class.java)
        assertEquals("Phone Boost", text(R.id.end_back_title))
        assertEquals("Boosted", text(R.id.end_dis_title))
        // Boost leaves the hint line empty, while clean results fill it.
        assertEquals("", text(R.id.end_hint_title))
    }

    @Test
    fun backDuringStepLeaves() {
        for (card in listOf(R.id.home_battery, R.id.home_phone_booster)) {
            open(card)
            // Both screens use the id clean_ic_back for their back icon.
            activity.page.requireView().findViewById<View>(R.id.clean_ic_back).performClick()
            idle()
            assertTrue(activity.page is MainFragment)
            // 4000 ms outlasts the longest 3.5 s step, so a step still scheduled after leaving
            // would have navigated by now.
            idle(4000)
            assertTrue(activity.page is MainFragment)
        }
    }
}
