/*
 * Couples a value source with a T-to-V function, plus its parameter holder.
 */
package app.types

/**
 * 参数提供者
 */
interface ParamProvider<T, V> : ValueSource<V>, (T) -> V {

    fun getParams(): ParamHolder<T, V>

    interface ParamHolder<T, V> : ParamBase, (T) -> V
}
