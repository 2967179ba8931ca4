// Stand-in for the shadowsocks VPN service (bg.BaseService): only its state; it opens no device and no connection and reports zero traffic.
package com.github.shadowsocks.bg

import android.os.Handler
import android.os.Looper

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }

    var state = State.Idle
        private set

    /** Told each state change with the traffic rates (download, upload bytes/s), always 0 here. */
    var listener: ((State, Long, Long) -> Unit)? = null

    /** Moves to [now] at once, then to [then] on the main looper. Called on the main thread. */
    internal fun switch(now: State, then: State) {
        change(now)
        Handler(Looper.getMainLooper()).post { change(then) }
    }

    private fun change(state: State) {
        this.state = state
        listener?.invoke(state, 0L, 0L)
    }
}
