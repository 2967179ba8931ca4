package com.ralrobex.all.page

import adbinding.AdBannerStyleBinding
import ads.fast.AdController
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.github.shadowsocks.bg.a_2
import databinding.AdListStyleBinding
import databinding.EndFragmentBinding
import app.endscreen.AnimatorUpdateHandler
import app.endscreen.BaseNavFragment
import app.endscreen.EndFragmentArgs
import app.endscreen.EndFragmentNavClickListener
import app.endscreen.EndFragmentToolClickListener
import endscreen.EndViewModel
import kotlinx.coroutines.delay
import permission.PermissionRequest

class EndFragment : BaseNavFragment() {
    lateinit var endFragmentBinding: EndFragmentBinding

    companion object {
        const val DEFAULT_INDEX = 0

    }



    fun showNAD() {
        // Only fills an empty container, so repeated onLoaded callbacks never stack a second ad
        // view.
        if (endFragmentBinding.endAdContent.childCount == 0) {
            lifecycleScope.launchWhenResumed {
                delay(500)
                // After the delay, the inner launch waits for the resumed state again before
                // touching the views.
                lifecycleScope.launchWhenResumed {
                    // The RF build uses the list-style ad layout; every other build uses the
                    // banner layout.
                    rootActivity()?.scannerNativeAd?.populateNativeAd(
                        lifecycleScope, endFragmentBinding.endAdContent,
                        if (FastApp.isRF()) AdListStyleBinding.inflate(
                            layoutInflater,
                            null,
                            false
                        ).root else AdBannerStyleBinding.inflate(
                            layoutInflater, null, false
                        ).root, true
                    )

                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.end_fragment, container, false)

        endFragmentBinding = EndFragmentBinding.bind(rootView)

        // Hide the VPN item if the VPN is already connected
        if (RootActivity2.stateLive.d() == a_2.Connected) {
            endFragmentBinding.endVpnItem.visibility = View.GONE
        }

        // Banner-style ads get the banner background, matching the layout showNAD picks.
        if (!FastApp.isRF()) {
            endFragmentBinding.endAdContent.layoutParams
            endFragmentBinding.endAdContent.setBackgroundResource(R.drawable.ad_banner_style_bg)
        }





        val colorAnimator = ValueAnimator.ofFloat(0f, 1f)
        colorAnimator.duration = 500
        colorAnimator.addUpdateListener(AnimatorUpdateHandler(this))
        colorAnimator.repeatCount = ValueAnimator.INFINITE
        colorAnimator.start()
        val args = EndFragmentArgs.fromBundle(requireArguments())

        with(endFragmentBinding) {
            endBackTitle.text = args.backTitle
            // -1 means no override and the layout's own icon stays.
            if (args.iconRes != -1) {
                endIcon.setImageResource(args.iconRes)
            }
            // -1 keeps the layout's default background.
            if (args.pageBackground != -1) {
                root.setBackgroundResource(args.pageBackground)
            }

            // Hide the VPN item if coming from post-connect
            if (args.fromPostConnect) {
                endVpnItem.visibility = View.GONE
            }

            endDisTitle.text = args.displayTitle
            endHintTitle.text = args.hintTitle

            // Action handlers
            endIcBack.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 0))
            endBatteryItem.setOnClickListener(EndFragmentToolClickListener(this@EndFragment, 0))

            endBoosterItem.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 1))
            endItemClean.setOnClickListener(EndFragmentToolClickListener(this@EndFragment, 1))

            endLargefileItem.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 2))
            endUninstallItem.setOnClickListener(
                EndFragmentToolClickListener(
                    this@EndFragment, 2
                )
            )

            endVpnItem.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 3))
        }



        return endFragmentBinding.root
    }

    override fun onDestroyView() {
        // Cleared so ad callbacks stop reaching a binding whose view is gone.
        rootActivity()?.scannerNativeAd?.listener = null
        super.onDestroyView()
    }

    private val bannerContainerLazy = lazy {
        PermissionRequest(NavigateScanBigFile(this), StoragePermissionCheck(this))
    }
    private val nadContainerLazy = lazy {
        PermissionRequest(NavigateFastClean(this), ManageStorageCheck(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value creates a request that was never used, so both are always released here.
        nadContainerLazy.value.release()
        bannerContainerLazy.value.release()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewModelProvider(this)[EndViewModel::class.java]
        // A cached ad shows at once; otherwise showNAD waits for onLoaded.
        if (rootActivity()?.scannerNativeAd?.hasCachedNative() == true) {
            showNAD()
        }

        rootActivity()?.scannerNativeAd?.listener = object :
            AdController.AdListener {
            override fun onLoaded() {
                showNAD()
            }

            override fun onClicked() {
                // Emptying the container lets the next onLoaded pass showNAD's empty check and
                // show a fresh ad.
                endFragmentBinding.endAdContent.removeAllViews()
                rootActivity()?.scannerNativeAd?.tryLoad()
            }

            override fun onDismissed() {
            }

            override fun onFailed() {
            }
        }
        rootActivity()?.scannerNativeAd?.tryLoad()

    }

}
