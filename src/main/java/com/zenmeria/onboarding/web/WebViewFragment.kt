/*
 * Base fragment that hosts a WebView from R.layout.webview and wires it to a WebViewPresenter.
 * Subclasses supply webViewName and setUpWebView. onViewCreated configures cookies, downloads and
 * the viewport and then attaches the presenter, while onDestroyView resets the client and detaches
 * it. PDF downloads reach openExternalUrl through the presenter.
 */
package com.zenmeria.onboarding.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zenmeria.onboarding.R
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

abstract class WebViewFragment : Fragment(), WebViewView {

    abstract val webViewName: String

    @Inject
    lateinit var webViewPresenter: WebViewPresenter

    protected abstract fun setUpWebView()

    override fun openExternalUrl(url: String) {
        // Throws ActivityNotFoundException when no installed app handles the view intent.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.webview, container, false)

    override fun onViewCreated(view: View, savedInstanceState:Bundle?) {
        setUpWebView()
        super.onViewCreated(view, savedInstanceState)
        CookieManager.getInstance().setAcceptCookie(true)

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Only url and mimeType are passed on, and the presenter decides whether to open the
        // download externally.
        webView.setDownloadListener {url, _, _, mimeType, _ -> webViewPresenter.handleDownload(url, mimeType)}

        // Extra viewport settings for the KFTT device model.
        if (Build.MODEL == "KFTT") {
            webView.settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webView.setInitialScale(1)
        }
        // Attached last so the event manager receives a WebView that is already configured.
        webViewPresenter.attach(this, webView, webViewName)
    }

    fun loadUrl(url:String) {
        webView.loadUrl(url)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView history is written into the same bundle before the base class saves it.
        super.onSaveInstanceState(outState.apply { webView.saveState(this) })
    }

    override fun getWebChromeClient(): WebChromeClient = WebChromeClient()

    override fun onDestroyView() {
        // A plain client replaces whatever client was set before teardown, and destroy runs only
        // when the view no longer has a parent.
        webView.webViewClient = WebViewClient()
        if (webView.parent == null) webView.destroy()
        webViewPresenter.detach()
        super.onDestroyView()
    }
}
