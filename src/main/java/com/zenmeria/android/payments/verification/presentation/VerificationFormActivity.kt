/*
 * Hosts the verification form in a WebView with JavaScript on and file uploads handled by the
 * injected chrome client. On first creation the presenter loads the form address from the intent,
 * along with its headers. On re-creation the WebView restores its saved state instead of loading
 * again. One payments component serves both injection and the file chooser.
 */
package com.zenmeria.android.payments.verification.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.filechooser.FileChooserChromeClient
import com.ig.android.core.filechooser.FileChooserComponent
import com.ig.android.core.filechooser.FileChooserContainer
import com.ig.android.core.filechooser.FileChooserFragment
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import javax.inject.Inject

/**
 * The web form where a client verifies the account for withdrawals, uploading documents through
 * the file chooser.
 */
class VerificationFormActivity : BaseActivity(), VerificationFormView, FileChooserContainer {

    @Inject
    lateinit var presenter: VerificationFormPresenter

    @Inject
    lateinit var fileChooser: FileChooserChromeClient

    override val refreshSessionRequired: Boolean = true

    /**
     * Looked up on each access, so it is only valid after setContentView.
     */
    private val webView: WebView
        get() = findViewById(R.id.verificationWebView)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_form)
        // Must come before the chrome client is set, since fileChooser is a lateinit field filled
        // here.
        PaymentsLiveComponentHolder.from(this).inject(this)
        FileChooserFragment.show(supportFragmentManager)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps page navigation inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = fileChooser
        // The presenter attaches only on first creation, so the headers go only with the first
        // load; a restored WebView keeps its own history instead.
        if (savedInstanceState == null) {
            // Throws when the activity is started without the address that newIntent puts in.
            presenter.attach(this, intent.getStringExtra(EXTRA_URL)!!)
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the WebView history in the same bundle that onCreate restores from.
        webView.saveState(outState)
    }

    override fun loadForm(url: String, headers: Map<String, String>) {
        webView.loadUrl(url, headers)
    }

    /**
     * Returns the same component holder used for injection.
     */
    override fun getFileChooserComponent(): FileChooserComponent = PaymentsLiveComponentHolder.from(this)

    companion object {
        private const val EXTRA_URL = "verification_form_url"

        fun newIntent(context: Context, url: String): Intent =
            Intent(context, VerificationFormActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
