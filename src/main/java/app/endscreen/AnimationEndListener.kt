/*
 * Adapts a plain callback to Animation.AnimationListener, calling it when the animation ends and
 * ignoring start and repeat events.
 */
package app.endscreen

import android.view.animation.Animation

class AnimationEndListener(private val callback: () -> Unit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // Do nothing
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animation?) {
        callback()
    }
}
