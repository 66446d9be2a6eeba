/*
 * Drives MarketDataPresenter with a real repository and streaming subscription on the rig, plus a
 * recording PageView. After attachView with an epic, the test polls the main looper until the view
 * has been asked to load a URL. It then calls sendInitialState and checks that the page is the
 * market-analysis page. It also checks that the scripts sent are sso/set carrying the
 * X-SECURITY-TOKEN header value and then changeEpic with the epic, in that order. Collaborators
 * this flow does not use come from nothing().
 */
package com.ig.android.core.dealing.marketdata

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.android.core.dealing.DealingRig
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.dealing.deal.tabs.DealingTabsNavigator
import com.ig.android.core.dealing.marketdata.network.MarketDataApi
import com.ig.android.core.dealing.marketdata.network.MarketDataRepository
import com.ig.android.core.dealing.marketdata.presentation.MarketDataPresenter
import com.ig.android.core.dealing.marketdata.presentation.MarketDataView
import com.ig.android.core.dealing.marketdata.subscription.MarketDataSubscription
import com.ig.android.core.dealing.marketdata.subscription.MarketDataSubscriptionDetails
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The market data tab: the analysis page is loaded with the session, and handed its token. */
@RunWith(RobolectricTestRunner::class)
class MarketDataTest {
    private val rig = DealingRig()

    @After
    fun stop() = rig.backend.stop()

    private class PageView : MarketDataView {
        // Holds the last URL and headers passed to loadUrl, and stays null until the presenter
        // loads a page; messages keeps every evaluated script in order.
        var page: Pair<String, Map<String, String>>? = null
        val messages = mutableListOf<String>()
        override fun loadUrl(url: String, headers: Map<String, String>) { page = url to headers }
        override fun evaluateJavascript(script: String) { messages += script }
        override fun dismiss() {}
        override fun openDealTicket(dealTicketData: DealTicketData, dealDirection: DealDirection) {}
        override fun setErrorVisible(visible: Boolean) {}
        override fun openUrl(uri: Uri) {}
        override fun setWebViewVisible(visible: Boolean) {}
        override fun setProgressVisible(visible: Boolean) {}
    }

    /**
     * A dynamic proxy for interface T whose every call returns null.
     */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun `the analysis page opens with the session and gets its token and epic`() {
        val connection = NetworkConnectionObserver(RuntimeEnvironment.getApplication(), DelayedActions(Handler(Looper.getMainLooper())))
        // The same NetworkConnectionObserver is handed to both the repository and the presenter.
        val presenter = MarketDataPresenter(
            MarketDataRepository(connection, rig.services.createService(MarketDataApi::class.java)),
            MarketDataSubscription(rig.streamer, MarketDataSubscriptionDetails()),
            nothing<DealingTabsNavigator>(), DirectionSelector(Single.just(false)), connection, nothing<DealingTracker>()
        )
        val view = PageView()

        // The epic given here is the one the page must later receive in changeEpic.
        presenter.attachView(view, "IX.D.FTSE.DAILY.IP")
        // Polls up to 400 times, 25 ms apart, while no page is set; the next line fails the test
        // if the page is still missing.
        repeat(400) { if (view.page == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val (url, headers) = view.page ?: throw AssertionError("the page was not loaded")
        // Called only after the page has loaded; the scripts it sends land in messages.
        presenter.sendInitialState()

        assertTrue(url, url.endsWith("/market-analysis/index.html"))
        // getValue throws if the header is missing, so the session token must travel as a request
        // header.
        val token = headers.getValue("X-SECURITY-TOKEN")
        // The token in the header must be the one sent to the page, and sso/set must come before
        // changeEpic; any other order or any extra script fails.
        assertEquals(listOf("IG.NativeInterop.toWeb('sso/set', '$token')", "IG.NativeInterop.toWeb('app/changeEpic', 'IX.D.FTSE.DAILY.IP')"), view.messages)
    }
}
