/*
 * Callbacks the presenter needs from its host: listener, chrome client and external opener.
 */
package com.zenmeria.onboarding.web

import android.webkit.WebChromeClient

interface WebViewView {
    fun getInteropListener() : InteropListener
    fun getWebChromeClient() : WebChromeClient
    fun openExternalUrl(url: String)
}
