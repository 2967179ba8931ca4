/*
 * Invoking it navigates the given EndFragment to the fastCleanFragment destination.
 */
package com.ralrobex.all.page

import com.booster.fast.cleaner.tool.R

class NavigateFastClean(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(R.id.fastCleanFragment)
    }
}
