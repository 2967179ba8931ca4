/*
 * Pairs a file with its category and a mutable checked flag.
 */
package model

import java.io.File

class FileEntry(val type: FileType, val file: File, @JvmField var checked: Boolean) {
    val name: String get() = file.name
}
