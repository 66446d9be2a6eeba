/*
 * Wraps a WebViewClient so that a named WebView reports page-load events to a WebViewTracker,
 * while each overridden callback still reaches the wrapped client. Only onPageStarted and
 * onPageFinished add behavior: each one reports to the tracker once per wrapper instance, guarded
 * by its own flag, and then forwards the call. Every other override delegates directly and returns
 * the wrapped client's result. Decisions about interception, URL overriding and errors therefore
 * stay with the wrapped client.
 */
package com.ig.android.core.base.tracking

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

/**
 * Analytics
 *
 * Wraps a [WebViewClient] and reports the first page start and finish to a [WebViewTracker]
 */
open class TrackableWebViewClientWrapper(
    private val webViewName: String,
    private val webViewTracker: WebViewTracker,
    private val webViewClient: WebViewClient
) : WebViewClient() {
    /**
     * This flag is set after the first report and never reset, so later navigations or reloads in
     * the same WebView are not tracked. Tracking again needs a new wrapper.
     */
    private var pageStartReported = false
    private var pageFinishReported = false
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) =
        webViewClient.doUpdateVisitedHistory(view, url, isReload)

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) =
        webViewClient.onFormResubmission(view, dontResend, resend)

    override fun onLoadResource(view: WebView?, url: String?) = webViewClient.onLoadResource(view, url)

    override fun onPageCommitVisible(view: WebView?, url: String?) = webViewClient.onPageCommitVisible(view, url)

    override fun onPageFinished(view: WebView?, url: String?) {
        // The AppDynamics agent is notified on every finish, including those the tracker skips,
        // and it is notified before the tracker or the wrapped client runs.
        InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
        if (!pageFinishReported) {
            webViewTracker.trackPageFinished(webViewName, url)
            pageFinishReported = true
        }
        // The tracker records the finish before the wrapped client's handler runs.
        return webViewClient.onPageFinished(view, url)
    }

    /**
     * This mirrors onPageFinished with a separate flag, so start and finish are reported
     * independently. A null url is passed to the tracker unchanged.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!pageStartReported) {
            webViewTracker.trackPageStarted(webViewName, url)
            pageStartReported = true
        }
        return webViewClient.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) =
        webViewClient.onReceivedClientCertRequest(view, request)

    /**
     * Deprecated String-based overloads are forwarded as well, so a wrapped client that overrides
     * them is still reached whenever the framework invokes them.
     */
    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) =
        webViewClient.onReceivedError(view, errorCode, description, failingUrl)

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
        webViewClient.onReceivedError(view, request, error)

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) =
        webViewClient.onReceivedHttpAuthRequest(view, handler, host, realm)

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
        webViewClient.onReceivedHttpError(view, request, errorResponse)

    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) =
        webViewClient.onReceivedLoginRequest(view, realm, account, args)

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
        webViewClient.onReceivedSslError(view, handler, error)

    @Suppress("RedundantOverride")
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) =
        webViewClient.onRenderProcessGone(view, detail)

    @Suppress("RedundantOverride")
    override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?) =
        webViewClient.onSafeBrowsingHit(view, request, threatType, callback)

    @Suppress("RedundantOverride")
    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) =
        webViewClient.onScaleChanged(view, oldScale, newScale)

    @Suppress("RedundantOverride")
    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) =
        webViewClient.onUnhandledKeyEvent(view, event)

    /**
     * Returning the wrapped client's response, or its null, leaves it fully in charge of request
     * interception.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) =
        webViewClient.shouldInterceptRequest(view, request)

    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun shouldInterceptRequest(view: WebView?, url: String?) =
        webViewClient.shouldInterceptRequest(view, url)

    @Suppress("RedundantOverride")
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?) =
        webViewClient.shouldOverrideKeyEvent(view, event)

    /**
     * The wrapped client's boolean decides whether the WebView loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
        webViewClient.shouldOverrideUrlLoading(view, request)

    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        webViewClient.shouldOverrideUrlLoading(view, url)
}
