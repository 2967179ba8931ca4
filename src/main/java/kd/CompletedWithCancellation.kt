package kd

/**
 * Marks a completed continuation with additional [onCancellation] hook.
 */
public data class CompletedWithCancellation(
    @JvmField val result: Any?,                             // A result to be returned from Continuation
    @JvmField val onCancellation: (cause: Throwable) -> Unit // A handler that is supposed to be invoked on cancellation of this continuation
) {
    /**
     * This is the same text a data class would generate, and the handler prints as its lambda's
     * default string.
     */
    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
