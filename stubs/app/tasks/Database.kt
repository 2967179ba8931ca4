// Stand-in for Room's RoomDatabase, SharedSQLiteStatement and SDK-internal runnables (compile-level only).
package app.tasks

import scheduling.TaskScheduler
import sql.SqlStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class Database {
    interface QueryCallback { fun query(sql: String?, args: List<Any?>?) }
}

abstract class BaseRunner(database: Database?) {
    @JvmField protected var sharedStatement: SqlStatement? = null
    @JvmField protected val locked = AtomicBoolean()
    /**
     * Returns the field, null unless set; Room compiles a statement.
     */
    fun acquire() = sharedStatement
    fun release(statement: SqlStatement?) {}
}

class SchedulerRunnable(scheduler: TaskScheduler?) : Runnable { override fun run() {} }
class ResourceOptions
