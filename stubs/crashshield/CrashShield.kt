// Stand-in for Facebook SDK internals: CrashShieldHandler (compile-level only).
package crashshield

object CrashShield {
    fun isObjectCrashing(o: Any): Boolean = false
    fun handleThrowable(t: Throwable, o: Any) {}
}
