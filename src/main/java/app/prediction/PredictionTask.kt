/*
 * Runs one on-device event prediction as a Runnable. It turns the payload and the lowercased app
 * name into features, then builds a query from the event name and the owner's model key. The first
 * predicted label is saved under storageKey and is forwarded unless it is "other".
 */
package app.prediction

import com.facebook.FacebookSdk
import com.facebook.internal.Utility

import crashshield.CrashShield

import ml.Inference

import org.json.JSONObject

import java.util.Locale

class PredictionTask(
    val owner: PredictionManager,
    val payload: JSONObject,
    val eventName: String,
    val storageKey: String,
) : Runnable {
	override fun run() {
		// Does nothing when CrashShield has already flagged this task.
		if (CrashShield.isObjectCrashing(this)) return
		try {
			var localeStr =
				(Utility.getAppName(FacebookSdk.getApplicationContext()) as String)
					.lowercase(Locale.getDefault())
			val features =
				PredictionUtils.toFeatures(payload, localeStr)
			// The model key becomes null if PredictionManager is flagged or if reading it throws;
			// a thrown error is reported to CrashShield.
			val modelKey = if (CrashShield.isObjectCrashing(PredictionManager::class.java)) null else try {
				owner.modelKey
			} catch (thr: Throwable) {
				CrashShield.handleThrowable(thr, PredictionManager::class.java)
				null
			}
			val text = PredictionUtils.buildQuery(eventName, modelKey, localeStr)
			// Null features end the task before inference, so nothing is saved.
			if (features == null) return
			val predictions =
				Inference.run(Inference.Model.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(text))
					?: return
			val event = predictions[0]
			PredictionStore.save(storageKey, event)
			if (event != "other") {
				PredictionManager.send(event, eventName, features)
			}
		} catch (ignored: Exception) {
		} catch (thr: Throwable) {
			CrashShield.handleThrowable(thr, this)
		}
	}
}
