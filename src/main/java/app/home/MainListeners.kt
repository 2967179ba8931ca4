package app.home

import android.view.View

object MainListeners {
    /** Takes the click so it does not reach the views below, and does nothing. */
    val NO_OP = View.OnClickListener { }
}
