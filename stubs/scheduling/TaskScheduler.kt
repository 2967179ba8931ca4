// Stand-in for SDK-internal scheduling (compile-level only).
package scheduling

import java.util.concurrent.Executor

class TaskScheduler { @JvmField var executor: Executor? = null }
