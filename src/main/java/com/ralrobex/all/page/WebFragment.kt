/*
 * Shows a URL taken from the navigation arguments in a WebView, with a progress bar and a title
 * line that follows the page title. onCreateView finds each required child view and builds the
 * binding. onViewCreated then sets the clients, settings and back handling and starts the load, so
 * it depends on fragmentWebBinding having been set first. The back-press callback is added per
 * view and removed in onDestroyView.
 */
package com.ralrobex.all.page

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.click.FragmentClickListener
import app.endscreen.BaseNavFragment
import app.endscreen.WebFragmentArgs
import com.booster.fast.cleaner.tool.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import databinding.PageSelectServBinding

class WebFragment : BaseNavFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var fragmentWebBinding: PageSelectServBinding

    /**
     * Lazy, so one callback instance is added in each onViewCreated and removed in each
     * onDestroyView.
     */
    private val backCallback by lazy { WebBackCallback(this) }

    /**
     * WebBackCallback reads this field to choose between web history and navigateUp.
     */
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_web, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.clean_ic_anim
        // Each lookup runs only if the previous view was found, so id ends up naming the first
        // view missing from the layout.
        val cleanIcAnim = ViewBindings.findChildViewById<View>(view, id) as WebView?
        if (cleanIcAnim != null) {
            id = R.id.fast_web_progress
            val fastWebProgress = ViewBindings.findChildViewById<View>(view, id) as LinearProgressIndicator?
            if (fastWebProgress != null) {
                id = R.id.web_ic_back
                val webIcBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (webIcBack != null) {
                    id = R.id.web_title
                    val webTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (webTitle != null) {
                        fragmentWebBinding = PageSelectServBinding(
                            view as LinearLayout,
                            cleanIcAnim,
                            fastWebProgress,
                            webIcBack,
                            webTitle
                        )
                        webView = fragmentWebBinding.firstView as WebView
                        fragmentWebBinding.thirdView.setOnClickListener(FragmentClickListener(this))
                        return fragmentWebBinding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // The callback is registered with the activity as lifecycle owner, so without this it
        // would keep intercepting back presses after this view is gone.
        backCallback.remove()
        super.onDestroyView()
    }

    class PageWebClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler,
            error: SslError?
        ) {
            // Falls through to the default WebViewClient handling, which cancels the load on an
            // SSL error.
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (fragmentWebBinding.firstView as WebView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only the final value 100 hides the bar, while the title is refreshed on every
                // step, so early in a load it may be empty or stale.
                if (newProgress == 100) {
                    fragmentWebBinding.secondView.isVisible = false
                }
                (fragmentWebBinding.fourthView as TextView).text = view.title
            }
        }
        (fragmentWebBinding.firstView as WebView).webViewClient = PageWebClient()

        (fragmentWebBinding.firstView as WebView).settings.apply {
            allowContentAccess = true
            allowFileAccess = true
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
        }
        (fragmentWebBinding.firstView as WebView).loadUrl(WebFragmentArgs.fromBundle(requireArguments()).postUrl)
        // Set just after loadUrl returns, so the bar stays up until a progress callback reports
        // 100.
        fragmentWebBinding.secondView.isVisible = true
        requireActivity().onBackPressedDispatcher
            .addCallback(requireActivity(), backCallback)
    }
}
