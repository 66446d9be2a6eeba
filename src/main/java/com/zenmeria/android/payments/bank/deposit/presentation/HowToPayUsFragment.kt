/*
 * Shows deposit instructions in a WebView whose content and visibility a presenter controls. The
 * fragment injects its dependencies, sets up the WebView, then attaches to the presenter, which
 * loads the URL and toggles progress, error and WebView visibility through the view methods. Page,
 * error, link and download events from the WebView go back to the presenter, which loads links,
 * opens an email app or opens a PDF. The presenter is detached when the view is destroyed.
 */
package com.zenmeria.android.payments.bank.deposit.presentation

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.tracking.WebViewTracker
import com.ig.android.core.base.tracking.toTrackableClient
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.ScrollableWebView
import com.zenmeria.android.payments.di.HowToPayUsComponentHolder
import javax.inject.Inject

class HowToPayUsFragment : Fragment(), HowToPayUsView {

    companion object {

        private const val HOW_TO_PAY_US_TAG = "how_to_pay_us_tag"

        /**
         * Adds the fragment only when none with this tag exists yet, so repeated calls never stack
         * duplicates. It goes on the back stack, so Back removes it.
         */
        fun show(fragmentManager: FragmentManager, @IdRes resId: Int) {
            val hasFragment = fragmentManager.hasFragmentByTag(HOW_TO_PAY_US_TAG)
            if (!hasFragment) {
                fragmentManager.beginTransaction()
                        .replace(resId, HowToPayUsFragment(), HOW_TO_PAY_US_TAG)
                        .addToBackStack(null)
                        .commit()
            }
        }
    }

    @Inject
    lateinit var presenter: HowToPayUsPresenter

    @Inject
    lateinit var webViewTracker: WebViewTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_how_to_pay_us, container, false)

    /**
     * Injection must come before setupWebView, which reads webViewTracker. attachView comes last
     * because it may load a URL into the configured WebView. A null savedInstanceState marks a
     * fresh screen, so tracking is skipped when the fragment is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        setupWebView()
        presenter.attachView(this, savedInstanceState == null)
    }

    private fun setupWebView() {
        val webView: ScrollableWebView = requireView().findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = DepositWebViewClient().toTrackableClient("webview.depositinstructions",
                                                                         webViewTracker)
        // The WebView does not handle downloads itself; each one goes to the presenter, which acts
        // only on PDFs.
        webView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            presenter.handleDownload(mimeType, url, contentDisposition)
        }
    }

    private fun injectDependencies() {
        HowToPayUsComponentHolder.forFragment(this).inject(this)
    }

    override fun openPdf(pdfUrl: String, mimeType: String, pdfName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(pdfUrl), mimeType)
        startActivity(Intent.createChooser(intent, pdfName))
    }

    /**
     * Keeps the child ErrorFragment in step with the container: it is added when the container is
     * shown and removed when it is hidden.
     */
    override fun setErrorVisible(visible: Boolean) {
        val errorContainer: FrameLayout = requireView().findViewById(R.id.errorContainer)
        errorContainer.changeVisibility(visible)
        if (visible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        val progressBar: ProgressBar = requireView().findViewById(R.id.progressBar)
        progressBar.changeVisibility(visible)
    }

    override fun setWebViewVisible(visible: Boolean) {
        val webView: ScrollableWebView = requireView().findViewById(R.id.webView)
        webView.changeVisibility(visible)
    }

    override fun loadUrl(url: String) {
        val webView: ScrollableWebView = requireView().findViewById(R.id.webView)
        webView.loadUrl(url)
    }

    /**
     * Detaching first clears the presenter's subscriptions and view reference, so no later result
     * or reconnect callback reaches this destroyed view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * data is the full mailto URI passed on by the presenter. ACTION_SENDTO limits the chooser to
     * apps that handle that scheme.
     */
    override fun sendEmail(data: String) {
        val uri = Uri.parse(data)
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri
        startActivity(Intent.createChooser(intent, getString(R.string.email)))
    }

    override fun setTitle(@StringRes titleRes: Int) {
        activity!!.setTitle(getString(titleRes))
    }

    private inner class DepositWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            presenter.onPageLoaded()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            presenter.onLoadError()
        }

        /**
         * The default handling in super cancels the load. The presenter then shows the error and
         * may schedule a retry.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            presenter.onLoadError()
        }

        /**
         * Returning true for any non-null URL stops the WebView from navigating by itself. The
         * presenter then loads the URL into the same WebView or hands a mailto link to an email
         * app. A null URL returns false, so the WebView handles it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            url?.let { presenter.handleUrl(it) }
            return url != null
        }
    }
}
