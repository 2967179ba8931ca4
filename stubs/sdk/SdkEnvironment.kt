// Stand-in for Facebook SDK internals: FacebookSdk application context (compile-level only).
package sdk

import android.content.Context

object SdkEnvironment {
    fun getContext(): Context = TODO()
}
