// Stand-in for the shadowsocks core's PrivateDatabase and Profile DAO: profiles in the app's SQLite database profile.db.
package com.github.shadowsocks.database

import android.content.ContentValues
import android.database.Cursor
import app.core.AppHolder

object PrivateDatabase {
    val profileDao by lazy {
        ProfileDao(StoreDatabase(AppHolder.app, "profile.db", "CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, host TEXT NOT NULL, remotePort INTEGER NOT NULL, password TEXT NOT NULL, " +
                "method TEXT NOT NULL, userOrder INTEGER NOT NULL)"))
    }
}

class ProfileDao(private val db: StoreDatabase) {
    fun list() = query("SELECT * FROM Profile ORDER BY userOrder")

    fun get(id: Long) = query("SELECT * FROM Profile WHERE id = ?", id.toString()).firstOrNull()

    /** The order after the last profile, or null when there is none. */
    fun nextOrder(): Long? = db.readableDatabase.rawQuery("SELECT MAX(userOrder) + 1 FROM Profile", null).use {
        if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
    }

    /** Inserts the profile under a new id and returns that id. */
    fun create(profile: Profile) = db.writableDatabase.insertOrThrow("Profile", null, ContentValues().apply {
        put("name", profile.name)
        put("host", profile.host)
        put("remotePort", profile.remotePort)
        put("password", profile.password)
        put("method", profile.method)
        put("userOrder", profile.userOrder)
    })

    private fun query(sql: String, vararg args: String) = db.readableDatabase.rawQuery(sql, args).use {
        val profiles = ArrayList<Profile>()
        while (it.moveToNext()) profiles.add(it.profile())
        profiles
    }

    private fun Cursor.profile() = Profile(
        getLong(getColumnIndexOrThrow("id")), getString(getColumnIndexOrThrow("name")),
        getString(getColumnIndexOrThrow("host")), getInt(getColumnIndexOrThrow("remotePort")),
        getString(getColumnIndexOrThrow("password")), getString(getColumnIndexOrThrow("method")),
        getLong(getColumnIndexOrThrow("userOrder"))
    )
}
