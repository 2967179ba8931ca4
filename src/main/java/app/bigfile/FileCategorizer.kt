/*
 * Sorts a scanned file into a large-file group by extension and size, and returns whether the file
 * was kept. The extension is compared, ignoring case, with the lists in LargeFileCategories. The
 * first branch that matches wins: it adds the file's length to that group's size and appends an
 * unselected entry.
 */
package app.bigfile

import java.io.File
import model.FileEntry
import model.FileType

object FileCategorizer : (File) -> Boolean by {
    var matched = false
    /**
     * A name with no dot gives an empty extension, and "a.tar.gz" gives "gz".
     */
    val extension = it.name.split(".").run { if (size > 1) last() else "" }
    val fileSize = it.length()
    when {
        LargeFileCategories.imageExtensions.any { ext ->
            ext.equals(extension, ignoreCase = true)
        } && fileSize >= 3145728L -> { // 3 MB
            matched = true
            with(LargeFileCategories.groupFor(FileType.IMAGE)) {
                size += it.length()
                files += FileEntry(type, it, false)
            }
        }
        LargeFileCategories.audioExtensions.any { ext ->
            ext.equals(extension, ignoreCase = true)
        } && fileSize >= 10485760L -> { // 10 MB
            matched = true
            with(LargeFileCategories.groupFor(FileType.AUDIO)) {
                size += it.length()
                files += FileEntry(type, it, false)
            }
        }
        LargeFileCategories.videoExtensions.any { ext ->
            ext.equals(extension, ignoreCase = true)
        } && fileSize >= 10485760L -> { // 10 MB
            matched = true
            with(LargeFileCategories.groupFor(FileType.VIDEO)) {
                size += it.length()
                files += FileEntry(type, it, false)
            }
        }
        // Catches files the branches above skipped, so a 15 MB mp3 joins AUDIO but a 15 MB text
        // file is not kept.
        fileSize >= 20971520L -> { // 20 MB
            matched = true
            with(LargeFileCategories.groupFor(FileType.OTHER)) {
                size += it.length()
                files += FileEntry(type, it, false)
            }
        }
        else -> {
        }
    }
    matched
}
