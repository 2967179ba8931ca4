/*
 * Loads the native library fastg when the DATA companion is first used, then exposes
 * getVProtectInfo, a native call returning a nullable string.
 */
package com.ralrobex.all.manager.protect

import android.content.Context
import com.ralrobex.all.FastApp

class FastProtectorCon {
    companion object DATA {

        init {
            runCatching {
                System.loadLibrary("fastg")
            }
            FastApp.getInstance().getDir("fast_p_main", Context.MODE_PRIVATE).absolutePath
        }

        external fun getVProtectInfo(): String?
    }
}
