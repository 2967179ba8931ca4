/*
 * Navigates the given MainFragment from home to the fast-clean screen when invoked.
 */
package com.ralrobex.all.page.main

import com.booster.fast.cleaner.tool.R

class FastCleanNavigator(private val mainFragment: MainFragment) : () -> Unit {
    override fun invoke() {
        mainFragment.navigateTo(R.id.action_navigation_home_to_fastCleanFragment)
    }
}
