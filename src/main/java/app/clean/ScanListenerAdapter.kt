package app.clean

import cache.CleanCache
import app.cleaning.CleanManager

class ScanListenerAdapter(private val listener: ScanListener, private val viewModel: FastCleanViewModel) : CleanManager.Callback {
    override fun onProgress(categoryIndex: Int) {
        listener.onCategoryFinished(categoryIndex)
    }

    /**
     * Reports through the view model's listener, then publishes the collected files to
     * CleanCache.
     */
    override fun onCleanFinished() {
        viewModel.scanListener.onScanFinished()
        CleanCache.lastCleanFile = viewModel.scannedFiles
    }
}
