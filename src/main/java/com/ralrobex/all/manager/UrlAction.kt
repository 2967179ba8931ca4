/*
 * Couples a URL with a Float p; data-class equality and hashing compare both fields.
 */
package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class UrlAction(
    val url: String,
    val p: Float
)
