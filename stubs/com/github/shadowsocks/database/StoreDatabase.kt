// Stand-in for the shadowsocks core's Room databases: one SQLite table in a database of the app.
package com.github.shadowsocks.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class StoreDatabase(context: Context, name: String, private val createTable: String) :
    SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL(createTable)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
