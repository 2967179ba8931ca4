/*
 * Shows a result screen whose title, icon, background and texts come from navigation arguments,
 * with each clickable view handing a numeric index to one of two listener classes bound to this
 * fragment. A native ad comes through the host activity's scannerNativeAd, whose listener is set
 * in onViewCreated and cleared in onDestroyView. Two lazily built permission requests, one for the
 * large-file scan and one for the fast clean, are resumed in every onResume and released in
 * onDestroy. An endlessly repeating animator feeds AnimatorUpdateHandler from view creation until
 * the view is destroyed.
 */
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
import com.github.shadowsocks.bg.BaseService
import app.binding.NativeAdBinding
import app.binding.DetailScreenBinding as EndFragmentBinding
import com.google.android.gms.ads.nativead.NativeAdView
import app.endscreen.AnimatorUpdateHandler
import app.endscreen.BaseNavFragment
import app.endscreen.EndFragmentArgs
import app.endscreen.EndFragmentNavClickListener
import app.endscreen.EndFragmentToolClickListener
import app.endscreen.EmptyViewModel as EndViewModel
import kotlinx.coroutines.delay
import state.PermissionState as PermissionRequest

class EndFragment : BaseNavFragment() {
    /**
     * Set in onCreateView, so showNAD and the ad callbacks must only run after it.
     */
    lateinit var endFragmentBinding: EndFragmentBinding
    // Repeats without end, so it is cancelled with the view it animates.
    private lateinit var colorAnimator: ValueAnimator

    companion object {
        const val DEFAULT_INDEX = 0

    }



    /**
     * The ad is added only while the container is empty, so a cached ad followed by onLoaded does
     * not stack a second view.
     */
    fun showNAD() {
        if (endFragmentBinding.frameContainer.childCount == 0) {
            // The fill waits for the resumed state and 500 ms, and the nested launch checks for
            // resumed again after the delay.
            lifecycleScope.launchWhenResumed {
                delay(500)
                lifecycleScope.launchWhenResumed {
                    rootActivity?.scannerNativeAd?.populateNativeAd(
                        lifecycleScope, endFragmentBinding.frameContainer,
                        if (FastApp.isRF()) NativeAdBinding.inflate(
                            layoutInflater,
                            null,
                            false
                        ).adView as NativeAdView else AdBannerStyleBinding.inflate(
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
        if (RootActivity2.stateLive.value == BaseService.State.Connected) {
            endFragmentBinding.rowFourLayout.visibility = View.GONE
        }

        if (!FastApp.isRF()) {
            endFragmentBinding.frameContainer.setBackgroundResource(R.drawable.ad_banner_style_bg)
        }





        // Runs from 0 to 1 over 500 ms and restarts forever; onDestroyView cancels it.
        colorAnimator = ValueAnimator.ofFloat(0f, 1f)
        colorAnimator.duration = 500
        colorAnimator.addUpdateListener(AnimatorUpdateHandler(this))
        colorAnimator.repeatCount = ValueAnimator.INFINITE
        colorAnimator.start()
        val args = EndFragmentArgs.fromBundle(requireArguments())

        with(endFragmentBinding) {
            titleText.text = args.backTitle
            // A value of -1 means none was passed, so the layout's own icon or background stays.
            if (args.iconRes != -1) {
                rightIcon.setImageResource(args.iconRes)
            }
            if (args.pageBackground != -1) {
                root.setBackgroundResource(args.pageBackground)
            }

            // Hide the VPN item if coming from post-connect
            if (args.isFromPostConnect) {
                rowFourLayout.visibility = View.GONE
            }

            labelText.text = args.displayTitle
            descriptionText.text = args.hintTitle

            // Action handlers
            leftIcon.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 0))
            // Nav listeners get 0 to 3 (leftIcon, footer, row two, row four) and tool listeners
            // get 0 to 2 (content, row one, row three).
            contentLayout.setOnClickListener(EndFragmentToolClickListener(this@EndFragment, 0))

            footerLayout.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 1))
            rowOneLayout.setOnClickListener(EndFragmentToolClickListener(this@EndFragment, 1))

            rowTwoLayout.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 2))
            rowThreeLayout.setOnClickListener(
                EndFragmentToolClickListener(
                    this@EndFragment, 2
                )
            )

            rowFourLayout.setOnClickListener(EndFragmentNavClickListener(this@EndFragment, 3))
        }



        return endFragmentBinding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes, since the callbacks touch endFragmentBinding.
        rootActivity?.scannerNativeAd?.listener = null
        colorAnimator.cancel()
        super.onDestroyView()
    }

    /**
     * Each request pairs a navigation action with a storage check, and is built on first access.
     */
    @JvmField val scanBigFileRequestLazy = lazy {
        PermissionRequest(NavigateScanBigFile(this), StoragePermissionCheck(this))
    }
    @JvmField val fastCleanRequestLazy = lazy {
        PermissionRequest(NavigateFastClean(this), ManageStorageCheck(this))
    }

    /** A clean or large-file scan that waited for storage access goes on once it is granted. */
    override fun onResume() {
        super.onResume()
        fastCleanRequestLazy.value.resume()
        scanBigFileRequestLazy.value.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released with the fragment rather than the view, matching the lazies that live on the
        // fragment.
        fastCleanRequestLazy.value.release()
        scanBigFileRequestLazy.value.release()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is only created in this fragment's store; the reference is not kept.
        ViewModelProvider(this)[EndViewModel::class.java]
        // A cached ad is shown at once; otherwise onLoaded calls showNAD later.
        if (rootActivity?.scannerNativeAd?.hasCachedNative() == true) {
            showNAD()
        }

        rootActivity?.scannerNativeAd?.listener = object :
            AdController.AdListener {
            override fun onLoaded() {
                showNAD()
            }

            override fun onClicked() {
                // Emptying the container lets showNAD fill it again when the next ad loads.
                endFragmentBinding.frameContainer.removeAllViews()
                rootActivity?.scannerNativeAd?.tryLoad()
            }

            override fun onDismissed() {
            }

            override fun onFailed() {
            }
        }
        rootActivity?.scannerNativeAd?.tryLoad()

    }

}
