/*
 * Bundles a file list and a callback with a dedicated single-thread executor.
 */
package app.cache

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanSession(
    var files: List<File>,
    var callback: () -> Unit
) {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
