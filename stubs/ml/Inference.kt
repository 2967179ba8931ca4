// Stand-in for Facebook SDK internals: ModelManager prediction (compile-level only).
package ml

object Inference {
    enum class Model { MTML_APP_EVENT_PREDICTION }

    fun run(model: Model, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
