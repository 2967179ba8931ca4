/*
 * Watches for this app's process being reported by the ActivityManager as not responding, and
 * saves the main thread's stack as an instrument report. AnrCheckTask gets the ActivityManager
 * from the SDK's application context and hands it to checkAnr. Both steps skip their work once
 * CrashShield flags them as crashing, and send failures to CrashShield. checkAnr turns the main
 * thread's stack into a JSON array string. It saves that string only when it differs from
 * lastAnrStack and the thread is SDK-related. lastAnrStack is shared across runs, so a repeated
 * stack is saved only once.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import crashshield.CrashShield
import org.json.JSONArray
import java.util.concurrent.Executors

/**
 * 异常检测
 */
object AnrDetector {

    /**
     * Matched against each error entry's uid, so only ANRs of this app's process are handled.
     */
    private val uid = Process.myUid()

    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    private object AnrCheckTask : Runnable {
        override fun run() {
            if (CrashShield.isObjectCrashing(this)) return
            // Exceptions end the run silently; other throwables are passed to CrashShield.
            try {
                val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkAnr(am)
            } catch (e: Exception) {
            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, this)
            }
        }
    }

    private val checkRunnable = AnrCheckTask

    private var lastAnrStack: String = ""

    @JvmStatic
    fun checkAnr(manager: ActivityManager) {
        if (CrashShield.isObjectCrashing(AnrDetector::class.java)) return
        try {
            // A null list means no process is in an error state, so the check ends here.
            val processesInErrorState = manager.processesInErrorState ?: return
            for (errorRst in processesInErrorState) {
                if (errorRst.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && errorRst.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val jsonArray = JSONArray()
                    for (stackTraceElement in mainThread.stackTrace) {
                        jsonArray.put(stackTraceElement.toString())
                    }
                    // For frames a and b, the stack becomes a JSON array of two strings. Comparing
                    // these strings detects a repeat.
                    val stack = jsonArray.toString()
                    if (stack != lastAnrStack) {
                        // If isSDKRelatedThread returns false, lastAnrStack stays unchanged, so the same stack
                        // is checked again next run.
                        if (!InstrumentUtility.isSDKRelatedThread(mainThread)) continue
                        lastAnrStack = stack
                        InstrumentData(
                            errorRst.shortMsg,
                            stack,
                            null
                        ).save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
