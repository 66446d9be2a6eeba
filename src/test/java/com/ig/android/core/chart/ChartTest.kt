/*
 * Drives the chart provider end to end. It loads the chart page from the test backend into a
 * WebView, and the test then plays the page's streaming-start call through the JavaScript
 * interface. The test waits until the provider pushes prices back to the page as JavaScript.
 * Prices come through the rig's streamer client, which is connected to the backend's streaming
 * URL. The test checks the loaded URL and a bid-to-offer spread of exactly 1.
 */
package com.ig.android.core.chart

import android.os.Looper
import com.ig.android.core.chart.configuration.ChartConfig
import com.ig.android.core.chart.data.ClientInfo
import com.ig.android.core.chart.streaming.ForwardSubscriptionMapper
import com.ig.android.core.chart.streaming.StreamFacade
import com.ig.android.core.dealing.DealingRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ChartTest {
    /**
     * Each test instance gets a new rig, already logged in; stop shuts down the backend it uses.
     */
    private val rig = DealingRig()

    @After
    fun stop() = rig.backend.stop()

    @Test
    fun `a chart streams the prices its page subscribes to`() {
        val provider = ChartProvider(
            RuntimeEnvironment.getApplication(), StreamFacade(rig.streamer, ForwardSubscriptionMapper()),
            object : ChartsTracker { override fun trackEvent(event: String) {} }, rig.logger
        )
        val url = "${rig.backend.url}/charts/index.html"
        provider.loadChart(
            ClientInfo("xst", "cst", rig.account.accountId, "igi", "ANDROID_PHONE", "igi", "en_GB", "1.0.0", "1", "CFD", null, igCompany = "IG"),
            url, ChartConfig(theme = "dark")
        )
        val view = provider.getChartWebView().blockingGet()
        // The shadow records the last URL the view loaded, and it must be the page URL itself.
        assertEquals(url, shadowOf(view).lastLoadedUrl)

        // What the chart page sends through its JavaScript interface to start streaming.
        val subscription = """{"subscriptionConfigurations":[{"subscriptionId":"s1","subscriptionString":"V2-F-BID,OFR|IX.D.FTSE.DAILY.IP",""" +
            """"subscriptionMode":"MERGE","schema":["BID","OFR"],"updateFrequency":1.0,"dataAdaptor":null}]}"""
        val page = shadowOf(view).getJavascriptInterface("JsInterface")
        // handleUrl is called by reflection because getJavascriptInterface returns the object
        // untyped.
        page.javaClass.getMethod("handleUrl", String::class.java)
            .invoke(page, "streaming/start?data=" + URLEncoder.encode(subscription, "UTF-8"))

        // Polls up to 400 times, 25 ms apart (about 10 s), idling the main looper each time so
        // posted scripts run. It stops at the first script that mentions subscription s1. On
        // timeout the result is null, orEmpty turns it into an empty string, and the !! below then
        // throws.
        val script = generateSequence { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); shadowOf(view).lastEvaluatedJavascript ?: "" }
            .take(400).firstOrNull { it.contains("'s1'") }
        // The greedy .* makes the groups catch the last two quoted numbers, read as bid then offer
        // in the schema's BID, OFR order.
        val (bid, offer) = Regex("'s1', \\[.*'([0-9.]+)', '([0-9.]+)'\\]").find(script.orEmpty())!!.destructured
        // compareTo ignores scale. For example, bid 7600.5 and offer 7601.5 give 1.0, which passes
        // against ONE.
        assertEquals(0, (BigDecimal(offer) - BigDecimal(bid)).compareTo(BigDecimal.ONE))
    }
}
