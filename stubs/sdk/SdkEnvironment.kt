// Stand-in for Facebook SDK internals: FacebookSdk application context (compile-level only; the context is the app).
package sdk

import android.content.Context

object SdkEnvironment {
    fun getContext(): Context = app.core.AppHolder.app
}
