/*
 * Runs one scan category in a coroutine on the given scope. Category 0 walks external storage with
 * a FileScanner on its executor and adds each match, with its size, to the view model. Its finish
 * callback calls finishTask and marks item 0 with state 1. Every other category first checks for
 * storage access. If access is granted, it waits a random time. It then finishes and marks its
 * item the same way, and the last category also reports onCleanFinished.
 */
package app.clean

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import app.cache.FileScanner
import app.cleaning.CleanListener
import app.tasks.MultiTaskRunnable
import com.ralrobex.all.FastApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.random.Random

class ScanTask(val viewModel: FastCleanViewModel, index: Int) : CleanListener(index) {
    override fun clean(position: Int, scope: CoroutineScope) {
        scope.launch {
        if (position == 0) {
            val absolutePath =
                Environment.getExternalStorageDirectory().absolutePath
            // Called for each matched file; addAndGet keeps the running total consistent even if
            // several scanner threads call this at once.
            val onFile = { file: File ->
                viewModel.scannedFiles.add(file)
                val size = file.length()
                val totalScanned =
                    viewModel.scannedBytes.addAndGet(size)
                viewModel.scanListener.onSizeUpdated(
                    SizeFormat.number(totalScanned),
                    SizeFormat.unit(totalScanned)
                )
            }


            // Returns Unit explicitly because Log.e returns an Int, which would otherwise become
            // the lambda's result.
            val onFinish = { list: List<Any> ->
                finishTask()
                FastCleanViewModel.changeScanningPos(
                    viewModel,
                    position,
                    1
                )
                Log.e("Fast Clean", "System garbage ======== $list")
                Unit
            }

            // Uses case-sensitive substring tests: "catalog.txt" matches because it contains
            // "log", while "LOG.txt" does not.
            val isJunkFile = { file: File ->
                file.name.contains("log") ||
                        file.name.contains("tmp") ||
                        file.name.contains("temp") ||
                        file.name.contains("apk")
            }

            // Any directory name containing "cache", such as "webcache", counts as junk.
            val isJunkDir = { dir: File ->
                dir.name.contains("download") ||
                        dir.name.contains("cache")
            }
            val scanner = FileScanner(
                absolutePath,
                onFile,
                onFinish,
                isJunkFile,
                isJunkDir
            )
            // Kept on the view model so that onCleared can shut down the scanner's executor.
            viewModel.scanner = scanner
            (scanner.config as java.util.concurrent.ExecutorService).execute(
                MultiTaskRunnable(scanner)
            )
        } else {
            val context = FastApp.getInstance()
            var readPermission = false
            // On Android 11 and later, the all-files-access app op is checked; older versions
            // check the READ_EXTERNAL_STORAGE runtime permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val appOps = context.getSystemService(
                    AppOpsManager::class.java
                )
                if (appOps.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        context.applicationInfo.uid,
                        context.packageName
                    ) == AppOpsManager.MODE_ALLOWED) {
                    readPermission = true
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    readPermission = true
                }
            }

            // The total wait of 1200 to 2000 ms is split into 1 to 100 equal steps. Integer
            // division drops the remainder: 1500 ms over 7 steps is 214 ms each, so 1498 ms in
            // all.
            val min = 1200
            val max = 2000
            val totalDelay = IntRange(min, max).random(Random.Default)
            val loopCount = IntRange(1, 100).random(Random.Default)
            // Without access there is no wait, and the category finishes at once.
            if (readPermission) {
                for (k in 0 until loopCount) {
                    val delayTime = totalDelay.toLong() / loopCount
                    kotlinx.coroutines.delay(delayTime)
                }
            }
            finishTask()
            FastCleanViewModel.changeScanningPos(viewModel, position, 1)
            // Only the last index, 3 with four names, reports that the whole clean is finished.
            if (position == viewModel.categoryNames.size - 1) {
                listener?.onCleanFinished()
            }
        }
        }
    }
}
