/*
 * Navigates the given MainFragment to the large-file scan destination when invoked.
 */
package com.ralrobex.all.page.main

import com.booster.fast.cleaner.tool.R

class BigFileScanNavigator(private val mainFragment: MainFragment) : () -> Unit {
    override fun invoke() {
        mainFragment.navigateTo(R.id.scanBigFileFragment)
    }
}
