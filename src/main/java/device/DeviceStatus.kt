package device

import android.app.KeyguardManager
import android.content.Context
import android.media.AudioManager
import android.os.PowerManager

object DeviceStatus {

    /** The user can't look at a reminder now: the screen is off, the keyguard is up, or a call is on. */
    @JvmStatic
    fun isBusy(context: Context): Boolean {
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val mode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode
        return !power.isInteractive || keyguard.isKeyguardLocked ||
                mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
    }
}
