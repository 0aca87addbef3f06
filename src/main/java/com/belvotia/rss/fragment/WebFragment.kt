/*
 * Loads the "url" argument into a LediWebView with JavaScript enabled, and copies each page title
 * that the chrome client receives onto the title bar.
 */
package com.belvotia.rss.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belvotia.base.BaseFragment
import com.belvotia.base.view.TitleBar
import com.belvotia.rss.R
import com.belvotia.rss.view.LediWebView

/**
 * Shows the page of the "url" argument; the title bar follows the page title.
 */
class WebFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.web_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar = view.findViewById<TitleBar>(R.id.title_bar)
        val webView = view.findViewById<LediWebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // Links open inside this view.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // Fires for each loaded page, including links followed inside the view, so the bar
            // names the current page.
            override fun onReceivedTitle(view: WebView, title: String?) {
                titleBar.setTitle(title)
            }
        }
        // Without arguments or a "url" entry nothing loads and the view stays blank.
        arguments?.getString("url")?.let { webView.loadUrl(it) }
    }
}
