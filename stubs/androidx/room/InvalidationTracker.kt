// Stand-in for Room's InvalidationTracker (compile-level only).
package androidx.room

class InvalidationTracker {
    @JvmField var initialized = false
    @JvmField val observedTableTracker = ObservedTableTracker()

    /**
     * This stub starts with an empty trigger array, while Room sizes its tracker's arrays by the
     * number of tables in the database.
     */
    class ObservedTableTracker { @JvmField var triggerStates = BooleanArray(0); @JvmField var needsSync = false }
}
