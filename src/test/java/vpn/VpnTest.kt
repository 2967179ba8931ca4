package vpn

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preference.DataStore
import app.vpn.VPNViewModel
import app.vpn.VpnFragmentArgs
import com.booster.fast.cleaner.tool.R
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.connection.StateButton.ConnectionState
import com.ralrobex.all.page.connection.VPNFragment
import com.ralrobex.all.page.connection.VSelectPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import testing.idle
import testing.nav
import testing.page
import testing.startApp

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    /**
     * Puts both live values and VPNViewModel.selectedProfile back before each test, because
     * toggleRule forces the state and ends with it Connected, and defaultRoutePicksAStoredProfile
     * sets a concrete route.
     */
    @Before
    fun reset() {
        RootActivity2.stateLive.value = State.Idle
        RootActivity2.defaultRouteLive.value = RootActivity2.defaultRoute
        VPNViewModel.selectedProfile = RootActivity2.defaultRoute
    }

    /** Starts the app and opens the VPN page; [granted] answers the system VPN permission. */
    private fun openVpn(granted: Boolean = true): RootActivity2 {
        // A null result from VpnService.prepare means the permission is already held, so a click
        // can connect at once; when granted is false the shadow keeps its own result and the
        // denied test answers the permission request that the page starts.
        if (granted) ShadowVpnService.setPrepareResult(null)
        val activity = startApp()
        // Navigates straight to the VPN destination with default arguments; idle then lets the
        // fragment transaction run so that page is the VPNFragment.
        activity.nav.navigate(R.id.VPNFragment, VpnFragmentArgs.Builder().build().toBundle())
        idle()
        return activity
    }

    /**
     * Throws ClassCastException when another destination, such as endFragment, is on top, which is
     * why the tests pop back before using it.
     */
    private val RootActivity2.vpn get() = page as VPNFragment

    /**
     * Collects the text of each visible TextView under view, depth first in child order; a group
     * that is not VISIBLE hides all of its descendants, and buttons count because they are
     * TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * The resource id that the state icon's drawable was created from, as Robolectric records it,
     * so the tests can tell the connecting and disconnecting images apart.
     */
    private fun RootActivity2.spinner() = shadowOf(findViewById<ImageView>(R.id.btn_ic).drawable).createdFromResId

    /**
     * True only when some visible text under the navigation host equals the whole string, since
     * List.contains compares whole texts; a longer label that merely includes it does not match.
     */
    private fun RootActivity2.shows(text: Int) = texts(findViewById(R.id.nav_host)).contains(getString(text))

    @Test
    fun connectThenDisconnect() {
        val activity = openVpn()
        activity.findViewById<View>(R.id.state_btn).performClick()
        // The state is already Connecting when the click returns, before any idle; Connected comes
        // only after the clock is advanced.
        assertEquals(State.Connecting, RootActivity2.stateLive.value)
        assertEquals(ConnectionState.LOADING, activity.vpn.vpnFragmentBinding.stateBtn.state)
        assertEquals(R.mipmap.ic_connecting, activity.spinner())
        idle(6000)
        assertEquals(State.Connected, RootActivity2.stateLive.value)
        assertEquals(R.id.endFragment, activity.nav.currentDestination!!.id)
        assertTrue(activity.shows(R.string.v_state_connectec))
        // The profile used for the connection must be stored in the profile table under
        // DataStore.profileId.
        assertTrue(PrivateDatabase.profileDao.list().any { it.id == DataStore.profileId })

        activity.nav.popBackStack()
        idle()
        // Back on the VPN page the button shows ON, so the next click stops the service.
        assertEquals(ConnectionState.ON, activity.vpn.vpnFragmentBinding.stateBtn.state)
        activity.findViewById<View>(R.id.state_btn).performClick()
        assertEquals(State.Stopping, RootActivity2.stateLive.value)
        assertEquals(R.mipmap.ic_disconnecting, activity.spinner())
        idle(6000)
        assertEquals(State.Stopped, RootActivity2.stateLive.value)
        // Stopping also ends on endFragment, this time with the not-connected text, and popping
        // back shows the button OFF.
        assertEquals(R.id.endFragment, activity.nav.currentDestination!!.id)
        assertTrue(activity.shows(R.string.not_connected))
        activity.nav.popBackStack()
        idle()
        assertEquals(ConnectionState.OFF, activity.vpn.vpnFragmentBinding.stateBtn.state)
    }

    @Test
    fun serverPageListsProfilesAndChoosesOne() {
        val activity = openVpn()
        activity.findViewById<View>(R.id.serv_icon).performClick()
        idle()
        val page = activity.page as VSelectPage
        val profiles = PrivateDatabase.profileDao.list()
        // the seeded two (other tests of this class may have stored more)
        assertEquals(2, profiles.count { it.name == "New York" })
        val root = page.pageSelectServBinding.root as ViewGroup
        // v_default must come before vpn_list among the page root's children.
        assertTrue(root.indexOfChild(root.findViewById(R.id.v_default)) < root.indexOfChild(root.findViewById(R.id.vpn_list)))
        val list = root.findViewById<RecyclerView>(R.id.vpn_list)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // Laying the list out at a fixed 1080 by 1920 makes the RecyclerView create its rows now;
        // only rows that fit are created, so this size has to hold every stored profile for the
        // comparison below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Rows must follow the order that profileDao.list returns, and every row view must be a
        // TextView holding one profile name.
        assertEquals(profiles.map { it.name }, (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        // Row 1 stands for profiles[1] because of the order checked just above; choosing it
        // returns to the VPN page, which shows the name before any further clock time.
        list.getChildAt(1).performClick()
        idle()
        assertEquals(profiles[1].name, activity.vpn.vpnFragmentBinding.sevName.text.toString())
        // a new server connects to it
        idle(6000)
        // The choice is saved as DataStore.profileId.
        assertEquals(profiles[1].id, DataStore.profileId)
        assertEquals(State.Connected, RootActivity2.stateLive.value)
    }

    @Test
    fun deniedPermissionConnectsNothing() {
        val activity = openVpn(granted = false)
        activity.findViewById<View>(R.id.state_btn).performClick()
        val shadow = shadowOf(activity)
        // The click started the system permission request for a result, and answering it with
        // RESULT_CANCELED plays a user who declines; nextStartedActivityForResult is null when
        // nothing was started, and the test then fails here.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle(6000)
        // Even after six seconds nothing has started: the state stays Idle, a toast reports the
        // denial and the page does not navigate.
        assertEquals(State.Idle, RootActivity2.stateLive.value)
        assertEquals(activity.getString(R.string.vpn_permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.VPNFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun toggleRule() {
        val vpn = openVpn().vpn
        // Forces the state, clears connectRequested, runs one toggle and returns the state and
        // flag it left, so each pair shows the effect of that single call.
        fun toggle(from: State, start: Boolean): Pair<State?, Boolean> {
            RootActivity2.stateLive.value = from
            vpn.connectRequested = false
            VPNFragment.toggleConnection(vpn, start)
            return RootActivity2.stateLive.value to vpn.connectRequested
        }
        // With start false, a Connected service is stopped with no new request, while Idle or
        // Stopped starts one and sets the flag.
        assertEquals(State.Stopping to false, toggle(State.Connected, false))
        assertEquals(State.Connecting to true, toggle(State.Idle, false))
        assertEquals(State.Connecting to true, toggle(State.Stopped, false))
        // a server switch stops first, then starts again
        assertEquals(State.Stopping to true, toggle(State.Connected, true))
        // Within 300 ms of looper clock the stop and the requested start both finish, and the
        // state ends Connected.
        idle(300)
        assertEquals(State.Connected, RootActivity2.stateLive.value)
    }

    @Test
    fun defaultRoutePicksAStoredProfile() {
        startApp()
        val ids = PrivateDatabase.profileDao.list().map { it.id }.toSet()
        // Thirty picks with the default route must together hit every stored profile id and no
        // other; with two stored profiles, for example, both ids must appear among the thirty
        // DataStore.profileId values.
        val picked = (1..30).map {
            VPNViewModel().selectAvaVpn(false, false)
            idle()
            DataStore.profileId
        }.toSet()
        assertEquals(ids, picked)

        // a chosen server that is not stored yet is stored as chosen
        RootActivity2.defaultRouteLive.value = Profile(id = 99, name = "Tokyo", host = "198.51.100.7", remotePort = 443)
        VPNViewModel().selectAvaVpn(false, false)
        idle()
        val stored = PrivateDatabase.profileDao.get(DataStore.profileId)!!
        // Only name and host are compared, so the stored row's id need not be 99.
        assertEquals("Tokyo" to "198.51.100.7", stored.name to stored.host)
    }
}
