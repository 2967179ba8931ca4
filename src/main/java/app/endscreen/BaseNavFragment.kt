/*
 * Base fragment that supplies a finish animation and navigation helpers. Each navigate call is
 * single-top and uses the page animations, and navigateWithArgs also pops back to VPNFragment
 * while keeping it on the stack.
 */
package app.endscreen

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.navigation.withPageAnimations
import com.booster.fast.cleaner.tool.R
import com.ralrobex.all.RootActivity2
import android.view.animation.AnimationUtils

abstract class BaseNavFragment : Fragment() {
    fun showFinishAnim(group: ViewGroup, content: String = "Complete", callback: () -> Unit) {
        // The container is cleared first, so repeated calls leave only one finish layout; the
        // inflated root must be a LinearLayout or the cast throws.
        group.removeAllViews()
        val view = layoutInflater.inflate(R.layout.finish_anim_layout, group, false)
        group.addView(view)

        (view as LinearLayout).apply {
            val tv = findViewById<TextView>(R.id.fast_anim_content)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fast_anim_content))
            val imageView = findViewById<ImageView>(R.id.fast_anim_ic)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fast_anim_ic))
            // The callback runs only when page_in finishes on the icon, not when the text is set.
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.page_in).apply {
                setAnimationListener(AnimationEndListener(callback))
            }

            imageView.startAnimation(anim)
            tv.setText(content)
        }
    }

    fun navigateToHome() {
        // Pops back to navigation_home and keeps it; if it is not on the stack, nothing is popped.
        findNavController().popBackStack(R.id.navigation_home, false)
    }
    
    fun getRootActivity(): RootActivity2? {
        return activity as? RootActivity2
    }

    /**
     * JvmName stops this getter from clashing with getRootActivity() on the JVM; the value is null
     * when the host is not RootActivity2.
     */
    val rootActivity @JvmName("rootActivityOrNull") get() = getRootActivity()
    
    fun navigateTo(destinationId: Int) {
        findNavController().navigate(destinationId, null, NavOptions.Builder().apply {
            setLaunchSingleTop(true)
            withPageAnimations()
        }.build())
    }
    
    fun navigateWithArgs(destinationId: Int, args: Bundle? = null) {
        findNavController().navigate(destinationId, args, NavOptions.Builder().apply {
            setLaunchSingleTop(true)
            setPopUpTo(R.id.VPNFragment, false)
            withPageAnimations()
        }.build())
    }
}
