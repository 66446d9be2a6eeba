package com.ig.android.core.dealing.marketdata

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.marketdata.model.AppReady
import com.ig.android.core.dealing.marketdata.model.DealOpen
import com.ig.android.core.dealing.marketdata.model.SubscriptionIds
import com.ig.android.core.dealing.marketdata.presentation.MarketDataPresenter
import com.ig.android.core.dealing.marketdata.subscription.SubscriptionConfigurations

import java.net.URLDecoder

import javax.inject.Inject

/**
 * Handles in-WebView navigation and routes messages from the embedded web page
 * to [MarketDataPresenter].
 *
 * The page sends messages back to the host by navigating to custom
 * `bridge://` URIs. [shouldOverrideUrlLoading] intercepts these URIs before Android
 * would try to handle them as regular URLs, then dispatches them to the appropriate
 * presenter method based on the URI path.
 */
@DealScope
class MarketDataWebViewClient @Inject constructor(
    private val presenter: MarketDataPresenter,
    private val objectMapper: ObjectMapper,
    private val uriParser: UriParser
) : WebViewClient() {

    /**
     * Main entry point for URI interception. Two categories of URIs are handled:
     *
     * 1. bridge:// scheme commands from the page (app/ready,
     *    deal/open, streaming/start, streaming/stop)
     * 2. URLs whose host is none of the known domains, which are handed to
     *    [MarketDataPresenter.openUri] instead of being loaded in the WebView
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The page sends messages through the WebView by navigating to bridge:// URIs
        // URLDecoder handles percent-encoded characters in the URI
        val decoded = try {
            // URLDecoder throws on a null url or a malformed percent escape; either case shows an
            // error and lets the WebView load normally.
            URLDecoder.decode(url, "UTF-8")
        } catch (_: Exception) {
            presenter.showError()
            return false
        }

        when {
            // Custom bridge:// scheme: page-to-native command dispatch
            decoded.startsWith(messageSchemePrefix) -> {
                dispatchIgCommand(decoded)
                return true
            }
            // URL on a foreign host, not to be loaded in the WebView
            else -> {
                // Host matching runs on the decoded string, so an encoded host is compared in its
                // decoded form.
                val uri = uriParser.parse(decoded)
                if (uri != null && isExternalHost(uri)) {
                    presenter.openUri(uri)
                    return true
                }
            }
        }
        // Return false to let the WebView handle other URLs internally
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every page load completes, including navigations inside the WebView.
        presenter.goBack()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        presenter.showError()
    }

    /**
     * Routes a bridge:// URI to the appropriate presenter handler based on URI path.
     * Handled paths are: streaming/start, streaming/stop, deal/open, app/ready.
     */
    private fun dispatchIgCommand(uri: String) {
        when {
            // Matching is by substring on the whole URI, checked in this order; the first path
            // found anywhere wins, and a URI with none of them is consumed and ignored.
            uri.contains("streaming/start") ->
                handleSubscriptionConfigurations(uri)
            uri.contains("streaming/stop") ->
                handleSubscriptionIds(uri)
            uri.contains("deal/open") ->
                handleDealOpen(uri)
            uri.contains("app/ready") ->
                handleAppReady(uri)
        }
    }

    /**
     * Executes the given handler block, catching exceptions and notifying [presenter].
     */
    private fun runSafely(handler: () -> Unit) {
        try {
            // A malformed or missing JSON payload throws here and is reported through showError
            // instead of escaping the WebView callback.
            handler()
        } catch (_: Exception) {
            presenter.showError()
        }
    }

    private fun isExternalHost(uri: Uri?): Boolean {
        // A URI without a host, such as a relative or data URI, counts as internal and stays in
        // the WebView.
        val host = uri?.host?.lowercase() ?: return false
        return !isOnDomain(host, tradingDomain) && !isOnDomain(host, marketsDomain) && !isOnDomain(host, mainDomain)
    }

    /**
     * Matches the domain itself or any subdomain; the leading dot stops "xfirstbroker.example"
     * from matching "firstbroker.example".
     */
    private fun isOnDomain(host: String, domain: String): Boolean =
        host == domain || host.endsWith(".$domain")

    /**
     * Takes the text after "data=" in the URI and parses it as [T].
     * The payload is a JSON string, so it is read with [objectMapper].
     */
    private inline fun <reified T> extractData(uri: String): T? {
        // If "data=" is absent, indexOf gives -1, so the index becomes 4 and the text after "brid"
        // is parsed, which fails as JSON.
        val indexOfData = uri.indexOf("data=") + 5 // 5 = length of "data="
        val data = uri.substring(indexOfData)
        return objectMapper.readValue<T>(data, T::class.java)
    }

    private fun handleAppReady(uri: String) = runSafely {
        val message = extractData<AppReady>(uri)
        // Only status 1 triggers sending the initial state; other values are ignored.
        if (message != null && message.status == 1) {
            presenter.sendInitialState()
        }
    }

    private fun handleDealOpen(uri: String) = runSafely {
        val message = extractData<DealOpen>(uri)
        if (message != null) {
            presenter.handleDealOpen(message)
        }
    }

    private fun handleSubscriptionConfigurations(uri: String) = runSafely {
        val message = extractData<SubscriptionConfigurations>(uri)
        if (message != null) {
            presenter.subscribe(message)
        }
    }

    private fun handleSubscriptionIds(uri: String) = runSafely {
        val message = extractData<SubscriptionIds>(uri)
        if (message != null) {
            presenter.unsubscribe(message)
        }
    }

    private companion object {
        const val messageSchemePrefix = "bridge://"
        const val tradingDomain = "firstbroker.example"
        const val marketsDomain = "secondbroker.example"
        const val mainDomain = "thirdbroker.example"
    }
}
