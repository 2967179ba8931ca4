// Stand-in for Facebook SDK internals: CrashShieldHandler (compile-level only).
package k5

object a_2 {
    fun b(o: Any): Boolean = false
    fun a(t: Throwable, o: Any) {}
}
