// Stand-in for Facebook SDK internals: suggested-events ViewOnClickListener, FeatureExtractor, PredictionHistoryManager (compile-level only).
package app.prediction

import org.json.JSONObject

class PredictionManager {
    val modelKey: String? = null

    companion object {
        fun send(event: String, buttonText: String, dense: FloatArray) {}
    }
}

object PredictionUtils {
    fun toFeatures(viewData: JSONObject, appName: String): FloatArray? = null
    /**
     * Always empty in this stub, while the Facebook SDK's FeatureExtractor builds this text from
     * the app, activity and button names.
     */
    fun buildQuery(buttonText: String, activityName: String?, appName: String): String = ""
}

object PredictionStore {
    fun save(pathId: String, event: String) {}
}
