/*
 * Wraps a Java Class as a class reference whose equality and hash follow the Class alone;
 * moduleName is accepted but not kept.
 */
package app.functional

class ClassReference(
    override val jClass: Class<*>, moduleName: String
) : JClassContainer {
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
