/*
 * Immutable value holding a URL list and two integer settings; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class GameBallEntity(
    val listUrl: List<String>,
    val upper: Int,
    val loopSec: Int,
)
