package app.splash

import android.os.Bundle

/** Launch screen arguments: where the start came from and the page to open after it. */
class LaunchFragmentArgs(val source: Int, val target: Int) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LaunchFragmentArgs(bundle.getInt("source"), bundle.getInt("target"))
    }
}
