package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import h5.c_2
import h5.j_2
import org.json.JSONArray
import t4.m_2
import java.util.concurrent.Executors

/**
 * 异常检测
 */
object AnrDetector {

    private val uid = Process.myUid()

    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    private object AnrCheckTask : Runnable {
        override fun run() {
            if (k5.a_2.b(this)) return
            // Exceptions end the run silently; other throwables are passed to k5.a_2.a.
            try {
                val am = m_2.c().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkAnr(am)
            } catch (e: Exception) {
            } catch (t: Throwable) {
                k5.a_2.a(t, this)
            }
        }
    }

    private val checkRunnable = AnrCheckTask

    /**
     * Last reported main-thread stack as JSON; an identical stack is never reported twice.
     */
    private var lastAnrStack: String = ""

    @JvmStatic
    fun checkAnr(manager: ActivityManager) {
        if (k5.a_2.b(AnrDetector::class.java)) return
        try {
            // Android returns null when no process is in an error state.
            val processesInErrorState = manager.processesInErrorState ?: return
            for (errorRst in processesInErrorState) {
                // Only not-responding entries that carry this app's uid count.
                if (errorRst.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && errorRst.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val jsonArray = JSONArray()
                    for (stackTraceElement in mainThread.stackTrace) {
                        jsonArray.put(stackTraceElement.toString())
                    }
                    val stack = jsonArray.toString()
                    if (stack != lastAnrStack) {
                        // If j_2.c returns false, lastAnrStack stays unchanged, so the same stack
                        // is checked again next run.
                        if (!j_2.c(mainThread)) continue
                        lastAnrStack = stack
                        c_2(
                            errorRst.shortMsg,
                            stack,
                            null
                        ).c()
                    }
                }
            }
        } catch (t: Throwable) {
            k5.a_2.a(t, AnrDetector::class.java)
        }
    }
}
