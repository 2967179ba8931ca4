/*
 * Builds either a recursive file scanner or an ad component, depending on which constructor filled
 * its untyped fields. The path constructor stores two predicates, a match callback and a Vector;
 * scanPath then walks the tree, collects matches and reports each one. The ad constructors store
 * values that build() casts and passes positionally to AdComponentImpl. withConfig and withResults
 * can replace two of those values first. A static helper writes the newest successful signal time
 * into a statistics table.
 */
package app.cache

import actions.ActionSelector

import ads.AdComponent
import ads.AdComponentBuilder
import ads.AdComponentImpl
import ads.AdEventListener
import ads.AdSourceConfig
import ads.ComponentConfig
import ads.ListenerModule
import ads.ModuleSelector
import ads.OfflineSignal
import ads.ParentComponent
import ads.ReportingInfo
import ads.RequestModule
import ads.ResponseModule
import ads.WebAdHost

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.webkit.WebView

import callbacks.CallbackSelector

import collection.Store

import com.google.android.gms.internal.ads.a5_2
import com.google.android.gms.internal.ads.c9_2
import com.google.android.gms.internal.ads.h4_2
import com.google.android.gms.internal.ads.t2_2
import com.google.android.gms.internal.ads.u_2

import adscore.AdsCore

import handlers.HandlerSelector

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Vector
import java.util.concurrent.Executors

import tasks.TaskSelector

class FileScanner : AdComponentBuilder {
    /**
     * Every field is Any?, so each reader casts it to the type the chosen constructor stored.
     * scanPath needs the path constructor, and build() needs the ad-side values.
     */
    var owner: Any? = null
    var dirMatcher: Any? = null
    var fileMatcher: Any? = null
    var onMatch: Any? = null
    var view: Any? = null
    var config: Any? = null
    var results: Any? = null

    constructor(owner: ParentComponent) {
        this.owner = owner
    }
    /**
     * owner holds the root path as a String. results is a Vector, which synchronizes each add.
     */
    constructor(path: String, onMatch: (File) -> Unit, view: (List<File>) -> Unit, fileMatcher: (File) -> Boolean, dirMatcher: (File) -> Boolean) {
        this.owner = path
        this.onMatch = onMatch
        this.view = view
        this.fileMatcher = fileMatcher
        this.dirMatcher = dirMatcher
        this.config = Executors.newSingleThreadExecutor()
        this.results = Vector<File>()
    }
    constructor() {
        // Fills only results and config with empty Store objects and leaves the other fields null.
        results = Store<Any?, Any?>()
        config = Store<Any?, Any?>()
    }
    constructor(
        listener: WebAdHost,
        state: WebView,
        name: String,
        config: String,
        results: a5_2
    ) {
        this.fileMatcher = ArrayList<Any?>()
        this.dirMatcher = HashMap<Any?, Any?>()
        this.onMatch = listener
        this.view = state
        this.results = results
        this.config = config
        this.owner = ""
    }

    constructor(
        context: Context,
        sourceConfig: AdSourceConfig,
        client: u_2,
        eventListener: AdEventListener,
        name: String,
        reporting: ReportingInfo
    ) {
        this.view = context
        this.dirMatcher = sourceConfig
        this.onMatch = client
        this.fileMatcher = eventListener
        this.owner = name
        this.config = reporting
        this.results = AdsCore.instance.store.current()
    }


    @Suppress("UNCHECKED_CAST")
    fun scanPath(file: File) {
        Log.e("Fast Clean","scanning ======== "+file.absolutePath)
        // A missing path returns without recording or reporting anything.
        if (!file.exists()) return
        if (file.isDirectory) {
            var descend = false
            // When dirMatcher returns true, the directory itself is recorded and reported and its
            // contents are never visited. So a matching "cache" folder yields one entry, not one
            // per file inside it.
            val matchesDir = dirMatcher as (File) -> Any?
            when (matchesDir(file) as Boolean) {
                true -> {
                    (results as Vector<File>).add(file)
                    (onMatch as (File) -> Any?)(file)
                }

                else -> {
                    descend = true
                }
            }

            if (descend) {
                // listFiles() returns null for unreadable directories, and the safe call then
                // skips them.
                file.listFiles()?.forEach {
                    scanPath(it)
                }
            }
        } else if (file.isFile && (fileMatcher as (File) -> Any?)(file) as Boolean) {
            (results as Vector<File>).add(file)
            (onMatch as (File) -> Any?)(file)
        }
    }

    /**
     * Overwrites whatever the constructor put in config and returns this so calls can chain.
     */
    override fun withConfig(config: ComponentConfig): AdComponentBuilder {
        this.config = config
        return this
    }

    /**
     * Replaces the constructor's results value, for example the store snapshot taken in the
     * Context constructor.
     */
    override fun withResults(results: h4_2): AdComponentBuilder {
        this.results = results
        return this
    }

    /**
     * Each of the four module fields is handed to c9_2.g with its expected class before
     * construction.
     */
    override fun build(): AdComponent {
        c9_2.g(onMatch as RequestModule?, RequestModule::class.java)
        c9_2.g(view as ResponseModule?, ResponseModule::class.java)
        c9_2.g(fileMatcher as t2_2?, t2_2::class.java)
        c9_2.g(dirMatcher as ListenerModule?, ListenerModule::class.java)
        // Arguments are positional: dirMatcher becomes the ListenerModule, fileMatcher the t2_2,
        // onMatch the RequestModule and view the ResponseModule. Fresh selectors are interleaved
        // with them, and one slot is null.
        return AdComponentImpl(
            owner as ParentComponent?,
            dirMatcher as ListenerModule?,
            fileMatcher as t2_2?,
            TaskSelector(2),
            CallbackSelector(4),
            ActionSelector(5),
            ModuleSelector(0),
            onMatch as RequestModule?,
            view as ResponseModule?,
            HandlerSelector(3),
            null,
            config as ComponentConfig?,
            results as h4_2?
        )
    }

    companion object {
        @JvmStatic
        fun updateLastRequestTime(database: SQLiteDatabase, list: ArrayList<OfflineSignal>) {
            val size = list.size
            var currentTimestamp = 0L
            for (i in 0 until size) {
                val signalItem = list[i]
                if (signalItem.getStatus() == 2 && signalItem.getTimestamp() > currentTimestamp) {
                    currentTimestamp = signalItem.getTimestamp()
                }
            }

            // If no entry has status 2 with a positive timestamp, the value stays 0 and no row is
            // updated.
            if (currentTimestamp != 0L) {
                val values = ContentValues()
                values.put("value", currentTimestamp)
                // Only the statistics row named last_successful_request_time is changed, and its
                // value column receives the timestamp.
                database.update("offline_signal_statistics", values, "statistic_name = 'last_successful_request_time'", null)
            }
        }
    }
}
