/*
 * Holds the shared large-file groups, one per FileType, and the extension lists the categorizer
 * tests against. Each group is created on first request, so repeated calls for a type return the
 * same FileGroup.
 */
package app.bigfile

import android.os.Environment
import android.os.StatFs
import app.cache.FileScanner
import java.util.concurrent.ConcurrentHashMap
import model.FileGroup
import model.FileType

object LargeFileCategories {
    @JvmField
    val groupsByType: MutableMap<FileType, FileGroup> = ConcurrentHashMap()

    @JvmField
    val totalDiskSize: Long

    @JvmField
    var scanner: FileScanner? = null

    @JvmField
    val imageExtensions = listOf(
        "Webp", "BMP", "PCX", "TIF", "GIF", "JPEG", "JPG", "TGA",
        "EXIF", "EXIF", "SVG", "PSD", "CDR", "PCD", "DXF", "UFO",
        "EPS", "AI", "PNG", "HDRI", "RAW", "WMF", "FLIC", "EMF",
        "ICO"
    )

    @JvmField
    val videoExtensions = listOf(
        "wmv", "asf", "asx", "rm", "rmvb", "mpg", "mpeg", "mpe",
        "3gp", "mov", "mp4", "m4v", "avi", "dat", "mkv", "flv", "vob"
    )

    @JvmField
    val audioExtensions = listOf(
        "cda", "wav", "mp3", "aif", "aff", "mid", "wma", "ra", "vqf", "ape"
    )

    /**
     * Total external-storage capacity, block count times block size, is read once on first use of
     * the object and passed to each new group.
     */
    init {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        totalDiskSize = stat.blockCountLong * stat.blockSizeLong
    }

    fun groupFor(largeFileType: FileType): FileGroup {
        return groupsByType.getOrPut(largeFileType) {
            FileGroup(largeFileType, 0L, totalDiskSize, ArrayList())
        }
    }
}
