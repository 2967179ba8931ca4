/*
 * Robolectric tests of the junk clean. Files are written into a temporary external-storage folder
 * with all-files access granted. The tests check the scan page's rows and total, the clean with
 * its end screen and score, which files the scanner picks, and how CleanManager reports task ends.
 * CleanCache's static score, size and last cleaned files are reset before each test, because a
 * clean sets them and the end and home screens read them.
 */
package clean

import android.app.AppOpsManager
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.cache.FastCleanPrefs
import app.clean.FastCleanViewModel
import app.clean.ScanListener
import app.clean.ScanTask
import app.cleaning.CleanListener
import app.cleaning.CleanManager
import app.model.JunkItem
import cache.CleanCache
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.EndFragment
import com.ralrobex.all.page.clean.FastCleanFragment
import com.ralrobex.all.page.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppOpsManager
import org.robolectric.shadows.ShadowEnvironment
import testing.idle
import testing.idleUntil
import testing.page
import testing.startApp
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    /**
     * Gives each test a fresh folder, removed afterwards, that stands in for the shared storage
     * root.
     */
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var sdcard: File

    @Before
    fun reset() {
        CleanCache.score = 0
        CleanCache.cleanSize = 0
        CleanCache.lastCleanFile = emptyList()
        // Robolectric's own external folder is named "external-cache", which the folder rule takes whole.
        sdcard = tmp.newFolder("sdcard")
        // Scans run against this folder, so they see only what each test writes there.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath())
        val app = RuntimeEnvironment.getApplication()
        // Grants MANAGE_EXTERNAL_STORAGE through app ops, so the clean card opens the scan instead
        // of asking for access.
        Shadow.extract<ShadowAppOpsManager>(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    /**
     * Writes size zero bytes and creates any parent folders, so nested names like sub/deep.log
     * work.
     */
    private fun file(name: String, size: Int) = File(sdcard, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Reads a TextView's text from the page currently shown.
     */
    private fun RootActivity2.text(id: Int) = page.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Starts from the home page's clean card and checks that the scan page opened, which needs the
     * access granted in reset.
     */
    private fun RootActivity2.openScan() {
        page.requireView().findViewById<View>(R.id.home_clean_temp).performClick()
        idle()
        assertTrue(page is FastCleanFragment)
    }

    @Test
    fun scanAndClean() {
        // 1024 + 2048 + 3072 = 6144 bytes, shown as 6KB. keep.txt has no junk extension and must
        // survive.
        val junk = listOf(file("a.log", 1024), file("b.tmp", 2048), file("c.apk", 3072))
        val keep = file("keep.txt", 500)
        val activity = startApp()
        activity.openScan()
        val start = activity.page.requireView().findViewById<Button>(R.id.clean_start)
        val list = activity.page.requireView().findViewById<ListView>(R.id.clean_list).adapter
        // Rereads the adapter on every call, since rows and their states change while the scan
        // runs.
        val rows = { (0 until list.count).map { list.getItem(it) as JunkItem } }
        // A category is marked done on its task's thread just after the task reports its end.
        idleUntil { start.isEnabled && start.text == "Clean" && rows().all { it.state == 1 } }
        // Four categories, in this fixed order.
        assertEquals(listOf("System Junk", "App Junk", "Residual Files", "App footprint"), rows().map { it.title })
        assertEquals("6KB", activity.text(R.id.clean_gb_size))

        start.performClick()
        idle()
        // The cleaned size is recorded once the click's tasks have run, before the end screen
        // shows.
        assertEquals(6144L, CleanCache.cleanSize)
        idleUntil { activity.page is EndFragment }
        // Deletion can trail the navigation, so the test waits for the files to go.
        idleUntil { junk.none { it.exists() } } // deleted on the session's own thread
        assertTrue(keep.exists())
        assertEquals("6KB", activity.text(R.id.end_dis_title))
        assertEquals("Cleaned", activity.text(R.id.end_hint_title))
        assertEquals("Junk Clean", activity.text(R.id.end_back_title))
        val score = CleanCache.score
        // Only the range 80 to 100 is fixed. The exact score is read back and must match the
        // activity's progress and the stored last_score.
        assertTrue(score in 80..100)
        assertEquals(score.toInt(), activity.progress.value)
        assertEquals(score, FastCleanPrefs.getInstance(activity).getLong(activity.getString(R.string.last_score)))

        activity.page.requireView().findViewById<View>(R.id.end_ic_back).performClick()
        idleUntil { activity.page is MainFragment }
        // Back on the home page, the same score is shown.
        assertEquals(score.toString(), activity.text(R.id.accelerate_score))
    }

    @Test
    fun backLeavesScan() {
        val activity = startApp()
        activity.openScan()
        // The back icon works while the scan may still be running.
        activity.page.requireView().findViewById<View>(R.id.clean_ic_back).performClick()
        idle()
        assertTrue(activity.page is MainFragment)
    }

    @Test
    fun fileRules() {
        // The names mix junk extensions, an upper-case LOG, names that only contain an extension,
        // nested files, and folders whose names resemble cache or download folders.
        for (name in listOf("a.log", "x.tmp", "y.temp", "z.apk", "catalog.txt", "keep.txt", "APP.LOG", "sub/deep.log",
                "img_cache/inner.txt", "Download/keep.txt", "downloads/f", "Cache/a.txt")) file(name, 10)
        val vm = FastCleanViewModel()
        vm.scanListener = object : ScanListener {
            override fun onJunkItemsAdded(items: List<JunkItem>) {}
            override fun onJunkItemsSet(items: List<JunkItem>) {}
            override fun onCategoryFinished(categoryIndex: Int) {}
            override fun onScanFinished() {}
            override fun onSizeUpdated(size: Long, formattedFileSize: String) {}
        }
        var done = false
        val manager = CleanManager(vm.viewModelScope)
        manager.cleanListener = object : CleanManager.Callback {
            override fun onProgress(index: Int) {}
            override fun onCleanFinished() { done = true }
        }
        // A single task at index 0 is enough here: the test checks only what the scan records, not
        // the clean.
        manager.addTask(ScanTask(vm, 0))
        manager.start()
        idleUntil { done }
        val found = vm.scannedFiles.map { it.relativeTo(sdcard).path }.toSet()
        // Expected are files ending in .log, .tmp, .temp or .apk at any depth, plus catalog.txt.
        // APP.LOG, keep.txt, Download/keep.txt and Cache/a.txt are left out. img_cache and
        // downloads come back as whole folders, not their contents.
        assertEquals(setOf("a.log", "x.tmp", "y.temp", "z.apk", "catalog.txt", "sub/deep.log", "img_cache", "downloads"), found)
        // The running byte count must agree with the lengths of the reported entries.
        assertEquals(vm.scannedFiles.sumOf { it.length() }, vm.scannedBytes.get())

        // A screen left before its scan starts clears a view model that has no scanner.
        ViewModelStore().apply { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[FastCleanViewModel::class.java] }.clear()
    }

    @Test
    fun managerRunsTasksInOrder() {
        val events = ArrayList<String>()
        // MainScope is passed through so each task can check it receives this same scope.
        val scope = MainScope()
        val manager = CleanManager(scope)
        manager.cleanListener = object : CleanManager.Callback {
            override fun onProgress(index: Int) { events += "end $index" }
            override fun onCleanFinished() { events += "all" }
        }
        val tasks = (0..2).map {
            object : CleanListener(it) {
                /**
                 * clean only records its start, so each task stays open until the test calls
                 * finishTask.
                 */
                override fun clean(position: Int, given: CoroutineScope) {
                    assertSame(scope, given)
                    events += "start $position"
                }
            }
        }
        tasks.forEach { manager.addTask(it) }
        manager.start()
        // start launches every task in the order added, without waiting for any of them to finish.
        assertEquals(listOf("start 0", "start 1", "start 2"), events)
        // Ends are reported in the order tasks finish, so end 2 comes before end 0.
        tasks[2].finishTask()
        tasks[0].finishTask()
        // An onCleanFinished sent through a task's listener is not passed on. The run's all event
        // waits until every task has finished.
        tasks[0].listener?.onCleanFinished()
        assertFalse("all" in events)
        tasks[1].finishTask()
        // The third finishTask completes the run and adds all right after end 1.
        assertEquals(listOf("start 0", "start 1", "start 2", "end 2", "end 0", "end 1", "all"), events)
    }
}
