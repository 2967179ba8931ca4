/*
 * Reports whether the app may access external storage, serving as the clean action's check. On
 * Android R and later it reads the manage-external-storage op mode for this app's uid and package
 * and accepts only MODE_ALLOWED, so MODE_DEFAULT counts as denied. Earlier versions check the
 * READ_EXTERNAL_STORAGE grant instead.
 */
package com.ralrobex.all.page.main

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class StorageAccessCheck(private val mainFragment: MainFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        // requireActivity throws when the fragment is detached, and the cast fails for a host that
        // is not an AppCompatActivity.
        val activity = mainFragment.requireActivity() as AppCompatActivity

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val appOpsManager = activity.getSystemService(AppOpsManager::class.java)
            val mode = appOpsManager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.applicationInfo.uid,
                activity.packageName
            )
            mode == AppOpsManager.MODE_ALLOWED
        } else {
            ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
