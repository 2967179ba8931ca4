// Stand-in for Facebook SDK internals: FacebookSdk context (m_2), GraphRequest.Callback (q_2.b_2), GraphResponse (v_2) (compile-level only; the context is the app).
package t4

import android.content.Context
import org.json.JSONObject

object m_2 {
    fun c(): Context = app.core.AppHolder.app
}

class q_2 {
    interface b_2 {
        fun b(response: v_2)
    }
}

class v_2 {
    val a: JSONObject? = null
    val d: Any? = null
}
