package app.functional

/**
 * Something that stands for a Java class.
 */
interface JClassContainer {
    val jClass: Class<*>
}
