package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs goAction when the finishing run of the launch bar ends. */
class LaunchAnimatorListener(private val goAction: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        goAction()
    }
}
