package app.splash

import android.view.View
import com.ralrobex.all.page.launch.LaunchFragment

/** Moves the "%" label along its track to where the bar stands at value. */
class LaunchProgressPoster(private val fragment: LaunchFragment, private val value: Int) : Runnable {
    override fun run() {
        val track = fragment.launchViewBinding!!.callToActionButton as View
        val label = fragment.launchViewBinding!!.bodyText as View
        label.translationX = (track.width - label.width) * value / fragment.maxProgress.toFloat()
    }
}
