package example

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in its host: FastApp and the launcher activity under Robolectric. It lets the
 * launch screen finish, then prints what the home screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // App start-up first: the remote-config fetch completes on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(RootActivity2::class.java).setup().get()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        println("launch screen still shown: ${activity.supportFragmentManager.findFragmentById(R.id.container) != null}")
        val home = activity.findViewById<View>(R.id.nav_host)
        println("Home screen:")
        show(home, "")
    }

    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.text}")
        if (view is ViewGroup && name.startsWith("home_")) println("${indent}tile $name:")
        val inner = if (name.startsWith("home_")) "$indent  " else indent
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), inner)
    }
}
