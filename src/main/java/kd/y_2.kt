package kd

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Wraps the failure [a] together with a flag telling whether it was handled.
 */
public open class y_2(
    @JvmField val a: Throwable,
    handled: Boolean = false
) {
    /**
     * This is an Int, not a Boolean, because AtomicIntegerFieldUpdater only works on volatile int
     * fields.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0 // updated atomically through [b]

    fun a(): Boolean = _handled != 0

    override fun toString(): String = "${this::class.java.simpleName}[${a}]"

    companion object {
        /**
         * The string must name the field exactly, so renaming _handled makes this fail at runtime.
         */
        @JvmField
        val b = AtomicIntegerFieldUpdater.newUpdater(y_2::class.java, "_handled")
    }
}
