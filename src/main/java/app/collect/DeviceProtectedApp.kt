package app.collect

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build

@SuppressLint("Registered")
@TargetApi(Build.VERSION_CODES.N)
class DeviceProtectedApp(base: Context) : Application() {

    init {
        // Files and preferences reached through this context live in device-protected storage (API
        // 24+).
        attachBaseContext(base.createDeviceProtectedStorageContext())
    }

    @Suppress("FunctionOnlyReturningConstant")
    override fun getApplicationContext(): Context = this
}
