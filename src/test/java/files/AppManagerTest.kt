/*
 * Runs the uninstall tool through the real launcher activity under Robolectric. Tests install fake
 * packages into the shadow package manager, open the tool from the home tile, and inspect the list
 * rows and the delete intents it starts. Uninstalling is checked one package at a time. Each
 * ACTION_DELETE intent is read from the shadow activity, then a package-removed broadcast is
 * handed to the receiver registered on the application. After each step the list and
 * AppUninstaller's pending queue must shrink together.
 */
package files

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.idle
import testing.idleUntil
import testing.nav
import testing.startApp
import uninstall.AppUninstaller

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    @Before
    fun reset() {
        // AppUninstaller's queue and callback are static and outlive the activity, so each test
        // starts with an empty queue and no callback left from an earlier test's activity.
        AppUninstaller.pendingPackages.clear()
        AppUninstaller.callback = null
    }

    /**
     * Registers a package with the shadow package manager. flags defaults to 0, a user app;
     * passing ApplicationInfo.FLAG_SYSTEM makes a system app that the list is expected to hide.
     */
    private fun install(pkg: String, label: String, flags: Int = 0) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            // nonLocalizedLabel is the text the row title is expected to show.
            applicationInfo = ApplicationInfo().apply { packageName = pkg; this.flags = flags; nonLocalizedLabel = label }
        })

    /** Opens the uninstall card on home and waits for the app list. */
    private fun openList(): RootActivity2 {
        // Two user apps and one system app, installed before the tile is clicked;
        // listShowsUserAppsOnly relies on exactly these three and expects two rows.
        install("com.example.alpha", "Alpha")
        install("com.example.beta", "Beta")
        install("com.example.sys", "Sys", ApplicationInfo.FLAG_SYSTEM)
        val a = startApp()
        a.findViewById<View>(R.id.home_uninstall).performClick()
        // The tile first shows the scan screen, and waiting for the manager destination covers
        // that step. The extra idle lets the list bind its rows.
        idleUntil { a.nav.currentDestination!!.id == R.id.appManagerFragment }
        idle()
        return a
    }

    /**
     * findViewHolderForAdapterPosition returns only laid-out holders, so the !! needs every row on
     * screen, which the two-row lists here satisfy.
     */
    private fun RootActivity2.rows(): List<View> = findViewById<RecyclerView>(R.id.app_manager_list).let { list ->
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun scanScreenSpinsThenOpensListAndBackLeaves() {
        val a = startApp()
        a.findViewById<View>(R.id.home_uninstall).performClick()
        idle()
        assertEquals(R.id.scanAppFragment, a.nav.currentDestination!!.id)
        assertNotNull(a.findViewById<View>(R.id.scan_ic_anim).animation)
        assertNull(a.findViewById<View>(R.id.clean_ic_back).animation)
        // The scan screen moves on by itself within 5 s of looper time. The test then navigates
        // back to it to check its back button apart from that automatic exit.
        idleUntil(5_000) { a.nav.currentDestination!!.id == R.id.appManagerFragment }

        a.nav.navigate(R.id.scanAppFragment); idle()
        a.findViewById<View>(R.id.clean_ic_back).performClick()
        idle(5_000)
        assertEquals(R.id.navigation_home, a.nav.currentDestination!!.id)
    }

    @Test
    fun listShowsUserAppsOnly() {
        val a = openList()
        val rows = a.rows()
        assertEquals(listOf("Alpha", "Beta"), rows.map { it.text(R.id.item_title) }.sorted())
        assertEquals(listOf("com.example.alpha", "com.example.beta"), rows.map { it.text(R.id.desc) }.sorted())
        // Rows start unchecked, and the progress bar is gone once loading has finished.
        assertTrue(rows.none { it.findViewById<CheckBox>(R.id.item_check).isChecked })
        assertEquals(View.GONE, a.findViewById<View>(R.id.fast_am_progress).visibility)
    }

    @Test
    fun uninstallSelectedOneAfterAnother() {
        val a = openList()
        // Clicking a row toggles its checkbox, so every row is selected before the action button
        // is pressed.
        a.rows().forEach { it.performClick() }
        idle()
        assertTrue(a.rows().all { it.findViewById<CheckBox>(R.id.item_check).isChecked })
        a.findViewById<View>(R.id.app_manager_action).performClick()
        idle()

        // Takes the next started activity and returns the package from its package: URI, e.g.
        // package:com.example.alpha gives com.example.alpha.
        fun nextUninstall(): String {
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_DELETE, intent.action)
            assertEquals("package", intent.data!!.scheme)
            return intent.data!!.schemeSpecificPart
        }
        // Reports one removal as the system would. single() also requires exactly one registered
        // receiver to match ACTION_PACKAGE_REMOVED with a package: URI.
        fun removed(pkg: String) {
            val intent = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg"))
            // Delivered as Android does to a receiver registered on the activity: with the activity
            // as context (Robolectric's sendBroadcast would pass the activity's base ContextImpl).
            shadowOf(a.application).registeredReceivers.single { it.intentFilter.match(a.contentResolver, intent, false, "t") >= 0 }
                .broadcastReceiver.onReceive(a, intent)
            idle()
        }
        // Only one delete intent exists until a removal is reported. The order of the two apps
        // isn't fixed, so second is whichever one first is not.
        val first = nextUninstall()
        val second = listOf("com.example.alpha", "com.example.beta").single { it != first }
        removed(first)
        // After the first removal the list keeps only the other app, and the next delete intent
        // names that app.
        assertEquals(listOf(second), a.rows().map { it.text(R.id.desc) })
        assertEquals(second, nextUninstall())
        removed(second)
        // After the last removal nothing is pending and no further activity is started.
        assertTrue(a.rows().isEmpty() && AppUninstaller.pendingPackages.isEmpty())
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
