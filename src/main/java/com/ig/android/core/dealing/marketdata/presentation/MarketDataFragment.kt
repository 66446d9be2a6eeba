/*
 * Hosts the market data page in a WebView and acts as the presenter's view, turning its calls into
 * WebView, progress, error and navigation actions. Dependencies are injected in onCreate, and
 * onViewCreated configures the WebView and attaches the presenter. onPause, onResume and
 * onFirstVisible are forwarded to the presenter. onDestroyView detaches the presenter before the
 * view is torn down, so the presenter's subscriptions stop reaching the WebView.
 */
package com.ig.android.core.dealing.marketdata.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.tracking.toTrackableClient
import com.ig.android.core.base.tracking.WebViewTracker
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.marketdata.MarketDataWebViewClient
import com.ig.android.core.dealing.navigation.DealingNavigator
import kotlinx.android.synthetic.main.fragment_market_data.*
import javax.inject.Inject

class MarketDataFragment : PagerVisibilityAwareFragment(), MarketDataView {

    companion object {
        fun create(): MarketDataFragment =
                MarketDataFragment()
    }

    @Inject
    lateinit var presenter: MarketDataPresenter

    @Inject
    lateinit var marketDataWebViewClient: MarketDataWebViewClient

    @Inject
    lateinit var navigator: DealingNavigator

    @Inject
    lateinit var webViewTracker: WebViewTracker

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_market_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript is enabled because the presenter drives the page through evaluateJavascript,
        // and DOM storage is turned on as well. LOAD_NO_CACHE makes the WebView bypass its own
        // cache when loading.
        webView.apply {
            with(settings) {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)

                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                loadsImagesAutomatically = true
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // The injected client is wrapped for tracking under the name webview.insight before it
            // is set.
            webViewClient = marketDataWebViewClient.toTrackableClient("webview.insight", webViewTracker)
            webChromeClient = WebChromeClient()
        }
        // The host activity must implement DealingDataContainer. Its epic is passed to the
        // presenter, which starts loading the market data here.
        presenter.attachView(this, (activity as DealingDataContainer).epic)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected before onViewCreated, which uses the client and the presenter
        (activity as DealingComponentContainer).dealingTabsInjector().inject(this)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackView()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onDestroyView() {
        // Detached before super, so the presenter drops its subscriptions and view reference while
        // the WebView still exists.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun loadUrl(url: String, headers: Map<String, String>) {
        webView.loadUrl(url, headers)
    }

    override fun evaluateJavascript(script: String) {
        webView.evaluateJavascript(script, null)
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.changeVisibility(visible)
    }

    override fun setWebViewVisible(visible: Boolean) {
        webView.changeVisibility(visible)
    }

    override fun setErrorVisible(visible: Boolean) {
        errorContainer.changeVisibility(visible)
        // The error fragment is added to or removed from the child fragment manager to match the
        // container's visibility.
        if (visible) ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
        else ErrorFragment.removeFragment(childFragmentManager)
    }

    override fun openDealTicket(data: DealTicketData, direction: DealDirection) {
        // Requires an attached activity; activity!! throws if the fragment has been detached.
        navigator.openDealTicketWithDirection(activity!!, data, direction)
    }

    override fun openUrl(uri: Uri) {
        // Opens the URI in whichever app handles ACTION_VIEW; startActivity throws if no app does.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun dismiss() {
        // Only queries the back history; no navigation is performed.
        webView.canGoBack()
    }

}
