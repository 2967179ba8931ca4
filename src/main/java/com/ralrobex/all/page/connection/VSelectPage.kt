/*
 * Shows the saved profiles from PrivateDatabase in a two-column grid next to a native ad slot, and
 * wires a default option and the toolbar's navigation button to click handlers. onCreateView
 * builds the binding by hand and fills the list. onViewCreated then attaches an ad listener that
 * fills the slot through showNAD, and onDestroyView removes it again.
 */
package com.ralrobex.all.page.connection

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.fast.AdController
import app.click.FragmentClickListener
import app.click.PageClickListener
import app.click.ProfileClickListener
import app.endscreen.BaseNavFragment
import app.binding.NativeAdBinding
import app.viewbinding.PageSelectServBinding
import app.vpn.SelectProfileCallback
import com.booster.fast.cleaner.tool.R
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.google.android.gms.ads.nativead.NativeAdView
import java.io.IOException
import java.sql.SQLException
import timber.log.Timber

class VSelectPage : BaseNavFragment() {
    /**
     * Set in onCreateView; showNAD and the ad listener read it, so they must not run before the
     * view exists.
     */
    lateinit var pageSelectServBinding: PageSelectServBinding
    class ServerViewHolder(view: View, var onClick: (Profile) -> Unit) :
        RecyclerView.ViewHolder(view) {
        companion object {
            const val ZERO_INDEX = 0
        }
    }

    /**
     * Feeds the RecyclerView one TextView row per profile, in list order; an empty list shows no
     * rows.
     */
    class ServerListAdapter(
        var profiles: List<Profile>,
        var clickListener: (Profile) -> Unit
    ) :
        RecyclerView.Adapter<ServerViewHolder>() {
        override fun getItemCount(): Int {
            return profiles.size
        }

        override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
            val item = profiles[position]
            (holder.itemView as TextView).apply {
                text = item.name
            }
            // A fresh listener on every bind keeps a recycled row tied to the profile it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener(ProfileClickListener(holder, item))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.service_item, null, false) as TextView
            return ServerViewHolder(item, clickListener)
        }
    }

    fun showNAD() {
        // Fills the slot only while it is empty, so a cached ad followed by onLoaded, or a second
        // onLoaded, does not stack two ad views.
        if (pageSelectServBinding.vlistNativeAdContainer.childCount == 0) {
            // The work waits until the fragment is at least created and is cancelled with its
            // lifecycle.
            lifecycleScope.launchWhenCreated {
                rootActivity?.listNativeAd?.populateNativeAd(
                    lifecycleScope,
                    pageSelectServBinding.vlistNativeAdContainer,
                    NativeAdBinding.inflate(layoutInflater, null, false).adView as NativeAdView, true
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.page_select_serv, container, false)

        // A missing view fails at once with its resource name instead of later on first use.
        val vDefault = view.findViewById<LinearLayoutCompat>(R.id.v_default)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_default))
        val vlistNativeAdContainer = view.findViewById<FrameLayout>(R.id.vlist_native_ad_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vlist_native_ad_container))
        val vpnBar = view.findViewById<Toolbar>(R.id.vpn_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vpn_bar))
        val vpnList = view.findViewById<RecyclerView>(R.id.vpn_list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vpn_list))
        // The root is cast to LinearLayout, so the page layout must have one as its root.
        pageSelectServBinding = PageSelectServBinding(
            view as LinearLayout,
            vDefault,
            vlistNativeAdContainer,
            vpnBar,
            vpnList
        )
        rootActivity?.resultInterstitialAd?.tryLoad()
        // Two columns: for example, five profiles fill three rows, the last with one entry.
        pageSelectServBinding.vpnList.layoutManager = GridLayoutManager(requireContext(), 2)
        // A database that cannot be opened surfaces as an IOException out of onCreateView. A
        // java.sql.SQLException is passed to Timber.w, and the grid then shows an empty list, as
        // it does for a null result.
        pageSelectServBinding.vpnList.adapter = ServerListAdapter(
            try {
                PrivateDatabase.profileDao.list()
            } catch (e: SQLiteCantOpenDatabaseException) {
                throw IOException(e)
            } catch (e: SQLException) {
                Timber.w(e)
                null
            } ?: emptyList(),
            SelectProfileCallback(this)
        )
        pageSelectServBinding.vDefault.setOnClickListener(FragmentClickListener(this))
        pageSelectServBinding.vpnBar.setNavigationOnClickListener(PageClickListener(this))

        // Loading starts here, but the listener that reacts to a finished load is attached only in
        // onViewCreated, which runs after this method returns.
        rootActivity?.listNativeAd?.tryLoad()
        return pageSelectServBinding.root
    }

    override fun onDestroyView() {
        // Cleared before the views go, so a late onLoaded or onClicked cannot reach the old
        // binding.
        rootActivity?.listNativeAd?.listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootActivity?.listNativeAd?.listener = object : AdController.AdListener {
            override fun onClicked() {
                // A clicked ad is taken out of the slot and a new one is requested; showNAD
                // refills the now empty slot when that one loads.
                pageSelectServBinding.vlistNativeAdContainer.removeAllViews()
                rootActivity?.listNativeAd?.tryLoad()
            }
            override fun onLoaded() {
                showNAD()
            }
            override fun onFailed() { }
            override fun onDismissed() { }
        }
        // Covers an ad that finished loading before this listener was attached.
        if (rootActivity?.listNativeAd?.hasCachedNative() == true) {
            showNAD()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
