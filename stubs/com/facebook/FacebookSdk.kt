// Stand-in for the Facebook SDK's FacebookSdk (analytics): keeps the debug flag (h_3) and the logging behaviours added (b); sends nothing.
package com.facebook

object FacebookSdk {
    @JvmField
    var h_3 = false
    private val loggingBehaviors = HashSet<LoggingBehavior>()

    @JvmStatic
    fun b(behavior: LoggingBehavior) {
        loggingBehaviors.add(behavior)
    }
}
