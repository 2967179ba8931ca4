// Stand-in for the Facebook SDK's LoggingBehavior: the values FastApp adds.
package com.facebook

enum class LoggingBehavior {
    APP_EVENTS, DEVELOPER_ERRORS, REQUESTS
}
