/*
 * Turns a list result into a no-argument callback and ignores the list.
 */
package app.bigfile

class ListCallback(private val onDone: () -> Unit) : (List<*>) -> Unit by {
    onDone()
}
