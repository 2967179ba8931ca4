/*
 * Runs the scanning screen: it starts a background scan of external storage, waits a fixed 3 s,
 * polls until an interstitial ad is cached or stops loading, then waits for the scan only while
 * the 10 s budget from view creation remains. The scan callback sets scanDone, which the coroutine
 * polls, and the scanner is parked in LargeFileCategories so its executor can be shut down. Once
 * resumed, it shows the ad with navigation to the big-file screen as its callback, or navigates
 * directly if showing fails.
 */
package com.ralrobex.all.page.cl.bigfile

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.booster.fast.cleaner.tool.R
import app.cache.FileScanner
import app.bigfile.FalseFileFilter
import app.bigfile.FileCategorizer
import app.bigfile.FileIgnorer
import app.bigfile.LargeFileCategories
import app.bigfile.ListCallback
import app.click.FragmentClickListener
import app.endscreen.BaseNavFragment
import app.tasks.MultiTaskRunnable
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import wa.PageSelectServBinding

class ScanBigFileFragment : BaseNavFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var fragmentScanBigFileBinding: PageSelectServBinding
    /**
     * Set to true only by the scan-finished callback; the coroutine polls it every 100 ms.
     */
    var scanDone = false
    @JvmField
    var navigated = false
    val initialDelayMs = 3000L
    /**
     * Caps the ad poll loop and the overall wait measured from start, e.g. ad cached after 1 s
     * leaves 10000 - (3000 + ~1000) ≈ 6000 ms for the scan.
     */
    val timeoutMs = 10000L

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentScanBigFileBinding = PageSelectServBinding.inflate(layoutInflater, container, false)
        return fragmentScanBigFileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 预加载广告
        rootActivity?.scannerInterstitialAd?.tryLoad()
        rootActivity?.resultInterstitialAd?.tryLoad()
        val start = System.currentTimeMillis()
        fragmentScanBigFileBinding.scanIcBack.setOnClickListener(FragmentClickListener(this))
        // Empties the shared groups before a new scan so entries from an earlier visit are
        // dropped.
        LargeFileCategories.groupsByType.clear()
        val storagePath = Environment.getExternalStorageDirectory().absolutePath
        // The callback only marks completion; results are read elsewhere.
        val scanner = FileScanner(storagePath, FileIgnorer, ListCallback {
            scanDone = true
        }, FileCategorizer, FalseFileFilter)
        // Stored so the navigation block can reach the same executor and shut it down.
        LargeFileCategories.scanner = scanner
        (scanner.config as java.util.concurrent.ExecutorService).execute(MultiTaskRunnable(scanner))

        // Tied to the fragment's lifecycle, so the whole wait is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            // 1. 固定等待3秒
            delay(initialDelayMs)
            // 2. 定时查询广告，若广告已缓存或不在加载，立刻跳出
            fun checkAdCache(): Boolean {
                return rootActivity?.scannerInterstitialAd?.hasCachedInterstitial() == true
            }
            suspend fun waitAdOrDelay() {
                // 10000 / 20 = 500 ms per poll.
                val delayTime = timeoutMs / 20
                var elapsed = 0L
                // With no early break this runs 21 polls, about 10.5 s, after which remain is
                // negative and the scan wait is skipped.
                while (elapsed <= timeoutMs) {
                    delay(delayTime)
                    if (checkAdCache()) break
                    if (rootActivity?.scannerInterstitialAd?.isInterstitialLoading != true) break
                    elapsed += delayTime
                }
            }
            // 启动异步协程等待广告缓存
            val adCheckJob = async { waitAdOrDelay() }
            adCheckJob.await()
            // 3. 等待扫描完成（最多总计10秒）
            val timeElapsed = System.currentTimeMillis() - start
            // Because start is taken before the 3 s delay and the ad wait, both eat into the
            // budget.
            val remain = timeoutMs - timeElapsed
            if (!scanDone && remain > 0) {
                // Returns null on timeout, and navigation proceeds with whatever the scan has
                // produced.
                withTimeoutOrNull(remain) { while (!scanDone) delay(100) }
            }
            // Suspends until the fragment is resumed, so navigation is not attempted while it is
            // in the background.
            lifecycleScope.launchWhenResumed {
                if (!navigated) {
                    // 优先直接展示广告，否则跳转
                    val success = (rootActivity?.scannerInterstitialAd?.showInterstitial(requireActivity() as AppCompatActivity) {
                        // 展示广告后导航到bigFileFragment
                        navigateWithArgs(R.id.bigFileFragment)
                    } == true)

                    (LargeFileCategories.scanner?.config as java.util.concurrent.ExecutorService?)?.shutdown()
                    // 展示不成功直接跳转bigFileFragment
                    if (!success) {
                        // Fallback path when no ad was shown, so the user always leaves this
                        // screen.
                        navigateWithArgs(R.id.bigFileFragment, null)
                    }
                }
            }
        }
    }
}
