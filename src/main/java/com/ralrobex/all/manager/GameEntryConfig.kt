/*
 * Immutable holder for a single jump URL string, annotated @Keep so code shrinking leaves it
 * intact.
 */
package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class GameEntryConfig(
    val jumpUrl: String
)
