/*
 * Removes one package from the fragment's installed map, selected pairs and app list, then redraws
 * the whole adapter.
 */
package app.ui.appmanager

import com.ralrobex.all.page.appm.AppManagerFragment

/**
 * 移除 App 回调
 */
class AppRemoveHandler(private val fragment: AppManagerFragment) : (String) -> Unit {
    override fun invoke(packageName: String) {
        fragment.adapter.apply {
            fragment.installedApps.remove(packageName)
            fragment.selectedApps.removeAll { it.first == packageName }
            fragment.apps.apply {
                // Only the first entry with a matching package is removed. When none matches, the
                // index stays -1 and the list is left unchanged.
                var index = -1
                for (i in this.indices) {
                    if (this[i].packageName == packageName) {
                        index = i
                        break
                    }
                }
                if (index >= 0) removeAt(index)
            }
            notifyDataSetChanged()
        }
    }
}
