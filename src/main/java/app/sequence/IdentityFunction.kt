/*
 * A singleton function object that returns its argument unchanged.
 */
package app.sequence

object IdentityFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
