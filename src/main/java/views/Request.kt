/*
 * bind takes an inflated view, casts it to FrameLayout as the root, and finds the animation and
 * content views by id. The cast fails for any other root type.
 */
package views

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.booster.fast.cleaner.tool.R

/**
 * Views of clean_fragment.
 */
class Request(val root: FrameLayout, val cleanIcAnim: LottieAnimationView, val cleanContent: ViewGroup) {
    companion object {
        fun bind(view: View) = Request(
            view as FrameLayout,
            view.findViewById(R.id.clean_ic_anim),
            view.findViewById(R.id.clean_content)
        )
    }
}
