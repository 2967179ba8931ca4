/*
 * Holds the shared state for a fast clean scan: four fixed category names, one junk item per
 * category, and the files and running byte total that scan callbacks fill in. The scanner,
 * listener and clean manager are lateinit and are assigned from outside after construction.
 * changeScanningPos updates the state of one item and then republishes the list.
 */
package app.clean

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.FileScanner
import app.cleaning.CleanManager
import app.model.JunkItem
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicLong

class FastCleanViewModel : ViewModel() {
    val categoryNames: Array<String>
    lateinit var scanListener: ScanListener
    var junkItems: MutableList<JunkItem> = ArrayList<JunkItem>()
    val scannedFiles: MutableList<File>
    var scannedBytes: AtomicLong
    lateinit var scanner: FileScanner

    lateinit var cleanTaskManager: CleanManager

    /**
     * A view model cleared before its scan started has no scanner to shut down.
     */
    override fun onCleared() {
        if (::scanner.isInitialized) (scanner.config as java.util.concurrent.ExecutorService).shutdown()
    }

    init {
        categoryNames = arrayOf<String>(
            "System Junk",
            "App Junk",
            "Residual Files",
            "App footprint"
        )
        this.scannedFiles = ArrayList<File>()
        this.scannedBytes = AtomicLong(0)
    }

    companion object {
        @JvmStatic
        fun changeScanningPos(viewModel: FastCleanViewModel, position: Int, status: Int) {
            // Positions outside the list are ignored silently, and no update is published for
            // them.
            if (position < 0 || position >= viewModel.junkItems.size) {
                return
            }
            viewModel.junkItems[position].state = status
            // Runs on viewModelScope, so the listener is called on the main thread whichever
            // thread calls this; scanListener must be set by then.
            viewModel.viewModelScope
                .launch {
                viewModel.scanListener.onJunkItemsSet(viewModel.junkItems)
            }
        }
    }
}
