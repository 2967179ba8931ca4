package app.clean

import app.model.JunkItem

/**
 * Scan progress events. Indexes are category positions.
 */
interface ScanListener {
    fun onJunkItemsAdded(items: List<JunkItem>)
    fun onJunkItemsSet(items: List<JunkItem>)
    fun onCategoryFinished(categoryIndex: Int)
    fun onScanFinished()
    fun onSizeUpdated(size: Long, formattedFileSize: String)
}
