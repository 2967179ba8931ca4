package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.cache.FastCleanPrefs

object NotificationHelper {

    init {
        // Channels exist only from API 26; posting to a channel id that was never created shows
        // nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("FAST-TIPS-CHANNEL", "FAST-TIPS", NotificationManager.IMPORTANCE_HIGH)
            NotificationManagerCompat.from(FastApp.getInstance())
                .createNotificationChannel(channel)
        }
    }


    fun createNotificationView(id: Int, pendingIntent: PendingIntent, title: String, text: String, imageid : Int, actionText : String): RemoteViews {
        val flags = when {
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // only there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or  PendingIntent.FLAG_IMMUTABLE
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        val packageName: String = FastApp.getInstance().packageName
        val views = RemoteViews(packageName, R.layout.fast_normal_notify)

        views.setTextViewText(R.id.notify_title, title)
        views.setTextViewText(R.id.notify_desc, text)
        views.setImageViewResource(R.id.notify_icon, imageid)
        views.setTextViewText(R.id.notify_action, actionText)

        // The action button and the whole layout fire the same caller-supplied intent.
        views.setOnClickPendingIntent(R.id.notify_action, pendingIntent)
        views.setOnClickPendingIntent(R.id.notify_nomal_ly, pendingIntent)
        val intent = Intent("test.tt").setPackage(packageName)
        intent.putExtra("no_id", id)
        // Extras don't make PendingIntents distinct, so the request code is the notification id:
        // each close button keeps its own "no_id" under FLAG_UPDATE_CURRENT.
        val closeIntent = PendingIntent.getBroadcast(FastApp.getInstance(), id, intent, flags)
        views.setOnClickPendingIntent(R.id.notify_close, closeIntent);
        return views;
    }

    fun showNotification(context: Context,   id: Int, channelid: String, contentView: RemoteViews, pendingIntent: PendingIntent, isshowright: Boolean, autoCancel: Boolean) {
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationCompatBuilder = NotificationCompat.Builder(context, channelid)
        notificationCompatBuilder.setSmallIcon(R.mipmap.fast_launcher)
        notificationCompatBuilder.setPriority(if (isshowright) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
        FastCleanPrefs.getInstance(context)
        val userShow =
            FastCleanPrefs.getInstance(FastApp.getInstance()).getString("fast_user_show", "off")
        // Applies when the stored value is "on", or "refer" on a non-organic install; an unset
        // value reads as "off" and skips this.
        if ((userShow == "on" || userShow == "refer" && FastApp.isNonOrganicInstall())
        ) {
            notificationCompatBuilder.setFullScreenIntent(null, isshowright)
        }
        notificationCompatBuilder.setContentIntent(null)
        notificationCompatBuilder.setCustomContentView(contentView)
        notificationCompatBuilder.setAutoCancel(autoCancel)
        val notification = notificationCompatBuilder.build();
        if (isshowright) {
            // Adds ongoing to the flags already set (auto-cancel, high priority).
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        }
        val side = notification.extras
        // With the side-channel extra set, the notification goes through the enqueue path, and any
        // copy posted directly under the same id is cancelled.
        if (side != null && side.getBoolean("android.support.useSideChannel")) {
            notificationManager.notify(null, id, notification)
        } else {
            notificationManager.notify(null, id, notification)
		}
    }
}
