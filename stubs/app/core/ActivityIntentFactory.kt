// Stand-in for the shadowsocks core's configureIntent: the PendingIntent that brings the given activity to the front.
package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

class ActivityIntentFactory(private val activity: KClass<*>) : (Context) -> PendingIntent {
    override fun invoke(context: Context): PendingIntent = PendingIntent.getActivity(context, 0,
        Intent(context, activity.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE)
}
