/*
 * Shows the news provider's legal notice. The HTML comes from a string resource and is loaded into
 * a WebView whose client is wrapped for tracking. Injection gives the tracker first, then the page
 * is loaded.
 */
package com.ig.android.core.dealing.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.base.tracking.WebViewTracker
import com.ig.android.core.base.tracking.toTrackableClient
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.news.di.NewsComponentHolder
import javax.inject.Inject

/**
 * The legal notice of the news provider, opened from the copyright line under the headlines.
 */
class LegalNoticeActivity : BaseActivity(), ErrorHandlingContainer {

    /**
     * Injected by the news component in onCreate, before the WebView client needs it.
     */
    @Inject
    lateinit var webViewTracker: WebViewTracker

    override val refreshSessionRequired: Boolean = false

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = NewsComponentHolder.obtain(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_notice)
        // Must run before the next block, which hands webViewTracker to the client.
        NewsComponentHolder.obtain(this).inject(this)
        findViewById<WebView>(R.id.legalNotice).apply {
            // Wraps a plain client so that page events are reported to the tracker under this
            // name.
            webViewClient = WebViewClient().toTrackableClient("webview.legalnotice", webViewTracker)
            // The resource text is loaded as UTF-8 HTML with no base URL and no history URL.
            loadDataWithBaseURL(null, getString(R.string.news_legal_notice), "text/html", "UTF-8", null)
        }
    }

    companion object {
        /**
         * Takes no extras, since the content comes entirely from resources.
         */
        fun newIntent(context: Context): Intent = Intent(context, LegalNoticeActivity::class.java)
    }
}
