/*
 * Invoking it navigates the given EndFragment to the scanBigFileFragment destination.
 */
package com.ralrobex.all.page

import com.booster.fast.cleaner.tool.R

class NavigateScanBigFile(private val fragment: EndFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(R.id.scanBigFileFragment)
    }
}
