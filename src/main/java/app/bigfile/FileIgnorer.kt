/*
 * A callback that takes a file and does nothing with it.
 */
package app.bigfile

import java.io.File

object FileIgnorer : (File) -> Unit by { }
