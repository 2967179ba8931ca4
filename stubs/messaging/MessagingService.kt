// Stand-in for Firebase Cloud Messaging internals (compile-level only).
package messaging

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap

/**
 * Every method here does nothing, and ImageDownload.load always returns null.
 */
class ImageDownload { fun load(): Bitmap? = null }

class MessagingService {
    fun handle(intent: Intent?) {}

    companion object {
        @JvmField var STATE = 0
    }
}

class PrefsQueue {
    @JvmField val items = java.util.ArrayDeque<String>()
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var key: String? = null
    @JvmField var separator: String? = null
}

class ServiceBinder {
    class BindRequest { @JvmField var intent: Intent? = null; fun finish() {} }
}
