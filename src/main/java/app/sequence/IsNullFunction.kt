/*
 * A singleton predicate that is true only when its argument is null.
 */
package app.sequence

object IsNullFunction : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value == null
    }
}
