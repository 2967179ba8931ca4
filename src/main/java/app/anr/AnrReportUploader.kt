/*
 * Uploads saved ANR reports under "anr_reports" unless data processing is restricted. Files in the
 * instrument report dir that match AnrReportFilter are loaded and checked for validity. The valid
 * ones are sorted by ReportComparator, and at most five are sent in one JSON array. Their files
 * are deleted only when the response has no error and "success" is true. Otherwise they stay on
 * disk for a later upload.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.AnrReportFilter
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import crashshield.CrashShield
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {

    private val reportSending = AtomicBoolean(false)

    @JvmStatic
    fun uploadReports() {
        if (CrashShield.isObjectCrashing(AnrReportUploader::class.java)) return
        try {
            if (!Utility.isDataProcessingRestricted()) {
                // A missing report dir yields an empty array rather than null.
                val reportFiles = InstrumentUtility.getInstrumentReportDir()?.listFiles(AnrReportFilter)
                    ?: emptyArray()
                // Reports that are not valid are dropped before sorting.
                val reports = reportFiles.map {
                    InstrumentData.Builder.load(
                        it
                    )
                }.filter {
                    it.isValid()
                }
                val sendingReports = reports.sortedWith(ReportComparator).take(5)

                val array = JSONArray()

                // The bound is capped at five, matching the take(5) above.
                for (i in 0 until (sendingReports.size.coerceAtMost(5))) {
                    array.put(sendingReports[i])
                }

                InstrumentUtility.sendReports("anr_reports", array, object :
                    GraphRequest.Callback {
                    override fun onCompleted(response: GraphResponse) {
                        try {
                            // On an error response no file is deleted, so the same reports can be
                            // sent again next time.
                            if (response.error != null) {
                                return
                            }
                            // A missing JSON body gives null, which skips deletion. A body without
                            // a boolean "success" throws a JSONException, which the catch below
                            // swallows, keeping the files.
                            val success = response.jsonObject?.getBoolean("success")
                            if (success == true) {
                                for (report in sendingReports) {
                                    // Only the files of the reports in this batch are removed.
                                    // Reports beyond the first five remain.
                                    InstrumentUtility.deleteFile(report.filename)
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    }
                })
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrReportUploader::class.java)
        }
    }

    /**
     * Ordering is delegated to InstrumentData.compareTo, and the first five in this order are sent.
     */
    object ReportComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return o1.compareTo(o2)
        }
    }
}
