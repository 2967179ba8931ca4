// Stand-in for Firebase Remote Config: fetchAndActivate reads key/value pairs from the JSON object file named by the system property fast.remote.config (no network); without it there are no remote values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private var active = emptyMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Completes within the call: true when the file's values were made active, false when no file is named. */
    fun fetchAndActivate(): Task<Boolean> = TaskCompletionSource<Boolean>().apply {
        val path = System.getProperty("fast.remote.config")
        try {
            if (path == null) {
                setResult(false)
            } else {
                val json = JSONObject(File(path).readText())
                active = json.keys().asSequence().associateWith { json.getString(it) }
                setResult(true)
            }
        } catch (e: Exception) {
            setException(e)
        }
    }.task

    /** The active value, or "" when the key has none. */
    fun getString(key: String) = active[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
