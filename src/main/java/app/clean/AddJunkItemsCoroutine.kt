/*
 * Creates one JunkItem per category name and appends them to the view model's junkItems. It then
 * reports the full list to the listener and starts the clean manager.
 */
package app.clean

import app.model.JunkItem

class AddJunkItemsCoroutine(
    private val listener: ScanListener,
    private val viewModel: FastCleanViewModel
) {
        fun run() {
            val newItems: MutableList<JunkItem> = ArrayList<JunkItem>()
            for (i in viewModel.categoryNames.indices) {
                val name = viewModel.categoryNames[i]
                newItems.add(JunkItem(0, name))
            }

            viewModel.junkItems.addAll(newItems)
            listener.onJunkItemsAdded(viewModel.junkItems)

            // Started last, because changeScanningPos ignores positions that are not yet in
            // junkItems.
            viewModel.cleanTaskManager.start()
        }
}
