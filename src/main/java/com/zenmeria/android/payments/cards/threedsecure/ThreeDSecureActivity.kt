/*
 * Hosts the WebView in which the client answers the card issuer's 3-D Secure check, while
 * ThreeDSecurePresenter does the work. The activity hands the presenter the model from its intent,
 * posts the form the presenter builds, and turns the presenter's finish calls into an activity
 * result. The WebView's page survives recreation through saveState and restoreState, so the
 * presenter is told whether this is a first start and posts the form only then. Page starts and
 * finishes are reported to WebViewTracker.
 */
package com.zenmeria.android.payments.cards.threedsecure

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.tracking.WebViewTracker
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.cards.deposit.data.model.ThreeDSecureModel
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import javax.inject.Inject

/**
 * The card issuer's 3-D Secure page of a card deposit. It closes with RESULT_OK once the deposit
 * is confirmed, or with the failure message the confirmation carries.
 */
class ThreeDSecureActivity : BaseActivity(), ThreeDSecureView {

    @Inject
    lateinit var presenter: ThreeDSecurePresenter

    @Inject
    lateinit var tracker: WebViewTracker

    override val refreshSessionRequired: Boolean = true

    /**
     * Looked up on every access, so it can only be used after setContentView has run in onCreate.
     */
    private val webView: WebView
        get() = findViewById(R.id.threeDSecureWebView)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_three_d_secure)
        PaymentsLiveComponentHolder.from(this).inject(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                tracker.trackPageStarted(WEB_VIEW_NAME, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                tracker.trackPageFinished(WEB_VIEW_NAME, url)
            }
        }
        // Restoring before attach keeps the page the client was on, since the presenter posts
        // nothing when the activity is recreated.
        savedInstanceState?.let { webView.restoreState(it) }
        // A missing model extra throws here; newIntent always puts one.
        presenter.attach(this, intent.getParcelableExtra(EXTRA_MODEL)!!, savedInstanceState == null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun onDestroy() {
        // Detached first, so no confirmation reaches an activity that is going away.
        presenter.detach()
        super.onDestroy()
    }

    override fun postForm(url: String, form: ByteArray) {
        webView.postUrl(url, form)
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun finishWithFailure(message: String?) {
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(RESULT_ERROR_MESSAGE, message))
        finish()
    }

    companion object {
        const val RESULT_ERROR_MESSAGE = "result_error_message"
        private const val EXTRA_MODEL = "three_d_secure_model"
        private const val WEB_VIEW_NAME = "3-D Secure"

        fun newIntent(context: Context, model: ThreeDSecureModel): Intent =
            Intent(context, ThreeDSecureActivity::class.java).putExtra(EXTRA_MODEL, model)
    }
}
