package com.ralrobex.all.page.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.NativeAdBinding
import app.endscreen.BaseNavFragment
import com.booster.fast.cleaner.tool.R
import app.core.AppHolder
import listener.SettingActionListener
import listener.SettingClickListener

/**
 * Settings screen: binds five required views from fragment_setting, wires their clicks, and fails
 * fast if any view is absent.
 */
class SettingFragment() : BaseNavFragment() {
    lateinit var fragmentSettingBinding: NativeAdBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_setting, container, false)
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.game_banner
        // Each lookup runs only after the previous one succeeded, so missingId always names the
        // first view that is absent.
        val gameBanner = ViewBindings.findChildViewById<View>(view, R.id.game_banner) as ImageView?
        if (gameBanner != null) {
            missingId = R.id.setting_action_pp
            val ppAction = ViewBindings.findChildViewById<View>(view, R.id.setting_action_pp) as FrameLayout?
            if (ppAction != null) {
                missingId = R.id.setting_action_rating
                val ratingAction = ViewBindings.findChildViewById<View>(view, R.id.setting_action_rating) as FrameLayout?
                if (ratingAction != null) {
                    missingId = R.id.setting_action_share
                    val shareAction = ViewBindings.findChildViewById<View>(view, R.id.setting_action_share) as FrameLayout?
                    if (shareAction != null) {
                        missingId = R.id.setting_version
                        val versionText = ViewBindings.findChildViewById<View>(view, R.id.setting_version) as TextView?
                        if (versionText != null) {
                            // The layout root must be a LinearLayout; any other root type makes
                            // this cast throw ClassCastException.
                            val root = view as LinearLayout
                            fragmentSettingBinding =
                                NativeAdBinding(root, gameBanner, ppAction, ratingAction, shareAction, versionText)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name, not the
        // raw id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Needs onCreateView to have assigned the binding first, otherwise the lateinit read throws.
     * Each listener type is used twice, told apart by index 0 or 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (fragmentSettingBinding.callToActionButton as FrameLayout).setOnClickListener(SettingClickListener(this, 0))
        (fragmentSettingBinding.headlineText as FrameLayout).setOnClickListener(SettingActionListener(this, 0))
        (fragmentSettingBinding.iconImage as ImageView).setOnClickListener(SettingClickListener(this, 1))
        (fragmentSettingBinding.mediaView as FrameLayout).setOnClickListener(SettingActionListener(this, 1))
        (fragmentSettingBinding.bodyText as TextView).text = "v" + AppHolder.packageInfo.versionName
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
