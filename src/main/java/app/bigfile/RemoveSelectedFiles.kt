/*
 * Removes the chosen entries from a group's file list, matched by equality, then runs the
 * callback.
 */
package app.bigfile

import model.FileEntry
import model.FileGroup

class RemoveSelectedFiles(
    private val fileGroup: FileGroup,
    private val selectedFiles: List<FileEntry>,
    private val onRemoved: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        fileGroup.files.removeAll(selectedFiles)
        onRemoved()
    }
}
