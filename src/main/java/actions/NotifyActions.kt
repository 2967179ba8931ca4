/*
 * Posts one of four tool reminders, chosen by turn number. perform picks a Tool from the table,
 * wraps an intent to RootActivity2 carrying the tool's destination in a PendingIntent, and has
 * NotificationHelper build the view and post it on "FAST-TIPS-CHANNEL".
 */
package actions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.notify.NotificationHelper
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2

object NotifyActions {

    /**
     * Resource ids only: nav destination, title and body strings, icon drawable and button label.
     */
    private class Tool(val destination: Int, val title: Int, val text: Int, val icon: Int, val action: Int)

    /**
     * Array order fixes the turn numbers: 0 clean, 1 boost, 2 battery, 3 big file.
     */
    private val tools = arrayOf(
        Tool(R.id.fastCleanFragment, R.string.notify_clean_title, R.string.notify_clean_desc, R.drawable.notify_ic_clean, R.string.notify_clean_action),
        Tool(R.id.boostPhoneFragment, R.string.notify_boost_title, R.string.notify_boost_desc, R.drawable.notify_ic_boost, R.string.notify_boost_action),
        Tool(R.id.batteryFragment, R.string.notify_battery_title, R.string.notify_battery_desc, R.drawable.notify_ic_battery, R.string.notify_battery_action),
        Tool(R.id.scanBigFileFragment, R.string.notify_bigfile_title, R.string.notify_bigfile_desc, R.drawable.notify_ic_bigfile, R.string.notify_bigfile_action)
    )

    /** How many actions there are; perform takes 0 until this. */
    val count get() = tools.size

    /**
     * Posts the reminder of tool number [action]. Its notification id is the tool's nav destination
     * id, which its action also hands to RootActivity2 to navigate there.
     */
    @JvmStatic
    fun perform(context: Context, action: Int) {
        // An action outside 0 until count throws ArrayIndexOutOfBoundsException.
        val tool = tools[action]
        // A non-activity context, such as a service, can only start an activity with NEW_TASK.
        val intent = Intent(context, RootActivity2::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(RootActivity2.NOTIFY_ACTION, tool.destination)
        // The intents differ only in extras, which intent matching ignores, so the destination as
        // request code keeps one PendingIntent per tool instead of one shared one whose extra the
        // last post overwrites.
        val pendingIntent = PendingIntent.getActivity(context, tool.destination, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val views = NotificationHelper.createNotificationView(tool.destination, pendingIntent,
            context.getString(tool.title), context.getString(tool.text), tool.icon, context.getString(tool.action))
        NotificationHelper.showNotification(context, tool.destination, "FAST-TIPS-CHANNEL", views, pendingIntent, true, true)
    }
}
