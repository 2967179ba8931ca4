// Stand-in for Facebook SDK internals: Utility (compile-level only).
package com.facebook.internal

import android.content.Context

object Utility {
    fun isDataProcessingRestricted(): Boolean = false
    fun getAppName(context: Context): String? = null
}
