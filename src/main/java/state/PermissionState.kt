package state

import com.ralrobex.all.RootActivity2

/**
 * An action that needs storage access, paired with the check for it. The home screen knows it as
 * app.home.MainActions and the end screen as permission.PermissionRequest: request runs the action
 * when the check passes, otherwise it asks for access and the action runs on the first resume that
 * finds access granted. invoke (on leaving the page) and release drop a pending request.
 */
class PermissionState(private val onStorageAction: () -> Unit, private val storageCheck: () -> Boolean) {
    @JvmField var permissionRequested = false

    /** True from asking for access until the page pauses for the prompt. */
    private var prompting = false

    fun request(activity: RootActivity2?) {
        if (storageCheck()) {
            onStorageAction()
        } else {
            activity?.showLoadingDialog()
            permissionRequested = true
            prompting = true
        }
    }

    fun resume() {
        prompting = false
        if (permissionRequested && storageCheck()) {
            permissionRequested = false
            onStorageAction()
        }
    }

    /** The pause caused by the access prompt itself keeps the request; any other drops it. */
    operator fun invoke() {
        if (prompting) prompting = false else release()
    }

    fun release() {
        permissionRequested = false
    }
}
