/*
 * Marks a Kotlin function type that reports how many parameters it takes.
 */
package app.functional

interface ArityFunction<out R> : Function<R> {
    fun arity(): Int
}
