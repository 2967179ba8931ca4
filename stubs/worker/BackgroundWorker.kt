// Stand-in for Firebase Installations internals (compile-level only).
package worker

class BackgroundWorker {
    fun process(forceRefresh: Boolean) {}

    companion object {
        @JvmField val LOCK = Any()
    }
}
