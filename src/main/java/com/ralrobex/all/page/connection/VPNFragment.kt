/*
 * Runs the VPN connect screen. onCreateView builds vpnFragmentBinding by hand, and onViewCreated,
 * which needs that binding, then creates the view model, wires clicks and observers on
 * RootActivity2's shared stateLive, defaultRouteLive and speedInfo, and fills the native ad slot.
 * Auto-connect goes through vpnPermissionLauncher, whose contract calls toggleConnection at once
 * when VpnService.prepare returns null, and otherwise only after the consent screen returns
 * RESULT_OK. toggleConnection publishes Stopping or Connecting before starting
 * startConnectCoroutine, and navigateToEndScreen opens the result page.
 */
package com.ralrobex.all.page.connection

import adbinding.AdBannerStyleBinding
import ads.fast.AdController
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.binding.NativeAdBinding
import binding.VpnFragmentBinding
import app.click.PageClickListener
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.github.shadowsocks.bg.BaseService
import app.endscreen.BaseNavFragment
import app.endscreen.EndFragmentArgs
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.launch
import tasks.ActivityResultHandler
import app.navigation.withPageAnimations
import app.vpn.startConnectCoroutine
import app.vpn.VpnFragmentArgs
import app.vpn.VPNViewModel
import app.vpn.VpnClickListener
import app.vpn.VpnFragmentObserver
import app.vpn.VpnObserver

class VPNFragment : BaseNavFragment() {

    /**
     * Assigned in onViewCreated; toggleConnection reads it on the connect branch, so a toggle must
     * not happen before the view is created.
     */
    lateinit var viewModel: VPNViewModel
    /**
     * Assigned only in onCreateView once all eight child views are found; onViewCreated and the ad
     * listener read it afterward.
     */
    lateinit var vpnFragmentBinding: VpnFragmentBinding

    // Set once the auto-connect request from the navigation arguments has been launched.
    var autoConnectHandled = false
    /**
     * Set to true by toggleConnection whenever it takes the connect branch; nothing in this class
     * sets it back.
     */
    var connectRequested = false
    var reconnectPending = false
    // Set while a connect or disconnect cycle runs (startConnectCoroutine); clicks wait for it.
    @JvmField var connecting = false

