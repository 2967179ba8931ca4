// Stand-in for Facebook SDK internals: Utility (compile-level only).
package com.facebook.internal

import android.content.Context

object x_2 {
    fun C(): Boolean = false
    fun m(context: Context): String? = null
}
