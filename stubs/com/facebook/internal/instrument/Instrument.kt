// Stand-in for Facebook SDK internals: InstrumentData, the ANR report file filter, InstrumentUtility (compile-level only).
package com.facebook.internal.instrument

import com.facebook.GraphRequest
import java.io.File
import java.io.FilenameFilter
import org.json.JSONArray

class InstrumentData(cause: String?, stack: String?, marker: Any?) {
    val filename: String? = null
    fun compareTo(other: InstrumentData): Int = 0
    fun isValid(): Boolean = false
    fun save() {}

    object Builder {
        fun load(file: File): InstrumentData = InstrumentData(null, null, null)
    }
}

object AnrReportFilter : FilenameFilter {
    /**
     * Accepts no file here; the SDK's filter matches its ANR report file names.
     */
    override fun accept(dir: File?, name: String?): Boolean = false
}

object InstrumentUtility {
    fun deleteFile(name: String?): Boolean = false
    fun getInstrumentReportDir(): File? = null
    fun isSDKRelatedThread(thread: Thread): Boolean = false
    fun sendReports(graphPath: String, reports: JSONArray, callback: GraphRequest.Callback) {}
}
