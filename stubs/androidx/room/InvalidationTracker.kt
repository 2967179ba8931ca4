// Stand-in for Room's InvalidationTracker (compile-level only).
package androidx.room

class c_2 {
    @JvmField var f = false
    @JvmField val h = ObservedTableTracker()

    class ObservedTableTracker { @JvmField var b = BooleanArray(0); @JvmField var d = false }
}
