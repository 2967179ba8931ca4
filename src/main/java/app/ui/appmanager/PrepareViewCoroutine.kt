/*
 * Builds the app manager list. An async job collects installed non-system packages, excluding this
 * app and "android", keyed by package name. After awaiting it, the function stores the map in the
 * fragment and hides fourthView. It then rebuilds apps with one AppEntry per package and refreshes
 * the adapter.
 */
package app.ui.appmanager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import app.core.AppHolder
import com.ralrobex.all.FastApp
import com.ralrobex.all.page.appm.AppManagerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun prepareView(fragment: AppManagerFragment, scope: CoroutineScope) {
    val rst = scope.async {
        val holder = FastApp.app.packageManager
        // Installed non-system apps other than this one, keyed by package name
        holder.getInstalledPackages(0).filter { packageInfo ->
            packageInfo.packageName != AppHolder.app.packageName
                    && packageInfo.packageName != "android"
                    && packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM
        }.associateBy { it.packageName }

    }
    // associateBy keeps the last package when names repeat, so each name maps to exactly one
    // entry.
    fragment.installedApps = rst.await() as MutableMap<String, PackageInfo>
    fragment.appManagerFragmentBinding.fourthView.visibility = View.GONE
    // Clearing first makes a repeated call rebuild the list instead of appending duplicate
    // entries.
    fragment.apps.clear()
    for (entry in fragment.installedApps) {
        fragment.apps += AppManagerFragment.AppEntry(entry.value)
    }
    fragment.adapter.notifyDataSetChanged()
}
