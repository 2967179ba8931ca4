// Stand-in for Google Mobile Ads internals (compile-level only).
package app.request

import app.loading.LoadOptions

class Request {
    @JvmField val keyFlags = HashMap<String, Boolean>()
    fun copy() = Request()
    fun put(key: String?, options: LoadOptions?) {}
}
