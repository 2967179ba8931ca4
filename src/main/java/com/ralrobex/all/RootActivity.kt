/*
 * Single activity that hosts a bottom-navigation graph and a container over it, where the launch
 * screen is placed. Its companion holds state for the whole process: the foreground and ad flags
 * that FastApp's lifecycle callbacks read for hot starts, and live VPN state and speed fed by
 * BaseService.listener. Each instance keeps its own ad controllers, one per placement, plus a
 * LoadState view of the start interstitial for the launch screen. Intents carry NOTIFY_ACTION: 0
 * does nothing, HOT_START overlays the launch screen, and any other value is used as a navigation
 * destination id.
 */
package com.ralrobex.all

import ads.fast.AdController
import ads.fast.RemoteAdController
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.vpn.VpnObserver
import com.booster.fast.cleaner.tool.R
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrobex.all.page.launch.LaunchFragment
import java.util.concurrent.atomic.AtomicBoolean

class RootActivity2 : AppCompatActivity() {

    companion object {
        /**
         * Set and cleared by FastApp's activity counter, not by this activity.
         */
        var inForeground = false
        /** When the app last went to the background; the hot start waits for 2 s after it. */
        var lastBackgroundTime = System.currentTimeMillis()
        /**
         * FastApp skips the hot start while any of these three flags is true, and it clears adBusy
         * on each return to the foreground.
         */
        @JvmField val adShowing = AtomicBoolean(false)
        @JvmField val adLoaded = AtomicBoolean(false)
        @JvmField val adBusy = AtomicBoolean(false)
        @JvmField val stateLive = MutableLiveData(BaseService.State.Idle)
        /**
         * Initial value of defaultRouteLive.
         */
        @JvmField val defaultRoute = Profile(name = "Smart Server")
        @JvmField val defaultRouteLive = MutableLiveData(defaultRoute)
        /** Download and upload speed of the VPN, in bytes a second. */
        @JvmField val speedInfo = MutableLiveData(Pair(0L, 0L))
        const val NOTIFY_ACTION = "fast-notify-action"
        /**
         * onNewIntent checks this value before falling back to navigation, so it must not equal a
         * destination id.
         */
        const val HOT_START = 1638
    }

    /**
     * One controller per placement key; AdType keeps interstitials and natives apart.
     */
    @JvmField val startInterstitialAd: AdController = RemoteAdController("f_start", AdController.AdType.INTERS)
    @JvmField val intoInterstitialAd: AdController = RemoteAdController("f_into", AdController.AdType.INTERS)
    @JvmField val resultInterstitialAd: AdController = RemoteAdController("f_back", AdController.AdType.INTERS)
    @JvmField val scannerInterstitialAd: AdController = RemoteAdController("f_scan", AdController.AdType.INTERS)
    @JvmField val connectingInterstitialAd: AdController = RemoteAdController("f_connect", AdController.AdType.INTERS)
    @JvmField val netNativeAd: AdController = RemoteAdController("n_net", AdController.AdType.NATIVE)
    @JvmField val hostNativeAd: AdController = RemoteAdController("n_host", AdController.AdType.NATIVE)
    @JvmField val scannerNativeAd: AdController = RemoteAdController("n_scan", AdController.AdType.NATIVE)
    @JvmField val listNativeAd: AdController = RemoteAdController("n_list", AdController.AdType.NATIVE)

    /** The clean score, posted after each clean. */
    val progress = MutableLiveData<Int>()

    /** The start interstitial that the launch screen waits for. */
    val loadState = LoadState()

    /**
     * Inner class, so it reads this activity's startInterstitialAd.
     */
    inner class LoadState {
        fun isReady() = startInterstitialAd.hasCachedInterstitial
        fun isLoading() = startInterstitialAd.isInterstitialLoading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.root_activity)
        // Runs on every creation, including recreation after a configuration change.
        AdController.resetDailyLimits()
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_bar), navHost.navController)
        // A single static listener slot: the newest activity replaces any earlier one and posts
        // state and rates to the companion LiveData.
        BaseService.listener = { state, rxRate, txRate ->
            stateLive.value = state
            speedInfo.value = Pair(rxRate, txRate)
        }
        // Observed with this activity as owner, so the observer is removed when the activity is
        // destroyed.
        FastApp.updateData.observe(this, VpnObserver(this))

        // Only on first creation. After recreation the fragment manager restores the container,
        // and the launching intent must not be handled twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply { replace(R.id.container, LaunchFragment()) }.commit()
            // The launching intent takes the same path as later intents, so a notification action
            // also works on a cold start.
            onNewIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra reads as 0, so plain launches do nothing. Any value other than 0 or
        // HOT_START goes to navigate as a destination id, which throws if the graph has no such
        // id.
        when (val action = intent.getIntExtra(NOTIFY_ACTION, 0)) {
            0 -> {}
            // Back from the background: the launch screen plays again over where the user was.
            HOT_START -> if (supportFragmentManager.findFragmentById(R.id.container) == null) {
                // Added only when the container is empty, so repeated hot starts do not stack
                // launch screens.
                supportFragmentManager.beginTransaction().add(R.id.container, LaunchFragment()).commit()
            }
            else -> (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.navigate(action)
        }
    }

    /** Asks for storage access: all-files access from Android 11, the storage permissions before. */
    fun showLoadingDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Opens the all-files access settings for this package through the package: URI.
            startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")))
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }
}
