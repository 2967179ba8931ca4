/*
 * Lists installed apps in a RecyclerView, with a checkbox per row, and keeps the user's picks in
 * selectedApps. onCreateView resolves the required views into a binding. onViewCreated attaches
 * the adapter and click listeners and launches prepareView. A row click toggles that package in
 * selectedApps and rebinds the row, and binding reads selectedApps back to set the checkbox.
 * onDestroyView clears the uninstall state.
 */
package com.ralrobex.all.page.appm

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.FragmentClickListener
import app.click.PageClickListener
import app.endscreen.BaseNavFragment
import app.ui.appmanager.AppManagerViewModel
import app.ui.appmanager.prepareView
import uninstall.AppUninstaller
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.launch
import timber.log.Timber
import databinding.PageSelectServBinding
import java.util.LinkedList

class AppManagerFragment : BaseNavFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var appManagerFragmentBinding: PageSelectServBinding

    lateinit var adapter: AppListAdapter

    @JvmField
    var pendingRefresh = false

    /**
     * Picks stored as (package name, PackageInfo) pairs and matched by name with a linear scan.
     * onClick adds a name only when it is absent, so each package appears at most once.
     */
    @JvmField
    var selectedApps: MutableList<Pair<String, PackageInfo>> = LinkedList()

    /**
     * Backing list of the adapter, read by position. A change reaches the screen only after a
     * matching adapter notification.
     */
    var apps: MutableList<AppEntry> = ArrayList()
    var installedApps: MutableMap<String, PackageInfo> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here and cleared in onDestroyView, so the flag is true exactly while this fragment's
        // view exists.
        RootActivity2.adLoaded.set(true)

        val model = ViewModelProvider(this).get(AppManagerViewModel::class.java)
        val view = layoutInflater.inflate(R.layout.app_manager_fragment, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.app_manager_action
        val appManagerAction = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton?
        if (appManagerAction != null) {
            id = R.id.app_manager_list
            val appManagerList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            if (appManagerList != null) {
                id = R.id.fast_am_back
                val fastAmBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (fastAmBack != null) {
                    id = R.id.fast_am_progress
                    val fastAmProgress = ViewBindings.findChildViewById<View>(view, id) as LinearProgressIndicator?
                    if (fastAmProgress != null) {
                        appManagerFragmentBinding = PageSelectServBinding(
                            view as LinearLayoutCompat,
                            appManagerAction,
                            appManagerList,
                            fastAmBack,
                            fastAmProgress
                        )
                        return appManagerFragmentBinding.rootView as LinearLayoutCompat
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RootActivity2.adLoaded.set(false)
        // Runs only when rootActivity is available. Pending uninstall packages and the callback
        // are dropped before the receiver is unregistered.
        rootActivity?.also {
            AppUninstaller.pendingPackages.clear()
            AppUninstaller.callback = null
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // logged rather than breaking teardown.
            try {
                it.unregisterReceiver(AppUninstaller.removedReceiver)
            } catch (th: Throwable) {
                Timber.w(th)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootActivity?.resultInterstitialAd?.tryLoad()

        (appManagerFragmentBinding.secondView as RecyclerView).layoutManager = LinearLayoutManager(context)
        adapter = AppListAdapter()
        (appManagerFragmentBinding.secondView as RecyclerView).adapter = adapter
        appManagerFragmentBinding.firstView.setOnClickListener(PageClickListener(this))
        appManagerFragmentBinding.thirdView.setOnClickListener(FragmentClickListener(this))
        // lifecycleScope belongs to the fragment, not its view, so this job is cancelled only when
        // the fragment itself is destroyed.
        lifecycleScope.launch { prepareView(this@AppManagerFragment, this) }
    }

    /**
     * The label is loaded once when the entry is built, not on each bind.
     */
    class AppEntry(
        val pkgInfo: PackageInfo,
        val packageName: String = pkgInfo.packageName
    ) {
        val name: CharSequence =
            pkgInfo.applicationInfo.loadLabel(FastApp.app.packageManager)
    }

    /**
     * The icon is reloaded from the package manager on every bind, while the label comes from the
     * cached AppEntry.name.
     */
    inner class AppListAdapter : RecyclerView.Adapter<AppViewHolder>() {
        override fun getItemCount() = apps.size

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            apps[position].let { value ->
                holder.data = value
                holder.itemView.findViewById<ImageView>(R.id.item_icon).setImageDrawable(
                    value.pkgInfo.applicationInfo.loadIcon(
                        FastApp.app.packageManager
                    )
                )
                holder.itemView.findViewById<TextView>(R.id.item_title).text = value.name
                holder.itemView.findViewById<TextView>(R.id.desc).text = value.packageName
                holder.itemView.findViewById<CheckBox>(R.id.item_check).apply {
                    // The checkbox state is recomputed on every bind, so a recycled row never
                    // keeps the previous app's tick. For example, with ("com.a", info) selected,
                    // only the row whose packageName is com.a shows as checked.
                    isChecked = selectedApps.firstOrNull {
                        it.first == value.packageName
                    } != null
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
            AppViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.manager_layout_apps_item,
                    parent,
                    false
                )
            )
    }

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.setOnClickListener(this)
        }

        lateinit var data: AppEntry

        /**
         * A package that is absent is appended with its PackageInfo, and one that is present is
         * removed. Only this row is then rebound so its checkbox shows the change.
         */
        override fun onClick(view: View?) {
            val current =
                selectedApps.firstOrNull { it.first == data.packageName }
            if (current == null) selectedApps.add(Pair(data.packageName, data.pkgInfo))
            else selectedApps.remove(current)

            adapter.notifyItemChanged(bindingAdapterPosition)
        }
    }
}
