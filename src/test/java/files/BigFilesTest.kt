/*
 * Checks the large-file tool end to end on a temporary external storage root. Files of chosen
 * sizes are created there, storage access is granted through the shadow AppOpsManager, and the
 * home tile runs the scan until the list screen opens. The list is read tab by tab, together with
 * the header size and the select-all checkbox. Deletion is checked against both the disk and
 * LargeFileCategories. LargeFileCategories holds its groups in static state, so it is cleared
 * before every test and again inside each categorizer check.
 */
package files

import android.app.AppOpsManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bigfile.FalseFileFilter
import app.bigfile.FileCategorizer
import app.bigfile.LargeFileCategories
import com.booster.fast.cleaner.tool.R
import com.google.android.material.tabs.TabLayout
import com.ralrobex.all.RootActivity2
import model.FileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import testing.idle
import testing.idleUntil
import testing.nav
import testing.startApp
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class BigFilesTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Root of the temporary external storage, set again in storage() before every test.
     */
    private lateinit var sd: File

    @Before
    fun storage() {
        sd = tmp.newFolder("sdcard")
        // Pointing external storage at the temporary folder gives each test a fresh tree and keeps
        // the scan to the files made here.
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath())
        // Groups found by earlier tests would otherwise still be present.
        LargeFileCategories.groupsByType.clear()
    }

    /**
     * Sizes the file with setLength without writing any content, e.g. 4.0 gives 4 * 1048576 =
     * 4194304 bytes. Parent folders are created first so nested paths work.
     */
    private fun make(path: String, mb: Double): File =
        File(sd, path).apply { parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength((mb * 1048576).toLong()) } }

    /** Makes the four files, grants storage access and opens the large-file card on home. */
    private fun scan(): RootActivity2 {
        // Sizes sit against the thresholds tested below. The 4 MB jpg and the 12 MB mp4 qualify,
        // the 1 MB jpg is under the 3 MB image limit, and the 25 MB zip counts as other.
        make("DCIM/big.jpg", 4.0); make("Movies/clip.mp4", 12.0); make("DCIM/small.jpg", 1.0); make("Download/pack.zip", 25.0)
        val activity = startApp()
        // Access is granted after start but before the tile click, so the tile goes to the scan
        // screen instead of asking for permission.
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED)
        activity.findViewById<View>(R.id.home_large_file).performClick()
        idle()
        assertEquals(R.id.scanBigFileFragment, activity.nav.currentDestination!!.id)
        // The scan runs on the looper clock, and 30 s of it is the limit before the test fails.
        idleUntil(30_000) { activity.nav.currentDestination!!.id == R.id.bigFileFragment }
        return activity
    }

    /**
     * Names of the rows in the current tab, in adapter order.
     */
    private fun RootActivity2.rows(): List<String> = findViewById<RecyclerView>(R.id.large_file_list).let { list ->
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.large_file_name) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun scanListsLargeFilesByTypeWithSelection() {
        val a = scan()
        val tabs = a.findViewById<TabLayout>(R.id.bigFileTitle)
        // Tabs run video, image, audio, other. Index 2, audio, has no file, so its header shows 0B
        // and select-all is disabled.
        val expected = listOf(listOf("clip.mp4"), listOf("big.jpg"), emptyList(), listOf("pack.zip"))
        val sizes = listOf("12MB", "4MB", "0B", "25MB")
        for (i in 0..3) {
            tabs.getTabAt(i)!!.select(); idle()
            assertEquals(expected[i], a.rows())
            assertEquals(sizes[i], a.findViewById<View>(R.id.nav_host).text(R.id.file_type_title))
            assertEquals(expected[i].isNotEmpty(), a.findViewById<CheckBox>(R.id.large_select_all_cb).isEnabled)
        }

        tabs.getTabAt(0)!!.select(); idle()
        val list = a.findViewById<RecyclerView>(R.id.large_file_list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("12MB", row.text(R.id.large_file_size))
        val all = a.findViewById<CheckBox>(R.id.large_select_all_cb)
        // Selecting the tab's only row also checks select-all, since every row is then selected.
        // Pressing the select-all row clears both, and pressing it again restores both.
        row.performClick(); idle()
        val video = LargeFileCategories.groupFor(FileType.VIDEO).files.single()
        assertTrue(video.checked && all.isChecked)
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.large_file_check).isChecked)
        a.findViewById<View>(R.id.large_select_all_ll).performClick(); idle()
        assertFalse(video.checked || all.isChecked)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.large_file_check).isChecked)
        a.findViewById<View>(R.id.large_select_all_ll).performClick(); idle()
        assertTrue(video.checked && all.isChecked)
    }

    @Test
    fun deleteRemovesSelectedVideoFromDiskAndList() {
        val a = scan()
        val list = a.findViewById<RecyclerView>(R.id.large_file_list)
        // The default tab is video, so this selects clip.mp4 before the delete button is pressed;
        // waiting on the adapter count covers the deletion finishing.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        a.findViewById<View>(R.id.large_file_clean).performClick()
        idleUntil { list.adapter!!.itemCount == 0 }
        assertFalse(File(sd, "Movies/clip.mp4").exists())
        assertTrue(File(sd, "DCIM/big.jpg").exists() && File(sd, "Download/pack.zip").exists())
        assertTrue(LargeFileCategories.groupFor(FileType.VIDEO).files.isEmpty())
        val all = a.findViewById<CheckBox>(R.id.large_select_all_cb)
        // Once the tab is empty, select-all is neither enabled nor checked.
        assertFalse(all.isEnabled || all.isChecked)
    }

    @Test
    fun categorizerThresholdsAndExtensions() {
        val mb = 1048576L
        // Clears all groups, sizes one file and runs FileCategorizer on it. The returned Boolean
        // must agree with whether any group received the file. The single non-empty group's type
        // is returned, or null when nothing matched.
        fun check(name: String, length: Long): FileType? {
            LargeFileCategories.groupsByType.clear()
            val f = File(sd, name).apply { RandomAccessFile(this, "rw").use { it.setLength(length) } }
            val matched = FileCategorizer(f)
            val type = LargeFileCategories.groupsByType.values.singleOrNull { it.files.isNotEmpty() }?.type
            assertEquals(name, matched, type != null)
            return type
        }
        assertEquals(FileType.IMAGE, check("a.jpg", 3 * mb))
        // Thresholds are inclusive: exactly 3 MB is an image and one byte less is nothing.
        // Upper-case extensions such as JPG and MP4 match too.
        assertEquals(null, check("b.jpg", 3 * mb - 1))
        assertEquals(FileType.IMAGE, check("Photo.JPG", 3 * mb))
        assertEquals(FileType.AUDIO, check("c.mp3", 10 * mb))
        assertEquals(null, check("d.mp3", 10 * mb - 1))
        assertEquals(FileType.VIDEO, check("e.MP4", 10 * mb))
        assertEquals(null, check("f.mp4", 10 * mb - 1))
        assertEquals(FileType.OTHER, check("g.zip", 20 * mb))
        assertEquals(null, check("h.zip", 20 * mb - 1))
        // A 5 MB video is below its own threshold and not big enough for "other" either.
        assertEquals(null, check("i.mkv", 5 * mb))
        // A file with no extension still counts as other at 20 MB, and the group's size adds up
        // its bytes.
        assertEquals(FileType.OTHER, check("noext", 20 * mb))
        assertEquals(20 * mb, LargeFileCategories.groupFor(FileType.OTHER).size)
        // The test expects FalseFileFilter to return false for the storage root folder.
        assertFalse(FalseFileFilter(sd))
    }
}
