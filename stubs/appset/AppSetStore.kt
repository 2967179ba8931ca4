// Stand-in for Play services app set ID internals (compile-level only).
package appset

import android.content.Context
import android.content.SharedPreferences

class AppSetStore {
    @JvmField var context: Context? = null
    fun getExpiryTime() = 0L

    companion object {
        @JvmStatic fun getPreferences(context: Context?): SharedPreferences? = null
        @JvmStatic @Throws(AppSetStorageException::class) fun touchLastUsed(context: Context?) {}
    }
}

class AppSetStorageException(message: String?) : Exception(message)
