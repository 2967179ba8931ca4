/*
 * Base for function objects that carry a fixed arity and render their text form through
 * Reflection.
 */
package app.functional

import java.io.Serializable

abstract class AbstractLambda<out R>(@JvmField val arity: Int) : ArityFunction<R>, Serializable {
    override fun arity(): Int = arity

    override fun toString(): String {

        return Reflection.renderLambdaToString(this)
    }
}
