package app.bigfile

import java.io.File

/**
 * Rejects every file.
 */
object FalseFileFilter : (File) -> Boolean by {
    /**
     * The file is never read, so missing or unreadable paths are fine.
     */
    false
}
