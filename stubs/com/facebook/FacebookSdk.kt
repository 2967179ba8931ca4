// Stand-in for the Facebook SDK's FacebookSdk (analytics): keeps the debug flag and the logging behaviours added; sends nothing. Its application context is the app.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var isDebugEnabled = false
    private val loggingBehaviors = HashSet<LoggingBehavior>()

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
        isDebugEnabled = enabled
    }

    @JvmStatic
    fun addLoggingBehavior(behavior: LoggingBehavior) {
        loggingBehaviors.add(behavior)
    }

    @JvmStatic
    fun getApplicationContext(): Context = app.core.AppHolder.app
}
