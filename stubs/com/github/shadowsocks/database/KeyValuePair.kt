// Stand-in for the shadowsocks core's KeyValuePair and its DAO: long values by key in a SQLite table.
package com.github.shadowsocks.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class KeyValuePair {
    var key = ""
    var value = 0L

    fun put(value: Long) = apply { this.value = value }
}

class KeyValuePairDao(private val db: StoreDatabase) {
    fun get(key: String) = db.readableDatabase.rawQuery("SELECT value FROM KeyValuePair WHERE key = ?", arrayOf(key)).use {
        if (it.moveToFirst()) KeyValuePair().apply { this.key = key; put(it.getLong(0)) } else null
    }

    /** Inserts or replaces the pair with its key. */
    fun put(pair: KeyValuePair) = db.writableDatabase.insertWithOnConflict("KeyValuePair", null, ContentValues().apply {
        put("key", pair.key)
        put("value", pair.value)
    }, SQLiteDatabase.CONFLICT_REPLACE)
}
