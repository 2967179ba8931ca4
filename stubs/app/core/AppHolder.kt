// Stand-in for the shadowsocks core's Core object: the app, its storage and system services, and the VPN service stand-in's start and stop.
package app.core

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import app.collect.DeviceProtectedApp
import com.github.shadowsocks.bg.BaseService

object AppHolder {
    lateinit var app: Application
    lateinit var activityIntent: (Context) -> PendingIntent
    val deviceStorage by lazy { if (Build.VERSION.SDK_INT < 24) app else DeviceProtectedApp(app) }
    val userManager by lazy { app.getSystemService(UserManager::class.java)!! }
    val packageInfo: PackageInfo by lazy { app.packageManager.getPackageInfo(app.packageName, 0) }
    val notification by lazy { app.getSystemService(NotificationManager::class.java)!! }

    fun startService() = BaseService.switch(BaseService.State.Connecting, BaseService.State.Connected)

    fun stopService() = BaseService.switch(BaseService.State.Stopping, BaseService.State.Stopped)

    fun restartService() = startService()
}
