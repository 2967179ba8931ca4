package kd

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Wraps the failure [cause] together with a flag telling whether it was handled.
 */
public open class CompletedExceptionally(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * This is an Int, not a Boolean, because AtomicIntegerFieldUpdater only works on volatile int
     * fields.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0 // updated atomically through [handledUpdater]

    fun isHandled(): Boolean = _handled != 0

    override fun toString(): String = "${this::class.java.simpleName}[${cause}]"

    companion object {
        /**
         * The string must name the field exactly, so renaming _handled makes this fail at runtime.
         */
        @JvmField
        val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
