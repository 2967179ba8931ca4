/*
 * Handles per-frame updates for two ValueAnimators. One fades and enlarges the end screen's
 * divider. The other reports launch progress and, once loading allows, stops itself and hands off
 * to a coroutine. The private kind flag is set by whichever public constructor is used, and it
 * selects both the branch and the cast applied to target.
 */
package app.endscreen

import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import com.ralrobex.all.page.EndFragment
import com.ralrobex.all.page.launch.LaunchFragment
import kotlinx.coroutines.launch

// Kind 0 drives the end screen's fade-and-grow animation, kind 1 the launch progress animation.
class AnimatorUpdateHandler private constructor(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (kind) {
      0 -> {
        val fragment = (target as EndFragment)
        // The animated value must be a Float here; at 0.5, alpha is 0.5 and scale is 1.15, so the
        // divider fades while growing toward 1.3x.
        fragment.endFragmentBinding.divider.alpha = 1 - (animator.animatedValue as Float)
        fragment.endFragmentBinding.divider.let { it.pivotX = (it.measuredWidth / 2).toFloat() }
        fragment.endFragmentBinding.divider.let { it.pivotY = (it.measuredHeight / 2).toFloat() }
        fragment.endFragmentBinding.divider.scaleX = (animator.animatedValue as Float) * 0.3f + 1.0f
        fragment.endFragmentBinding.divider.scaleY = (animator.animatedValue as Float) * 0.3f + 1.0f
      }
      else -> {
        val fragment = (target as LaunchFragment)
        val progress = animator.animatedValue as Int
        fragment.updateProgress(progress)
        val activity = fragment.getRootActivity()
        // The animated value must be an Int here, and no hand-off is considered below 35.
        if (activity != null && progress >= 35) {
          if (activity.loadState.isReady()) {
            // Listeners are removed before cancel so that cancelling sends no further updates or
            // end callbacks to this or any other listener.
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            animator.cancel()
            fragment.lifecycleScope.launch { fragment.proceedWhenReady(progress, activity) }
          } else if (!activity.loadState.isLoading()) {
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            animator.cancel()
            fragment.lifecycleScope.launch { fragment.proceedWithoutWaiting(progress, activity) }
          }
        }
      }
    }
  }

  constructor(fragment: EndFragment) : this(0, fragment)

  constructor(fragment: LaunchFragment) : this(1, fragment)
}
