package app.cache

import androidx.lifecycle.x_2

import com.ralrobex.all.manager.UserAction

/**
 * These are process-wide; each holder starts wrapping null and is shared by every caller.
 */
object UserActionHolder {
    var primaryAction = x_2<UserAction?>(null)
    var secondaryAction = x_2<UserAction?>(null)
    var tertiaryAction = x_2<UserAction?>(null)
}
