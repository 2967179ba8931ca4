// Stand-in for Google Mobile Ads internals: ad component graph (compile-level only).
package adcore

import com.google.android.gms.internal.ads.c2_2
import com.google.android.gms.internal.ads.h4_2
import com.google.android.gms.internal.ads.t2_2
import com.google.android.gms.internal.ads.z4_2
import settings.SettingsModule
import storage.StorageModule
import timing.TimingModule
import tracking.TrackingModule
import java.util.concurrent.Executor

/**
 * ValueProvider declares no get, so none of the providers below can hand out a value, unlike
 * Dagger providers, which create or return their instance on get.
 */
interface ValueProvider<T>
class InstanceProvider(instance: Any?) : ValueProvider<Any?>
class ProviderFactory(source: ValueProvider<*>?, kind: Int) : ValueProvider<Any?>
class SessionFactory(source: ValueProvider<*>?, kind: Int) : ValueProvider<Any?>

class CompositeFactory(
    a: ValueProvider<*>?, b: ValueProvider<*>?, c: ValueProvider<*>?, d: ValueProvider<*>?, e: ValueProvider<*>?, f: ValueProvider<*>?, kind: Int
) : ValueProvider<Any?>

class CachedProvider(source: ValueProvider<*>?) : ValueProvider<Any?> {
    companion object {
        @JvmField val UNSET = Any()
    }
}

object DefaultProviders { @JvmField val shared = InstanceProvider(null) }
class LazyProvider { fun get(): Any? = null }

class RootComponent {
    @JvmField var runtimeConfigProvider: ValueProvider<RuntimeConfig>? = null
    @JvmField var sessionStateProvider: ValueProvider<SessionState>? = null
    @JvmField var executorProvider: ValueProvider<Executor>? = null
    @JvmField var serviceProvider: ValueProvider<c2_2>? = null
}

interface AdComponent

interface AdComponentBuilder {
    fun setEventSink(eventSink: AdEventSink?): AdComponentBuilder
    fun setExtras(extras: h4_2?): AdComponentBuilder
    fun build(): AdComponent
}

class AdComponentImpl(
    root: RootComponent?, adModule: AdModule?, signals: t2_2?, storage: StorageModule?, timing: TimingModule?, tracking: TrackingModule?,
    options: OptionsModule?, events: EventModule?, loader: LoaderModule?, settings: SettingsModule?, render: RenderModule?,
    reporting: ReportingModule?, unused: Any?, eventSink: AdEventSink?, extras: h4_2?
) : AdComponent

class PendingResult<T> {
    @Suppress("UNCHECKED_CAST") fun <R> start() = this as PendingResult<R>
    fun transform(function: Any?) = PendingResult<Any?>()
}

class TaskGraph { fun combine(task: z4_2?, a: PendingResult<*>?, b: PendingResult<*>?) = PendingResult<Any?>() }
class RequestParcelFunction(generator: Any?, signals: PendingResult<*>?)
class AdEventSink
class AdModule
class AdUnitParams
class ClientInfo
class EventModule
class LoaderModule
class OptionsModule(kind: Int)
class RenderModule
class ReportingModule
class RuntimeConfig
class SessionState
class AdConfiguration
class RequestContext
class ResponseParser
class TaskRunner
