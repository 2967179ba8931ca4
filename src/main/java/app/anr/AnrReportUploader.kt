package app.anr

import com.facebook.internal.x_2
import h5.c_2
import h5.g_2
import h5.j_2
import org.json.JSONArray
import org.json.JSONException
import t4.q_2
import t4.v_2
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {

    private val reportSending = AtomicBoolean(false)

    @JvmStatic
    fun uploadReports() {
        if (k5.a_2.b(AnrReportUploader::class.java)) return
        try {
            if (!x_2.C()) {
                val reportFiles = j_2.b()?.listFiles(g_2)
                    ?: emptyArray()
                // Reports whose b() returns false are dropped before sorting.
                val reports = reportFiles.map {
                    c_2.a_2.a(
                        it
                    )
                }.filter {
                    it.b()
                }
                val sendingReports = reports.sortedWith(ReportComparator).take(5)

                val array = JSONArray()

                // At most five reports go into one upload; fewer are sent when fewer exist.
                for (i in 0 until (sendingReports.size.coerceAtMost(5))) {
                    array.put(sendingReports[i])
                }

                j_2.e("anr_reports", array, object :
                    q_2.b_2 {
                    override fun b(response: v_2) {
                        // A missing success field throws JSONException, which ends the callback
                        // without deleting anything.
                        try {
                            if (response.d != null) {
                                return
                            }
                            val success = response.a?.getBoolean("success")
                            if (success == true) {
                                for (report in sendingReports) {
                                    j_2.a(report.a)
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    }
                })
            }
        } catch (t: Throwable) {
            k5.a_2.a(t, AnrReportUploader::class.java)
        }
    }

    /**
     * Ordering is delegated to c_2.a, and the first five in this order are sent.
     */
    object ReportComparator : Comparator<c_2> {
        override fun compare(o1: c_2, o2: c_2): Int {
            return o1.a(o2)
        }
    }
}
