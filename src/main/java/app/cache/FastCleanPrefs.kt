/*
 * Keeps one process-wide instance around a private SharedPreferences file and exposes typed read
 * and write helpers. Every write or remove goes through apply(), so it is queued and does not
 * block the caller. Reads fall back to 0, 0L or the caller's default when a key is absent.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences

class FastCleanPrefs private constructor(context: Context) {
	lateinit var sp: SharedPreferences

	init {
		sp = context.getSharedPreferences("fast_clean_data_store", Context.MODE_PRIVATE)
	}

	companion object {
		@Volatile
		private var INSTANCE: FastCleanPrefs? = null

		/**
		 * Synchronized, so concurrent first calls still create only one instance. Later calls
		 * ignore their context argument.
		 */
		@Synchronized
		fun getInstance(context: Context): FastCleanPrefs {
			if (INSTANCE == null) {
				INSTANCE = FastCleanPrefs(context)
			}
			return INSTANCE!!
		}
	}

	fun putInt(key: String, value: Int) {
		sp.edit().apply {
			putInt(key, value)
			apply()
		}
	}

	fun getInt(key: String): Int {
		return sp.getInt(key, 0)
	}

	fun putLong(key: String, value: Long) {
		sp.edit().apply {
			putLong(key, value)
			apply()
		}
	}

	fun getLong(key: String): Long {
		return sp.getLong(key, 0L)
	}

	fun putString(key: String?, value: String?) {
		sp.edit().apply {
			putString(key, value)
			apply()
		}
	}

	fun getString(key: String, default: String): String {
		// The elvis operator also returns the default when the stored value is null.
		return sp.getString(key, default) ?: default
	}

	fun putBoolean(key: String, value: Boolean) {
		sp.edit().apply {
			putBoolean(key, value)
			apply()
		}
	}

	fun remove(key: String) {
		sp.edit().apply {
			remove(key)
			apply()
		}
	}

	fun isOrganicInstall(): Boolean {
		val source = getString("ins_ref", "")
		// A missing or empty "ins_ref" counts as organic, just like the value "organic" in any
		// letter case.
		return source.equals("organic", ignoreCase = true) || source.isEmpty()
	}
}
