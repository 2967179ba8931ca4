/*
 * Reports whether the app has broad storage access, as a Boolean function bound to an EndFragment.
 * From Android 11 (R) it checks the all-files-access app op for the app's own uid and package.
 * Below R it checks the read-storage runtime permission.
 */
package com.ralrobex.all.page

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity

class ManageStorageCheck(private val fragment: EndFragment): () -> Boolean {
    override fun invoke(): Boolean {
        val context = fragment.requireActivity() as AppCompatActivity
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // unsafeCheckOpNoThrow returns a mode instead of throwing, and only MODE_ALLOWED
            // counts as true.
            context.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.applicationInfo.uid,
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
