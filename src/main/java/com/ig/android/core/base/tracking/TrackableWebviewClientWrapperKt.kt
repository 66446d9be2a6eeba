/*
 * An extension that wraps any WebViewClient in TrackableWebViewClientWrapper, reporting under the
 * given name.
 */
package com.ig.android.core.base.tracking

import android.webkit.WebViewClient

fun WebViewClient.toTrackableClient(webViewName: String, webViewTracker: WebViewTracker): WebViewClient =
    TrackableWebViewClientWrapper(webViewName, webViewTracker, this)
