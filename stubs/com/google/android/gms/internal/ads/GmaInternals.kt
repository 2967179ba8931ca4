// Stand-in for Google Mobile Ads internals (compile-level only).
package com.google.android.gms.internal.ads

import adcore.PendingResult
import ads.AdWebViewClientBase
import ads.JsEngineCallback
import ads.JsEventHandler
import ads.ListCursor
import ads.SdkVersionInfo
import ads.TimedFuture
import ads.VideoListener
import ads.VideoPlayer
import ads.WebViewEvent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Methods here do nothing or return new or stored default values; only c9_2.g checks its input,
 * throwing IllegalStateException with the class's canonical name and " must be set" when given
 * null.
 */
class a1_2 {
    fun a(t: Throwable?, where: String?) {}

    companion object {
        @JvmStatic fun d(e: Any?, f: Any?) = a1_2()
    }
}

class a2_2 {
    @JvmField var B: y1_2? = null
    fun y(script: String?) {}
    fun S(): AdWebViewClientBase? = B
    fun V0(path: String?, handler: JsEventHandler?) {}
    fun M(event: WebViewEvent?) {}
}

class a5_2
class a8_2<V>(futures: m6_2<*>?, all: Boolean, executor: Executor?, callable: Any?)
class c2_2

object c9_2 {
    @JvmStatic fun <T> g(requirement: T?, clazz: Class<T>) {
        if (requirement == null) throw IllegalStateException(clazz.canonicalName + " must be set")
    }
}

class d1_2
class d2_2(listener: y0_2?)

object e8_2 {
    @JvmStatic fun j(future: p1_2<*>?, timeout: Long, unit: TimeUnit?, scheduler: Any?) = TimedFuture()
}

class h4_2
class l1_2 { @JvmField var e: Any? = null; @JvmField var f: Any? = null }

class m6_2<V> {
    companion object {
        @JvmField val q = ListCursor<Any?>()
        @JvmStatic fun u(futures: List<*>?) = m6_2<Any?>()
    }
}

class n4_2 { @JvmField var d: a2_2? = null }

class o0_2(context: Context?, version: SdkVersionInfo?) {
    @JvmField var p: a2_2? = null

    companion object {
        @JvmStatic fun a(task: Runnable?) {}
    }
}

class p0_2 { @JvmField var b: Context? = null; @JvmField var c: String = ""; @JvmField var d: SdkVersionInfo? = null }
class p1_2<V>
class t2_2 { fun j(extras: Bundle?) = PendingResult<Bundle>() }
class u_2
class u1_2 : VideoPlayer { @JvmField var B: VideoListener? = null }
class y0_2(factory: p0_2?, callback: JsEngineCallback?, engine: o0_2?)
class y1_2 : AdWebViewClientBase { @JvmField var w: d2_2? = null; fun c(uri: Uri?) {} }
enum class z4_2 { SIGNALS, REQUEST_PARCEL }
class zzbye { @JvmField var a: Any? = null }
