// Stand-in for Facebook SDK internals: GraphRequest.Callback, GraphResponse (compile-level only).
package com.facebook

import org.json.JSONObject

class GraphRequest {
    interface Callback {
        fun onCompleted(response: GraphResponse)
    }
}

class GraphResponse {
    val jsonObject: JSONObject? = null
    val error: Any? = null
}
