// Stand-in for the shadowsocks core's Acl: where a rules (.acl) file lives.
package app.acl

import android.content.Context
import app.core.AppHolder
import java.io.File

object Acl {
    fun getFile(id: String, context: Context = AppHolder.deviceStorage) = File(context.noBackupFilesDir, "$id.acl")
}
