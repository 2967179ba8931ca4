/*
 * Application class that sets up the app once per process. It registers the instance for other
 * code, moves old storage on Android N and later, copies ACL assets after an install or update,
 * creates notification channels, and starts Firebase and the Facebook SDK. Main-process work runs
 * only when the current process name equals the package name: seeding default profiles, saving the
 * install referrer, tracking activity starts and stops, starting the notification bar service and
 * fetching remote config. The lifecycle callbacks count started activities to tell when the app
 * goes to the background, and on return they may launch RootActivity2 for a hot start.
 */
package com.ralrobex.all

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.acl.Acl
import app.cache.FastCleanPrefs
import app.core.ActivityIntentFactory
import app.core.AppHolder
import app.directboot.DirectBoot
import app.preference.DataStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.data.FastAD
import com.ralrobex.all.data.FastSever
import com.ralrobex.all.helper.notifacation.FastNotifyBarServer
import com.ralrobex.all.manager.protect.FastProtectorCon
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.github.shadowsocks.database.KeyValuePair
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.tasks.RemoteConfigCompleteListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.sql.SQLException
import timber.log.Timber

class FastApp : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Set first thing in onCreate; reading it before then throws because it is lateinit. It is
         * volatile so other threads see the assignment.
         */
        @Volatile
        lateinit var app: FastApp
            private set

        /**
         * Shared, mutable state for the whole process, with no synchronization.
         */
        var servers = ArrayList<FastSever>()
        var ads = FastAD()
        val NO_APP: FastApp? = null

        /**
         * RootActivity2 observes this with a VpnObserver for the lifetime of the activity.
         */
        val updateData = MutableLiveData<UpdateData>()

        fun getInstance() = app

        /** Native ads take the list style for referred installs, the banner style otherwise. */
        fun isRF() = isNonOrganicInstall()

        /**
         * A referred install is one whose stored referrer is non-empty and does not contain
         * "organic", ignoring case. For example, "utm_medium=Organic" gives false. Until onCreate
         * saves a referrer, this is false.
         */
        fun isNonOrganicInstall() =
            FastCleanPrefs.getInstance(app).getString("ins_ref", "").let { referrer ->
                referrer.isNotEmpty() && !referrer.contains("organic", true)
            }

        /**
         * Reads s_func from the FAST preferences and defaults to "refer". "on" enables the feature
         * for everyone, "refer" only for referred installs, and any other value disables it.
         */
        fun isFuncEnabled() =
            ((app.getSharedPreferences("FAST", Context.MODE_PRIVATE).getString("s_func", null)) ?: "refer").let { config ->
                config == "on" || (config == "refer" && isNonOrganicInstall())
            }
    }

    data class UpdateData(var forceUpdate: Boolean, var updateContent: String)

    /**
     * Created on first use, which happens in the main-process branch of onCreate.
     */
    val remoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Counts started activities. The first start after the app was in the background may launch
     * the hot-start screen.
     */
    override fun onActivityStarted(activity: Activity) {
        activityCounter++
        if (!RootActivity2.inForeground) {
            RootActivity2.inForeground = true
            val now = System.currentTimeMillis()
            // A hot start happens only after more than 2000 ms away, and only when no ad is
            // showing, loaded or busy. Returning after 1500 ms does nothing.
            if (now - RootActivity2.lastBackgroundTime > 2000 && !RootActivity2.adShowing.get()
                && !RootActivity2.adLoaded.get() && !RootActivity2.adBusy.get()
            ) {
                Intent(activity, RootActivity2::class.java).apply {
                    // The intent is started from the Application context, which requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(RootActivity2.NOTIFY_ACTION, RootActivity2.HOT_START)
                    startActivity(this)
                }
            }
            // Cleared on every return to the foreground, whether or not the hot start ran.
            RootActivity2.adBusy.set(false)
        }
    }

    /**
     * Number of activities started but not yet stopped. Only the lifecycle callbacks change it,
     * and they run on the main thread.
     */
    var activityCounter = 0

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        activityCounter--
        if (activityCounter == 0) {
            RootActivity2.inForeground = false
            RootActivity2.lastBackgroundTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so companion helpers that read app work for the rest of
        // onCreate.
        app = this

        AppHolder.app = this
        // Other modules open RootActivity2 through this factory.
        AppHolder.activityIntent = ActivityIntentFactory(RootActivity2::class)

        // From Android N the database moves to device storage. The user ACL file is read from the
        // old location, rewritten at the new one, then deleted. If it cannot be read, nothing
        // moves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // migrate old files
            AppHolder.deviceStorage.moveDatabaseFrom(this, "config.db")
            val config = "custom-rules-user"
            val old = Acl.getFile(config, this)
            if (old.canRead()) {
                val new = Acl.getFile(config)
                new.writeText(old.readText())
                old.delete()
            }
        }

        System.setProperty("kotlinx.coroutines.debug", "on")

        // When direct boot is on and the user is already unlocked, the unlock work runs now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DataStore.directBootAware && AppHolder.userManager.isUserUnlocked) {
            DirectBoot.onUserUnlocked()
        }
        // Assets are copied again only when the stored time differs from the package's last update
        // time, so each install or update copies them once. A missing key reads as -1 and so
        // triggers the copy.
        if ((DataStore.publicStore.getLong("assetUpdateTime") ?: -1L) != AppHolder.packageInfo.lastUpdateTime) {
            val assetManager = assets
            try {
                // Each file under assets/acl is copied to the no-backup directory. An IOException
                // is logged and stops the remaining copies, but the update time is still recorded
                // below, so the copy is not retried.
                for (name in assetManager.list("acl")!!) assetManager.open("acl/$name")
                    .use { input ->
                        FileOutputStream(
                            File(AppHolder.deviceStorage.noBackupFilesDir, name)
                        ).use { output -> input.copyTo(output) }
                    }
            } catch (e: IOException) {
                Timber.w(e)
            }
            val publicStore = DataStore.publicStore
            val lastUpdateTime = AppHolder.packageInfo.lastUpdateTime
            publicStore.dao.put(KeyValuePair().apply {
                key = "assetUpdateTime"
                put(lastUpdateTime)
            })
            // Listeners on the key are notified after the direct dao write.
            publicStore.notifyChanged("assetUpdateTime")
        }

        // Channels are created on Android O and later on every start; creating a channel that
        // already exists updates it rather than adding a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) @TargetApi(Build.VERSION_CODES.O) {
            val nm = AppHolder.notification
            nm.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "fast_c-service-vpn", AppHolder.app.getText(R.string.service_vpn),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN
                        else NotificationManager.IMPORTANCE_LOW
                    ),
                    NotificationChannel(
                        "service-proxy", AppHolder.app.getText(R.string.service_proxy),
                        NotificationManager.IMPORTANCE_LOW
                    ),
                    NotificationChannel(
                        "service-transproxy", AppHolder.app.getText(R.string.service_transproxy),
                        NotificationManager.IMPORTANCE_LOW
                    ),
                    NotificationChannel(
                        "fast_notification",
                        AppHolder.app.getText(R.string.service_notifi),
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        enableVibration(false)
                        // A one-element pattern of zero goes with enableVibration(false).
                        vibrationPattern = LongArray(1) { it.toLong() }
                    },
                    NotificationChannel(
                        "service-subscription",
                        AppHolder.app.getText(R.string.service_subscription),
                        NotificationManager.IMPORTANCE_LOW)
                )
            )
            // Removes the service-nat channel, which this list does not create.
            AppHolder.notification.deleteNotificationChannel("service-nat")
        }

        FirebaseApp.initializeApp(this)
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
        // The process name comes from matching this pid among the running processes. If none
        // matches, the name is null and the main-process block is skipped.
        val myPid = android.os.Process.myPid()
        val processName = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            .firstOrNull { it.pid == myPid }?.processName
        if (processName == packageName) {
            // If the database cannot open, startup aborts with an IOException. Other SQL errors
            // are logged and count as no profiles, so the defaults get created.
            val profiles = try { PrivateDatabase.profileDao.list() } catch (e: SQLiteCantOpenDatabaseException) {
                throw IOException(e)
            } catch (e: SQLException) {
                Timber.w(e)
                null
            }
            // With no saved profiles, two default profiles are inserted.
            if (profiles.isNullOrEmpty()) {
                val list = ArrayList<Profile>()
                list.add(
                    Profile(
                        name = "New York",
                        host = "203.0.113.10",
                        remotePort = 1958,
                        password = FastProtectorCon.getVProtectInfo() ?: "",
                        method = "chacha20-ietf-poly1305"
                    )
                )
                list.add(
                    Profile(
                        name = "New York",
                        host = "203.0.113.10",
                        remotePort = 1958,
                        password = FastProtectorCon.getVProtectInfo() ?: "",
                        method = "chacha20-ietf-poly1305"
                    )
                )
                for (profile in list) {
                    // The id is zeroed before create and the returned id is stored back. Each
                    // profile takes the next user order, so they list in insertion order.
                    profile.id = 0L
                    profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0L
                    profile.id = PrivateDatabase.profileDao.create(profile)
                }
            }
            runCatching {
                // The referrer is requested only while none is stored, and runCatching swallows
                // any failure to set up the client.
                if (FastCleanPrefs.getInstance(this).getString("ins_ref", "").isEmpty()) {
                    val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(this).build()
                    referrerClient.startConnection(object : InstallReferrerStateListener {
                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                                // Saved inside the callback, so isNonOrganicInstall stays false
                                // until the service answers OK. Any other response stores nothing,
                                // and the next start asks again.
                                FastCleanPrefs.getInstance(this@FastApp)
                                    .putString(
                                        "ins_ref",
                                        referrerClient.installReferrer.installReferrer
                                    )
                            }
                            // The connection is closed after any setup result.
                            referrerClient.endConnection()
                        }

                        override fun onInstallReferrerServiceDisconnected() {

                        }
                    })
                }
            }
            // Lifecycle callbacks are registered only in the main process, so hot starts are
            // tracked only there.
            registerActivityLifecycleCallbacks(this)
            startService(Intent(this, FastNotifyBarServer::class.java))
            val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
                // Remote values are fetched again at most once every 3200 seconds.
                setMinimumFetchIntervalInSeconds(3200L)
            }.build()
            val sharedPreferences = app.getSharedPreferences("FAST", Context.MODE_PRIVATE)
            if ((sharedPreferences.getString("ddddConfig", null) ?: "off") != "on") {
                (app.getSharedPreferences("FAST", Context.MODE_PRIVATE).getString("ddddConfig", null) ?: "off") == "fb"
            }
            Log.e("fast\u2014\u2014test", "start sync")
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The listener receives this context once the fetch and activation finish.
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener(this))
        }
    }

}
