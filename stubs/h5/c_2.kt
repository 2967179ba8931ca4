// Stand-in for Facebook SDK internals: InstrumentData (c_2), ANR report file filter (g_2), InstrumentUtility (j_2) (compile-level only).
package h5

import java.io.File
import java.io.FilenameFilter
import org.json.JSONArray
import t4.q_2

class c_2(cause: String?, stack: String?, marker: Any?) {
    val a: String? = null
    fun a(other: c_2): Int = 0
    fun b(): Boolean = false
    fun c() {}

    companion object a_2 {
        fun a(file: File): c_2 = c_2(null, null, null)
    }
}

object g_2 : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean = false
}

object j_2 {
    fun a(name: String?): Boolean = false
    fun b(): File? = null
    fun c(thread: Thread): Boolean = false
    fun e(graphPath: String, reports: JSONArray, callback: q_2.b_2) {}
}
