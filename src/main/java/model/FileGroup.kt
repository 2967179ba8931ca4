package model

/**
 * One category of large files: [size] adds up the found files, [totalSize] is the disk size.
 */
class FileGroup(val type: FileType, var size: Long, val totalSize: Long, val files: MutableList<FileEntry>) {
    val selectedSize: Long get() = size
    val entries: List<FileEntry> get() = files
}
