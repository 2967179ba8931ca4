package kd

/**
 * Result of a completed continuation together with its cancel handler,
 * cancellation hook, idempotent resume token and cancel cause.
 */
public data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
