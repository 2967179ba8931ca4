package cache

import java.io.File

/** The last junk scan and clean: the files to delete, their size in bytes and the clean score. */
object CleanCache {
    var score = 0L
    @JvmField var cleanSize = 0L
    var lastCleanFile: List<File> = emptyList()
}
