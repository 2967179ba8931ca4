package com.ralrobex.all.page

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

/**
 * Goes back in the WebView history while there is any. Only when none is left does it hand off to
 * the nav controller's navigateUp().
 */
class  WebBackCallback(private val fragment: WebFragment): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack()
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
