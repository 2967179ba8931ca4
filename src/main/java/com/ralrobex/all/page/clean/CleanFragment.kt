/*
 * Runs a clean session, records the new score and timestamps, and hands off to an end screen once
 * the clean animation finishes. onCreateView binds the layout and registers the fragment as the
 * listener of cleanIcAnim, which is how onAnimationEnd gets called. onViewCreated starts a
 * ScanSession on its executor. When rootActivity is present, it also writes the last measure, last
 * clean and last score values to FastCleanPrefs and pushes the score into the activity's progress
 * value. When the animation ends, showFinishAnim runs on cleanContent, then AnimationEndCoroutine
 * runs once the fragment is resumed; navigateToEnd builds the end-screen arguments from
 * CleanCache.cleanSize.
 */
package com.ralrobex.all.page.clean

import android.animation.Animator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clean.SizeFormat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cache.CleanCache
import app.cache.FastCleanPrefs
import app.cache.ScanSession
import app.clean.CleanViewModelBase
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.FastApp
import app.endscreen.BaseNavFragment
import app.endscreen.EndFragmentArgs
import app.navigation.withPageAnimations
import app.tasks.TaskRunnable
import views.Request

class CleanFragment : BaseNavFragment(), Animator.AnimatorListener {
    lateinit var cleanFragmentBinding: Request
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.clean_fragment, container, false)
        cleanFragmentBinding = Request.bind(view)
        cleanFragmentBinding.cleanIcAnim.addAnimatorListener(this)
        return cleanFragmentBinding.root
    }



    companion object {
        const val DEFAULT_STATE = 0
        fun navigateToEnd(fragment: CleanFragment) {
            // Number and unit are joined with no space; if number gives "12.5" and unit gives
            // "MB", content is "12.5MB".
            val content = "${SizeFormat.number(CleanCache.cleanSize)}${SizeFormat.unit(CleanCache.cleanSize)}"
            val controller = NavHostFragment.findNavController(fragment)
            // The empty map values only seed the bundle; the putString calls below overwrite
            // displayTitle and hintTitle in it and add iconRes.
            val args = EndFragmentArgs(
                hashMapOf<String, Any>(
                    "displayTitle" to "",
                    "hintTitle" to "",
                    "backTitle" to fragment.getString(R.string.title_clean),
                ), null
            ).toBundle().also {
                //此处单独重新设置大小
                val spannableString = SpannableStringBuilder(content)
                // AbsoluteSizeSpan(24, true) gives the size in density-independent pixels and
                // covers the whole content range.
                spannableString.setSpan(
                    AbsoluteSizeSpan(24, true),
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.putString("displayTitle", spannableString.toString())
                it.putString("hintTitle", "Cleaned")
                it.putInt("iconRes", R.mipmap.end_finish_icon)
            }

            val options = NavOptions.Builder().apply {
                withPageAnimations()
                // Pops the back stack down to navigation_home but keeps that entry (inclusive
                // false), so going back from the end screen lands on home.
                setPopUpTo(R.id.navigation_home, false)
            }.build()

            controller.navigate(R.id.endFragment, args, options)

        }
    }

    /**
     * lazy defers creating the session from CleanCache.lastCleanFile until onViewCreated reads
     * value; the callback passed to it is empty.
     */
    private val cleanTaskLazy = lazy {
        ScanSession(CleanCache.lastCleanFile) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[CleanViewModelBase::class.java]
        val session = cleanTaskLazy.value
        // The session is wrapped in TaskRunnable and handed to the session's own executor.
        session.executor.execute(TaskRunnable(session))

        rootActivity?.let { activity ->

            var progressValue = activity.progress


            //mock
            //mock
            CleanCache.score = (80 + Math.random() * (100 - 80)).toLong();


            val lastTime = System.currentTimeMillis()

            FastCleanPrefs.getInstance(FastApp.app)
                .putLong(FastApp.app.getString(R.string.last_mesure), lastTime);

            // This is a second currentTimeMillis call, so it can differ from lastTime by a few
            // milliseconds.
            val cleanTime = System.currentTimeMillis()

                FastCleanPrefs.getInstance(FastApp.app)
                .putLong(FastApp.app.getString(R.string.last_clean), cleanTime);

            // Converting to Int and back keeps the value as it is for any score in the 80 to 100
            // range; for example, 80 + 0.5 × 20 gives 90.
            CleanCache.score = CleanCache.score.toInt().toLong();


            FastCleanPrefs
                .getInstance(FastApp.app)
                .putLong(FastApp.app.getString(R.string.last_score), CleanCache.score);
            // The same score just saved to prefs is pushed to the activity's progress value.
            progressValue.value = (CleanCache.score.toInt());



        }

    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        showFinishAnim(cleanFragmentBinding.cleanContent) {

            // launchWhenResumed holds the end step until the fragment is resumed, so it does not
            // run while the fragment is in the background.
            lifecycleScope.launchWhenResumed {
                AnimationEndCoroutine(this@CleanFragment).run()
            }
        }

    }



    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
