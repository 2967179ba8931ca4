package app.splash

import android.animation.ValueAnimator
import com.ralrobex.all.page.launch.LaunchFragment

/**
 * Drives the finishing run of the launch bar. Its last step leaves the launch screen, whatever
 * action follows the run, so home (or, on a hot start, the page the user was on) shows again.
 */
class LaunchProgressUpdater(private val fragment: LaunchFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        fragment.updateProgress(value)
        if (value == fragment.maxProgress && fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
