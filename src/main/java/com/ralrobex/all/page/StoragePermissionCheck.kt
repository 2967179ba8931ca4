/*
 * Answers whether storage access is granted, as a Boolean function bound to an EndFragment. From
 * Android 11 (R) the all-files-access app op must be MODE_ALLOWED for this app's uid and package.
 * Below R the READ_EXTERNAL_STORAGE runtime permission decides.
 */
package com.ralrobex.all.page

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity

class StoragePermissionCheck(private val fragment: EndFragment): () -> Boolean {
    override fun invoke(): Boolean {
        // Throws if the fragment is detached or hosted by an activity other than AppCompatActivity.
        val context = fragment.requireActivity() as AppCompatActivity
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.applicationInfo.uid,
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            // Before R only read access is tested, so a true result says nothing about write
            // access.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
