/*
 * Holds image and action URLs plus flags; when omitted, localRaw defaults to -1 and isLocalData to
 * false.
 */
package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class UserAction(
    val imgUrl: String,
    val acionUrl: String,
    val isGameCenter: Boolean,
    val localRaw: Int = -1,
    val isLocalData: Boolean = false
)
