// Stand-in for Google Mobile Ads internals (compile-level only).
package ads

import actions.ActionSelector
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View
import callbacks.CallbackSelector
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.h4_2
import com.google.android.gms.internal.ads.o0_2
import com.google.android.gms.internal.ads.p0_2
import com.google.android.gms.internal.ads.p1_2
import com.google.android.gms.internal.ads.t2_2
import handlers.HandlerSelector
import holder.ValueHolder
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONObject
import tasks.TaskSelector

object AdFlags { @JvmField val adapterInitTimeout = Flag<Long>() }
interface AdWebViewClientBase
class AdapterConfigEntry(format: String?, data: Bundle?)
class AdapterCreationException : Exception()
class AdapterEvent(name: String?, status: Int)

class AdapterInitCallback(initializer: AdapterInitializer?, lock: Any?, name: String?, startTime: Long, result: p1_2<*>?) {
    @Throws(RemoteException::class) fun onInitializationFailed(message: String?) {}
}

class AdapterInitTask(initializer: AdapterInitializer?, adapter: AdapterWrapper?, callback: AdapterInitCallback?, configs: List<*>?, name: String?) : Runnable {
    override fun run() {}
}

class AdapterInitializer {
    @JvmField var timeoutScheduler: Any? = null
    @JvmField var adapterTracker = AdapterTracker()
    @JvmField var eventBus = AdEventBus()
    @JvmField var callbackExecutor: Executor? = null
    @JvmField var backgroundExecutor: Executor? = null
    @JvmField var adapterFactory = AdapterFactory()
    fun recordStatus(name: String?, ready: Boolean, description: String?, latency: Int) {}
}

class AdapterTracker { fun track(name: String?) {} }
class AdEventBus { fun post(event: AdapterEvent?) {} }

class AdapterFactory {
    @Throws(AdapterCreationException::class) fun create(name: String?, settings: JSONObject?): AdapterWrapper? = null
}

class AdapterTimeoutListener(initializer: AdapterInitializer?, lock: Any?, result: p1_2<*>?, name: String?, startTime: Long) : Runnable {
    override fun run() {}
}

class AdapterWrapper
class DelegateHolder { @JvmField var delegate: Any? = null }
object DeviceInfo { @JvmField var sdkVersion = 0 }

class EngineLoadListener {
    constructor(factory: p0_2?, callback: JsEngineCallback?, engine: o0_2?)
    constructor(factory: p0_2?, engine: o0_2?, holder: ValueHolder?)
}

class EngineTimeoutTask(factory: p0_2?, callback: JsEngineCallback?, engine: o0_2?, kind: Int) : Runnable {
    override fun run() {}
}

class Flag<T>

class FlagRegistry {
    @JvmField val values = HashMap<Flag<*>, Long>()

    companion object {
        @JvmField val instance = FlagRegistry()
    }
}

class GmsgDispatcher { @JvmField var webViewRef = WebViewRef() }
class WebViewRef { @JvmField var webView: Any? = null }
class InitializationFinisher(initializer: AdapterInitializer?)
interface JsEngineCallback { fun onLoadFailed() }
class JsEventHandler(engine: o0_2?, listener: EngineLoadListener?)
class ListCursor<T>
class NativeAdReporter { @JvmField var assets = NativeAssets(); @JvmField var tracker = NativeTracker(); @JvmField var adConfig = AdUnitConfig() }
class NativeAssets { fun getContentView(): View? = null; fun getTemplateType() = 0 }
class NativeTracker { fun report(adUnitId: String?, templateType: String?, hasContainer: Boolean) {} }
class AdUnitConfig { @JvmField var adUnitId: String? = null }
class PlaybackEvent
interface PlaybackListener { fun onPlaybackEvent(event: PlaybackEvent?) }
class PlayerSurfaceHolder { @JvmField var player: Any? = null }
interface RemoteAdCallback { @Throws(RemoteException::class) fun deliver(wrapper: IObjectWrapper?) }
class Request
class RequestDispatcher { @JvmField val queue: BlockingQueue<Request> = LinkedBlockingQueue() }
class ScriptRunner { @JvmField var target: ScriptTarget? = null }
interface ScriptTarget { fun execute(script: String?) }
class SdkVersionInfo
object ThreadUtil { @JvmStatic fun isMainThread() = Looper.myLooper() == Looper.getMainLooper() }
class TimedFuture { fun addListener(listener: Runnable?, executor: Executor?) {} }
interface VideoListener { fun onSurfaceReady() }
interface VideoPlayer
class WebViewEvent
class WebViewEventDispatcher { @JvmField var webView: Any? = null }

interface AdComponent

interface AdComponentBuilder {
    fun withConfig(config: ComponentConfig): AdComponentBuilder
    fun withResults(results: h4_2): AdComponentBuilder
    fun build(): AdComponent
}

class AdComponentImpl(
    parent: ParentComponent?, listener: ListenerModule?, signals: t2_2?, tasks: TaskSelector?, callbacks: CallbackSelector?,
    actions: ActionSelector?, modules: ModuleSelector?, request: RequestModule?, response: ResponseModule?,
    handlers: HandlerSelector?, unused: Any?, config: ComponentConfig?, results: h4_2?
) : AdComponent

interface AdEventListener
class AdSourceConfig
class ComponentConfig
class ListenerModule
class ModuleSelector(kind: Int)
class OfflineSignal { fun getStatus() = 0; fun getTimestamp() = 0L }
class ParentComponent
class ReportingInfo
class RequestModule
class ResponseModule
interface WebAdHost
