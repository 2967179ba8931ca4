/*
 * Shares three observable UserAction slots app-wide; each starts as null and can be observed.
 */
package app.cache

import androidx.lifecycle.MutableLiveData

import com.ralrobex.all.manager.UserAction

object UserActionHolder {
    var primaryAction = MutableLiveData<UserAction?>(null)
    var secondaryAction = MutableLiveData<UserAction?>(null)
    var tertiaryAction = MutableLiveData<UserAction?>(null)
}
