// Stand-in for Google Mobile Ads internals: the SDK's component singleton (compile-level only).
package core

import collection.Store

class AdsCore {
    val store = Store<Any?, Any?>()

    companion object {
        val instance = AdsCore()
    }
}
