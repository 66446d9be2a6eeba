/*
 * Receives one-time page start and finish reports, keyed by WebView name.
 */
package com.ig.android.core.base.tracking

interface WebViewTracker {
    fun trackPageStarted(webViewName: String, url: String?)
    fun trackPageFinished(webViewName: String, url: String?)
}
