package com.ralrobex.all.helper.notifacation

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import actions.NotifyActions
import app.cache.FastCleanPrefs
import app.tasks.ActionRunnable
import app.tasks.MultiTaskRunnable
import receivers.LifecycleReceiver
import java.util.Stack
import kotlin.concurrent.thread

/**
 * Checks every minute (and when the user unlocks the device) whether a tool reminder is due:
 * more than [threshold] ms since the last one and the device not busy (MultiTaskRunnable kind 1).
 * A due reminder is posted by [actionTask] [delay] ms later.
 */
class FastNotifyBarServer : Service() {

    companion object {
        /** Registered for ACTION_USER_PRESENT while the service runs. */
        lateinit var lifecycleReceiver: LifecycleReceiver
    }

    @JvmField
    var threshold = 60 * 60 * 1000L

    @JvmField
    var delay = 3000L

    @JvmField
    val actionTask = lazy { ActionTask(this) }

    private val handler = Handler(Looper.getMainLooper())
    private val check = MultiTaskRunnable(this)

    override fun onCreate() {
        super.onCreate()
        lifecycleReceiver = LifecycleReceiver(check)
        registerReceiver(lifecycleReceiver, IntentFilter(Intent.ACTION_USER_PRESENT))
        refresh()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        handler.removeCallbacks(check)
        unregisterReceiver(lifecycleReceiver)
        super.onDestroy()
    }

    /** Schedules the next check a minute from now, replacing one already scheduled. */
    fun refresh() {
        handler.removeCallbacks(check)
        handler.postDelayed(check, 60 * 1000L)
    }

    /** Queues the next tool in turn and performs the queue off the main thread (ActionRunnable kind 1). */
    inner class ActionTask(@JvmField val context: Context) : Runnable {
        @JvmField
        val taskActions = Stack<Number>()

        override fun run() {
            val prefs = FastCleanPrefs.getInstance(context)
            val action = prefs.getInt("NEXT-NOTIFY_ACTION") % NotifyActions.count
            prefs.putInt("NEXT-NOTIFY_ACTION", action + 1)
            taskActions.push(action)
            thread { ActionRunnable(this, this@FastNotifyBarServer).run() }
        }
    }
}
