// Stand-in for Google Mobile Ads internals (compile-level only): the SDK's main-thread handler.
package com.google.android.gms.ads.internal.util

import android.os.Handler
import android.os.Looper

object g_2 {
    @JvmField val i = Handler(Looper.getMainLooper())
}
