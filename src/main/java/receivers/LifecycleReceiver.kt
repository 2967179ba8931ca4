package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Runs the reminder [check] when the user unlocks the device, the moment it stops being busy. */
class LifecycleReceiver(private val check: Runnable) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        check.run()
    }
}
