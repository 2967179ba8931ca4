// Stand-in for Google Analytics for Firebase measurement internals (compile-level only).
package analytics

import android.os.RemoteException
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.measurement.internal.f_2
import java.util.concurrent.atomic.AtomicLong

class AnalyticsComponent { fun ensureInitialized() {}; fun getWorker() = MeasurementWorker() }
/**
 * Here post drops the task instead of running it on the measurement worker, and
 * checkOnWorkerThread never throws, whereas the real worker check throws IllegalStateException
 * when called off its thread.
 */
class MeasurementWorker { fun post(task: Runnable?) {}; fun checkOnWorkerThread() {} }
class MeasurementLog { @JvmField val g = LogLevel(); @JvmField val n = LogLevel() }
class LogLevel { fun a(message: String?) {}; fun b(message: String?, arg: Any?) {}; fun c(message: String?, a: Any?, b: Any?) {} }
class AppInfo
class ConditionalProperty { @JvmField var property = UserProperty(); @JvmField var packageName: String? = null }
class UserProperty(val value: Any? = null)
class ConfigFlag { @JvmField var key: String? = null; fun get(value: Any?): Any? = value }
object ConfigFlags { @JvmField val scopedFlag = ConfigFlag() }
class ConfigValues { @JvmField var source: ResponseBody? = null }
class ResponseBody { fun getValue(appId: String?, key: String?): String? = null }
class DelayedAction { @JvmField var scheduledTime = 0L; fun execute() {} }
class ManagerConfig
open class ManagerComponent(manager: MeasurementManager?) { fun initialize() {} }
class EventProcessor(manager: MeasurementManager?) : ManagerComponent(manager)
class EventStore(manager: MeasurementManager?) : ManagerComponent(manager) { fun prepare() {} }
class ServicePreferences(manager: MeasurementManager?) : ManagerComponent(manager) { @JvmField val firstOpenTime = AtomicLong() }
class SessionTracker(manager: MeasurementManager?) : ManagerComponent(manager)
class UserPropertyManager(manager: MeasurementManager?) : ManagerComponent(manager)
class ServiceMonitor(manager: MeasurementManager?)
class UploadScheduler(manager: MeasurementManager?)
class MeasurementController : f_2() { fun setMeasurementEnabled(enabled: Boolean?, persist: Boolean) {} }

class MeasurementManager {
    @JvmField var serviceMonitor: ServiceMonitor? = null
    @JvmField var eventStore: EventStore? = null
    @JvmField var preferences: ServicePreferences? = null
    @JvmField var eventProcessor: EventProcessor? = null
    @JvmField var sessionTracker: SessionTracker? = null
    @JvmField var propertyManager: UserPropertyManager? = null
    @JvmField var uploadScheduler: UploadScheduler? = null
    @JvmField var configSource: ResponseBody? = null
    @JvmField var readyUploadComponents = 0
    @JvmField var expectedUploadComponents = 0
    @JvmField var initialized = false
    fun ensureStarted() {}
    fun getAppInfo(packageName: String?): AppInfo? = null
    fun removeConditionalProperty(property: ConditionalProperty?, appInfo: AppInfo?) {}
    fun saveConditionalProperty(property: ConditionalProperty?, appInfo: AppInfo?) {}
    fun getWorker() = MeasurementWorker()
    fun getConfig() = ConfigValues()
    fun getLogger() = MeasurementLog()
    fun getClock(): Clock = DefaultClock.getInstance()
    fun startProcessing() {}

    companion object {
        @JvmStatic fun checkInitialized(component: Any?) {}
    }
}

interface MeasurementServiceApi { @Throws(RemoteException::class) fun sendMeasurementEnabled(appInfo: AppInfo?) }
class MeasurementServiceConnection { @JvmField var connecting = false; @JvmField var manager = ServiceConnectionManager() }
class ServiceBinder { @JvmField var manager = MeasurementManager() }

class ServiceConnectionManager {
    @JvmField var service: MeasurementServiceApi? = null
    @JvmField var b: Any? = null
    fun resetIdleTimeout() {}
    /**
     * This stub always answers false, even after service is set, whereas the measurement client
     * reports a connection once its service is bound.
     */
    fun isConnected() = false
    fun checkOnWorkerThread() {}
    fun flushQueue() {}
}
