// Stand-in for the shadowsocks core's DataStore: the service settings, kept in the key-value table of config.db in device storage.
package app.preference

import app.core.AppHolder
import com.github.shadowsocks.database.KeyValuePair
import com.github.shadowsocks.database.KeyValuePairDao
import com.github.shadowsocks.database.StoreDatabase

object DataStore {
    val publicStore by lazy {
        PublicStore(KeyValuePairDao(StoreDatabase(AppHolder.deviceStorage, "config.db",
            "CREATE TABLE KeyValuePair (key TEXT PRIMARY KEY NOT NULL, value INTEGER NOT NULL)")))
    }

    /** The app never turns direct-boot start on. */
    val directBootAware = false

    /** The app runs the service in VPN mode only. */
    val serviceMode = "vpn"

    /** The id of the profile the service uses. */
    var profileId: Long
        get() = publicStore.getLong("profileId") ?: 0L
        set(value) {
            publicStore.dao.put(KeyValuePair().apply {
                key = "profileId"
                put(value)
            })
            publicStore.notifyChanged("profileId")
        }
}

class PublicStore(val dao: KeyValuePairDao) {
    fun getLong(key: String) = dao.get(key)?.value

    /** Nothing in the app listens to changes of the store. */
    fun notifyChanged(key: String) {}
}
