package testing

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.cache.FastCleanPrefs
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper for [ms] of its clock, in small steps so that posted work runs in order. */
fun idle(ms: Long = 100) {
    var left = ms
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
        left -= 100
    } while (left > 0)
}

/** Idles until [done] holds, letting worker threads run between steps; fails after [ms]. */
fun idleUntil(ms: Long = 20_000, done: () -> Boolean) {
    var waited = 0L
    while (!done()) {
        check(waited < ms) { "condition not met after $ms ms" }
        Thread.sleep(5)
        idle(100)
        waited += 100
    }
}

/** Starts the app's launcher activity and waits until the launch screen has left. */
fun startApp(): RootActivity2 = startAppController().get()

/** startApp, returning the controller for tests that pause and resume the activity (leaving for a settings page). */
fun startAppController(): ActivityController<RootActivity2> {
    FastCleanPrefs::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    val controller = Robolectric.buildActivity(RootActivity2::class.java).setup()
    idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) == null }
    return controller
}

val RootActivity2.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

/** The fragment that the navigation host shows now. */
val RootActivity2.page
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
