// Stand-in for Firebase components internals: ComponentRuntime and LazySet (compile-level only).
package components

object ComponentRegistry { @JvmField var STATE = 0 }
class PendingValues { @JvmField var results: MutableSet<Any?>? = null; @JvmField val pending = HashSet<Any?>() }
