/*
 * Links one WebViewView to the interop event manager between attach and detach, and opens PDF
 * downloads outside the app.
 */
package com.zenmeria.onboarding.web

import android.webkit.WebView
import javax.inject.Inject

class WebViewPresenter @Inject constructor(private val eventManager: InteropEventManager) {
    private var view: WebViewView? = null

    fun detach() {
        // The listener is fetched from the view again rather than stored at attach.
        view?.let {
            eventManager.removeListener(it.getInteropListener())
        }
        view = null
    }

    fun attach(view: WebViewView, webView : WebView, webViewName: String) {
        this.view = view
        eventManager.attach(webView, view.getWebChromeClient(), webViewName)
        eventManager.addListener(view.getInteropListener())
    }

    fun handleDownload(url: String?, mimeType: String?) {
        // The match ignores case, so APPLICATION/PDF passes, and a null mimeType never matches.
        if (url != null && "application/pdf".equals(mimeType, ignoreCase = true)) {
            view?.openExternalUrl(url)
        }
    }
}
