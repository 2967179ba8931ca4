// Stand-in for Google Analytics for Firebase measurement internals (compile-level only).
package com.google.android.gms.measurement.internal

import analytics.ConfigValues
import analytics.MeasurementLog

open class f_2 { @JvmField var b: Any? = null }

class e_2 {
    @JvmField var g: ConfigValues? = null
    fun p() = b_2()
    fun d() = MeasurementLog()
}

class b_2 { @JvmField var q: String? = null; fun o() {}; fun m(): String? = null }
