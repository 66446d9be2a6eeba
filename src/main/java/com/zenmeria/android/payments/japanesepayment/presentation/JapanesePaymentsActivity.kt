/*
 * Hosts the WebView of the Japanese deposit or withdrawal pages, chosen by the PaymentMethod in
 * its intent. It hands every decision to JapanesePaymentsPresenter: which addresses to load, which
 * links to follow, what back does, and when to show the loading, error or page views. The activity
 * only carries out the presenter's calls, such as loading a URL, setting a cookie, opening a mail
 * app or closing. Page starts and finishes go to WebViewTracker, and a finished page hides the
 * progress bar.
 */
package com.zenmeria.android.payments.japanesepayment.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.DebugFlag
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.tracking.WebViewTracker
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import javax.inject.Inject

/**
 * The Japanese deposit (24h connect) and withdrawal pages of the payments web site.
 */
class JapanesePaymentsActivity : BaseActivity(), JapanesePaymentsView {

    @Inject
    lateinit var presenter: JapanesePaymentsPresenter

    @Inject
    lateinit var webViewTracker: WebViewTracker

    /**
     * Injected with the DebugFlag qualifier; it decides whether this app's WebViews can be
     * inspected with remote debugging.
     */
    @field:[Inject DebugFlag]
    @JvmField
    var flag: Boolean = false

    override val refreshSessionRequired: Boolean = true

    private val webView: WebView
        get() = findViewById(R.id.japanesePaymentsWebView)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_japanese_payments)
        PaymentsLiveComponentHolder.from(this).inject(this)
        // The setting is static, so it applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(flag)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true means the WebView never follows a link on its own; the URL goes to
            // the presenter, which answers through this view's methods.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                presenter.handleUrl(request.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                webViewTracker.trackPageStarted(WEB_VIEW_NAME, url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                webViewTracker.trackPageFinished(WEB_VIEW_NAME, url)
                setProgressVisible(false)
            }

            // This callback reports failures of the main resource, and the failing URL is handed
            // back to the presenter as a request.
            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
                presenter.onUrlRequested(failingUrl)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                // Only a main-frame HTTP error counts, so a failed image or script is not reported
                // to the presenter.
                if (request.isForMainFrame) presenter.onError()
            }
        }
        // Attached on every creation, recreation included; a missing extra throws on the cast.
        presenter.attach(this, intent.getSerializableExtra(EXTRA_PAYMENT_METHOD) as PaymentMethod)
    }

    override fun onBackPressed() {
        // Back is left to the presenter, which is told whether the WebView has history to go back
        // to.
        presenter.onBackPressed(webView.canGoBack())
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun setLoadingVisible(visible: Boolean) {
        findViewById<View>(R.id.japanesePaymentsLoading).changeVisibility(visible)
    }

    override fun setWebViewVisible(visible: Boolean) {
        webView.changeVisibility(visible)
    }

    override fun setErrorVisible(visible: Boolean) {
        findViewById<View>(R.id.japanesePaymentsError).changeVisibility(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).changeVisibility(visible)
    }

    override fun setTitle(titleId: Int) {
        title = getString(titleId)
    }

    override fun showReloadHint() {
        Toast.makeText(this, R.string.japanese_payments_reload_hint, Toast.LENGTH_LONG).show()
    }

    override fun close() {
        finish()
    }

    override fun openMailto(url: String) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun addCookie(url: String, cookie: String) {
        // Cookies are accepted first, so the cookie the presenter passes is kept for url.
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            setCookie(url, cookie)
        }
    }

    companion object {
        private const val EXTRA_PAYMENT_METHOD = "payment_method"
        private const val WEB_VIEW_NAME = "Japanese payments"

        fun newIntent(context: Context, paymentMethod: PaymentMethod): Intent =
            Intent(context, JapanesePaymentsActivity::class.java).putExtra(EXTRA_PAYMENT_METHOD, paymentMethod)
    }
}
