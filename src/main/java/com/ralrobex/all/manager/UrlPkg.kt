/*
 * Groups two UrlAction values, urlA and urlB; equality compares both nested actions field by
 * field.
 */
package com.ralrobex.all.manager

import androidx.annotation.Keep

@Keep
data class UrlPkg(
    val urlA: UrlAction,
    val urlB: UrlAction
)
