/*
 * Draws a connection toggle whose icon, two tip texts and background follow one of three states.
 * The constructor inflates the layout, finds the icon and both tips, and keeps them with the
 * layout's root in stateButtonBinding. setState then rearranges those views for the new state and
 * records the state last. A typical cycle is OFF to LOADING to ON, then back through LOADING to
 * OFF.
 */
package com.ralrobex.all.page.connection

import a2.Request
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.booster.fast.cleaner.tool.R
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

class StateButton(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    lateinit var stateButtonBinding: Request

    enum class ConnectionState {
        OFF, ON, LOADING
    }

    /**
     * Assigning this field directly changes no views; only setState updates them.
     */
    @JvmField
    var state = ConnectionState.OFF

    init {
        // The inflated layout is not attached by inflate itself, so addView makes it the single
        // child of this button.
        val frameLayout = LayoutInflater.from(context).inflate(R.layout.state_button, this, false)
        addView(frameLayout)

        val id = R.id.btn_ic
        // A layout without this id fails construction at once, naming the missing resource.
        val view = ViewBindings.findChildViewById<View>(frameLayout, id) ?: throw NullPointerException(
            "Missing required view with ID: ${frameLayout.resources.getResourceName(id)}"
        )
        val b = view as ImageView
        val id2 = R.id.tips_off
        val view2 = ViewBindings.findChildViewById<View>(frameLayout, id2) ?: throw NullPointerException(
            "Missing required view with ID: ${frameLayout.resources.getResourceName(id2)}"
        )
        val b2 = view2 as TextView
        val id3 = R.id.tips_on
        val view3 = ViewBindings.findChildViewById<View>(frameLayout, id3) ?: throw NullPointerException(
            "Missing required view with ID: ${frameLayout.resources.getResourceName(id3)}"
        )
        stateButtonBinding = Request(frameLayout as FrameLayout, b, b2, view3 as TextView)
        state = ConnectionState.OFF
    }

    fun setState(state: ConnectionState) {
        // A repeated state is a no-op, so calling setState(OFF) right after construction leaves
        // the inflated layout's own look unchanged.
        if (this.state == state) {
            return
        }
        when (state) {
            ConnectionState.LOADING -> {
                // This cast only holds while the icon's parent in the layout is a FrameLayout.
                val layoutParams = (stateButtonBinding.icon as ImageView).layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER
                (stateButtonBinding.icon as ImageView).layoutParams = layoutParams
                (stateButtonBinding.firstTip as TextView).visibility = View.GONE
                (stateButtonBinding.secondTip as TextView).visibility = View.GONE
                // the spinner image depends on the state being left
                (stateButtonBinding.icon as ImageView).setImageResource(if (this.state === ConnectionState.OFF) R.mipmap.ic_connecting else R.mipmap.ic_disconnecting)
                // The rotation keeps running until the OFF or ON branch clears it, so going from
                // OFF to LOADING to ON shows the connecting spinner only in between.
                val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
                (stateButtonBinding.icon as ImageView).startAnimation(loadAnimation)
            }

            // OFF moves the icon to the start edge, shows both tips and drops any tint that ON
            // left on the background.
            ConnectionState.OFF -> {
                (stateButtonBinding.icon as ImageView).clearAnimation()
                val layoutParams2 = (stateButtonBinding.icon as ImageView).layoutParams as FrameLayout.LayoutParams
                layoutParams2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                (stateButtonBinding.icon as ImageView).layoutParams = layoutParams2
                (stateButtonBinding.icon as ImageView).setImageResource(R.mipmap.ic_off)
                (stateButtonBinding.firstTip as TextView).visibility = View.VISIBLE
                (stateButtonBinding.secondTip as TextView).visibility = View.VISIBLE
                // This clears the tint but keeps whatever drawable is set, so after an ON state
                // the untinted action drawable stays as the background.
                stateButtonBinding.root.background.clearColorFilter()
            }

            ConnectionState.ON -> {
                (stateButtonBinding.icon as ImageView).clearAnimation()
                val layoutParams3 = (stateButtonBinding.icon as ImageView).layoutParams as FrameLayout.LayoutParams
                // ON mirrors OFF by placing the icon at the end edge, which gives the toggle its
                // slide from one side to the other.
                layoutParams3.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                (stateButtonBinding.icon as ImageView).layoutParams = layoutParams3
                (stateButtonBinding.icon as ImageView).setImageResource(R.mipmap.ic_connected)
                (stateButtonBinding.firstTip as TextView).visibility = View.VISIBLE
                (stateButtonBinding.secondTip as TextView).visibility = View.VISIBLE
                // The drawable is looked up again on every switch to ON before being tinted and
                // set.
                val currentBackground: Drawable = context.resources.getDrawable(R.drawable.v_action)
                // With SRC_IN the color replaces the drawable's own colors but keeps its alpha, so
                // the shape stays and only its fill changes.
                val porterDuffColorFilter = PorterDuffColorFilter(
                    Color.parseColor("#41D1D1"), PorterDuff.Mode.SRC_IN
                )
                currentBackground.colorFilter = porterDuffColorFilter
                stateButtonBinding.root.background = currentBackground
            }
        }
        // The state is recorded only after the views change, so the LOADING branch can still read
        // the state being left to pick its spinner image. Moving this line earlier would always
        // show the disconnecting image.
        this.state = state
    }
}
