package app.clean

import app.cache.ScanResultStore
import app.cleaning.CleanManager

class ScanListenerAdapter(private val listener: ScanListener, private val viewModel: FastCleanViewModel) : CleanManager.Callback {
    override fun onCategoryCleaned(categoryIndex: Int) {
        listener.onCategoryFinished(categoryIndex)
    }

    /**
     * Reports through the view model's listener, then publishes the collected files to
     * ScanResultStore.
     */
    override fun onCleanFinished() {
        viewModel.scanListener.onScanFinished()
        ScanResultStore.scannedFiles = viewModel.scannedFiles
    }
}