    /**
     * The launch input is the start flag later handed to toggleConnection. The framework calls
     * getSynchronousResult first and asks createIntent for an intent only when that returns null,
     * so the contract carries the prepare intent from one call to the other.
     */
    val vpnPermissionLauncher: ActivityResultLauncher<Boolean> =
        registerForActivityResult(
            object : ActivityResultContract<Boolean, Boolean>() {
                // Holds the VpnService.prepare intent between getSynchronousResult and
                // createIntent.
                private var pendingIntent: Intent? = null
                // Keeps the start flag while the consent screen is open, so parseResult can pass
                // it on.
                private var pendingValue = false

                override fun createIntent(
                    context: Context,
                    input: Boolean,
                ): Intent {
                    // The !! depends on getSynchronousResult having stored an intent just before;
                    // clearing it afterward keeps a later launch from reusing an old one.
                    return pendingIntent!!
                        .also {
                            pendingValue = input
                            pendingIntent = null
                        }
                }

                override fun getSynchronousResult(
                    context: Context,
                    input: Boolean,
                ): SynchronousResult<Boolean>? {
                    // No intent means the VPN permission is already granted.
                    val prepareIntent = VpnService.prepare(context) ?: run {
                        // With permission already in place the toggle runs immediately, and
                        // SynchronousResult(false) reports "not denied" without opening any
                        // screen.
                        toggleConnection(this@VPNFragment, input)
                        return SynchronousResult(false)
                    }
                    pendingIntent = prepareIntent
                    return null
                }

                override fun parseResult(
                    resultCode: Int,
                    intent: Intent?,
                ): Boolean =
                    (resultCode != RESULT_OK).also { denied ->
                        if (denied.not()) {
                            toggleConnection(this@VPNFragment, pendingValue)
                        }
                    }

            },
            ActivityResultHandler(this)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(
            /* resource = */ R.layout.vpn_fragment,
            /* root = */ container,
            /* attachToRoot = */ false,
        )
        // Holds the id currently being looked up, so the exception below names the first required
        // view that was not found, e.g. sev_name when that lookup is the one returning null.
        var missingId = R.id.download_speed
        val downloadSpeed = ViewBindings.findChildViewById<TextView>(view, R.id.download_speed)
        if (downloadSpeed != null) {
            missingId = R.id.serv_icon
            val servIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.serv_icon)
            if (servIcon != null) {
                missingId = R.id.sev_name
                val sevName = ViewBindings.findChildViewById<TextView>(view, R.id.sev_name)
                if (sevName != null) {
                    missingId = R.id.state_bg
                    val stateBg = ViewBindings.findChildViewById<ImageView>(view, R.id.state_bg)
                    if (stateBg != null) {
                        missingId = R.id.state_btn
                        val stateBtn = ViewBindings.findChildViewById<StateButton>(view, R.id.state_btn)
                        if (stateBtn != null) {
                            missingId = R.id.upload_speed
                            val uploadSpeed = ViewBindings.findChildViewById<TextView>(view, R.id.upload_speed)
                            if (uploadSpeed != null) {
                                missingId = R.id.v_ic_back
                                val vIcBack = ViewBindings.findChildViewById<ImageView>(view, R.id.v_ic_back)
                                if (vIcBack != null) {
                                    missingId = R.id.v_native_ad_container
                                    val vNativeAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.v_native_ad_container)
                                    if (vNativeAdContainer != null) {
                                        this.vpnFragmentBinding = VpnFragmentBinding((view as FrameLayout), downloadSpeed, servIcon, sevName, stateBg, stateBtn, uploadSpeed, vIcBack, vNativeAdContainer)
                                        return this.vpnFragmentBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroy() {
        // netNativeAd belongs to the activity and outlives this fragment; dropping the listener
        // keeps onLoaded and onDismissed from reaching this fragment's old binding.
        rootActivity?.netNativeAd?.listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only stateLive is cleared explicitly; the defaultRouteLive and speedInfo observers are
        // removed by LiveData when viewLifecycleOwner is destroyed.
        RootActivity2.stateLive.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(VPNViewModel::class.java)
        rootActivity?.netNativeAd?.tryLoad()
        rootActivity?.intoInterstitialAd?.tryLoad()
        if (FastApp.isRF()) {
            vpnFragmentBinding.vNativeAdContainer.setBackgroundResource(R.drawable.ad_list_style_bg)
        }
        vpnFragmentBinding.stateBtn.setOnClickListener(PageClickListener(this))
        vpnFragmentBinding.servIcon.setOnClickListener(VpnClickListener(this, 0))
        RootActivity2.defaultRouteLive.observe(viewLifecycleOwner, VpnObserver(this, 0))
        vpnFragmentBinding.vIcBack.setOnClickListener(VpnClickListener(this, 1))
        RootActivity2.stateLive.observe(viewLifecycleOwner, VpnObserver(this, 1))
        // With an ad already cached, it is shown once the fragment is resumed and tryLoad then
        // refills the cache; otherwise a listener waits for the load that tryLoad starts.
        if (rootActivity?.netNativeAd?.hasCachedNative() == true) {
            this@VPNFragment.lifecycleScope.launchWhenResumed {
                rootActivity?.netNativeAd?.populateNativeAd(
                    lifecycleScope,
                    vpnFragmentBinding.vNativeAdContainer,
                    if (FastApp.isRF()) NativeAdBinding.inflate(
                        layoutInflater,
                        null,
                        false
                    ).adView as NativeAdView else AdBannerStyleBinding.inflate(
                        layoutInflater,
                        null,
                        false
                    ).root,
                    true
                )
                rootActivity?.netNativeAd?.tryLoad()
            }
        } else {
            rootActivity?.netNativeAd?.listener = object : AdController.AdListener {
                override fun onLoaded() {
                    vpnFragmentBinding.vNativeAdContainer.let {
                        // The empty-container check keeps a later load from replacing an ad
                        // already on screen.
                        if (it.childCount == 0) {
                            // launchWhenResumed holds the task back until the fragment is resumed
                            // and suspends it while paused.
                            this@VPNFragment.lifecycleScope.launchWhenResumed(
                                NativeAdLoadTask(this@VPNFragment)
                            )
                            rootActivity?.netNativeAd?.tryLoad()
                        }
                    }
                }

                override fun onDismissed() {
                    // Emptying the container lets the next onLoaded fill it again, since that path
                    // requires childCount == 0.
                    vpnFragmentBinding.vNativeAdContainer.removeAllViews()
                    rootActivity?.netNativeAd?.tryLoad()
                }

                override fun onFailed() {}

                override fun onClicked() {}
            }

            rootActivity?.netNativeAd?.tryLoad()
        }
        // The fragment instance keeps autoConnectHandled across view recreation, so coming back
        // from the end screen with the same arguments does not connect a second time.
        if (VpnFragmentArgs.fromBundle(requireArguments()).isAutoConnect && !autoConnectHandled) {
            // A start flag of false lets toggleConnection pick by current state: Connected becomes
            // Stopping, and any other state becomes Connecting.
            vpnPermissionLauncher.launch(false, null)
            autoConnectHandled = true
        }
        RootActivity2.speedInfo.observe(viewLifecycleOwner, VpnFragmentObserver(this))
    }

    companion object {
        /**
         * Writes stateLive.value directly, so it must be called on the main thread. The connect or
         * disconnect work itself runs in startConnectCoroutine on the fragment's lifecycleScope,
         * which cancels it if the fragment is destroyed.
         */
        fun toggleConnection(vpnFragment: VPNFragment, start: Boolean) {
            val connecting: Boolean
            // Disconnects only when already connected and start is false; e.g. Connected with
            // start true takes the else branch and connects again through selectAvaVpn(true,
            // false).
            val shouldDisconnect = RootActivity2.stateLive.value == BaseService.State.Connected && start.not()

            // The new state is published before the coroutine starts, so observers of stateLive
            // see Stopping or Connecting at once.
            if (shouldDisconnect) {
                RootActivity2.stateLive.value = BaseService.State.Stopping
                connecting = false
                vpnFragment.rootActivity?.resultInterstitialAd?.tryLoad()
                vpnFragment.rootActivity?.scannerNativeAd?.tryLoad()
                vpnFragment.rootActivity?.connectingInterstitialAd?.tryLoad(true)
            } else {
                RootActivity2.stateLive.value = BaseService.State.Connecting
                connecting = true
                (vpnFragment).connectRequested = true
                vpnFragment.viewModel.selectAvaVpn(start, false)
                vpnFragment.rootActivity?.connectingInterstitialAd?.tryLoad()
            }
            (vpnFragment).lifecycleScope.launch(
                block = { startConnectCoroutine(vpnFragment, connecting, start) }
            )

        }

        fun navigateToEndScreen(fragment: VPNFragment, isConnected: Boolean) {
            val controller = NavHostFragment.findNavController(fragment)
            val bundle = EndFragmentArgs.Builder().apply {
                setDisplayTitle("")
                setHintTitle("")
                setBackTitle(fragment.getString(R.string.vpn_fun_title))
                setDisplayTitle(
                    fragment.getString(
                        if (isConnected) R.string.v_state_connectec else R.string.not_connected
                    )
                )
                if (isConnected) {
                    // isFromPostConnect is set only on the connected path; a disconnect leaves the
                    // builder's default.
                    setIsFromPostConnect(true)
                }
                setIconRes(if (isConnected) R.mipmap.end_connect else R.mipmap.end_disconnect)
            }.build().toBundle()
            val options = NavOptions.Builder()
            options.withPageAnimations()
            // Pops everything above VPNFragment but keeps it, so back from the end screen returns
            // here and repeated results do not stack end screens.
            options.setPopUpTo(R.id.VPNFragment, false)
            controller.navigate(R.id.endFragment, bundle, options.build())
        }
    }
}
