package app.notify

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import d0.l_2
import d0.p_2
import app.cache.FastCleanPrefs

object NotificationHelper {

    init {
        // Channels exist only from API 26; posting to a channel id that was never created shows
        // nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("FAST-TIPS-CHANNEL", "FAST-TIPS", 4)
            p_2(FastApp.getInstance())
                .b_5.createNotificationChannel(channel)
        }
    }


    fun createNotificationView(id: Int, pendingIntent: PendingIntent, title: String, text: String, imageid : Int, actionText : String): RemoteViews {
        val requestCodes = when {
            // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
            // only there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or  PendingIntent.FLAG_MUTABLE
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        val packages: String = FastApp.getInstance().packageName
        val views = RemoteViews(packages, R.layout.fast_normal_notify)

        views.setTextViewText(R.id.notify_title, title)
        views.setTextViewText(R.id.notify_desc, text)
        views.setImageViewResource(R.id.notify_icon, imageid)
        views.setTextViewText(R.id.notify_action, actionText)

        // The action button and the whole layout fire the same caller-supplied intent.
        views.setOnClickPendingIntent(R.id.notify_action, pendingIntent)
        views.setOnClickPendingIntent(R.id.notify_nomal_ly, pendingIntent)
        val intent = Intent("test.tt")
        intent.putExtra("no_id", id)
        // The request code is fixed and extras don't make PendingIntents distinct, so with
        // FLAG_UPDATE_CURRENT each call replaces the "no_id" seen by earlier close buttons too.
        val pendingcolseIntent = PendingIntent.getBroadcast(FastApp.getInstance(), 1998, intent, requestCodes)
        views.setOnClickPendingIntent(R.id.notify_close, pendingcolseIntent);
        return views;
    }

    fun showNotification(context: Context,   id: Int, channelid: String, rv: RemoteViews, pendingIntent: PendingIntent, isshowright: Boolean, isrightCancle: Boolean) {
        val notificationManager = p_2(context)
        val notificationCompatBuilder = l_2(context, channelid)
        notificationCompatBuilder.A.icon = R.mipmap.fast_launcher
        notificationCompatBuilder.k = if (isshowright) 1 else 0
        FastCleanPrefs.getInstance(context)
        val userShow =
            FastCleanPrefs.getInstance(FastApp.getInstance()).getString("fast_user_show", "off")
        // Applies when the stored value is "on", or "refer" on a non-organic install; an unset
        // value reads as "off" and skips this.
        if ((userShow == "on" || userShow == "refer" && !FastCleanPrefs.getInstance(
                FastApp.getInstance()
            ).isOrganicInstall())
        ) {
            notificationCompatBuilder.h = null
            notificationCompatBuilder.e(0x80,isshowright)
        }
        notificationCompatBuilder.g = null
        notificationCompatBuilder.w = rv
        notificationCompatBuilder.e(0x10,isrightCancle)
        val notification = notificationCompatBuilder.a();
        if (isshowright) {
            // Assignment replaces the notification's whole flags field rather than adding to it.
            notification.flags = 2
        }
        val side = notification.extras
        // With the side-channel extra set, the notification goes through the enqueue path, and any
        // copy posted directly under the same id is cancelled.
        if (side != null && side.getBoolean("android.support.useSideChannel")) {
            val enqueue = p_2.a_2(context.packageName, id, null, notification)
            notificationManager.b(enqueue)
            notificationManager.b_5.cancel(null, id)
        } else {
            notificationManager.b_5.notify(null, id, notification)
		}
    }
}
