/*
 * Runs end-to-end UI tests that launch the app through Phone against a backend set once per class
 * in @BeforeClass. Each logs in as the seeded "trader" client, opens the FTSE 100 deal screen and
 * picks a tab. Each test checks the screen through shown texts, found views or Robolectric
 * shadows. Expected values come from backend.state, read while holding its lock. Tests that change
 * the shared client features or accepted signals undo the change in a finally block, so later
 * tests start from the seeded state.
 */
package com.ig.android.core.dealing.news

import android.text.Spanned
import android.text.style.URLSpan
import android.webkit.WebView
import android.widget.TextView
import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.news.article.NewsArticleActivity
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A market's info and news tabs of its deal screen, from the launcher as the seeded live client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class MarketTabsJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    /**
     * Feature flags are added to the trader before login, so the session the app loads already
     * carries them. The fixed pauses give each screen time to load. The tab strip is swiped first
     * because a later tab may start off screen.
     */
    private fun ftseTab(tab: String, features: Map<String, Boolean> = emptyMap()): Phone = Phone().launch().apply {
        synchronized(backend.state) { backend.state.clients.first { it.username == "trader" }.features.putAll(features) }
        type("username", "trader")
        type("password", "password1")
        tap("login")
        pause(3000)
        tap("FTSE 100")
        pause(3000)
        scrollTabsTo(tab)
        tap(tab)
        pause(2000)
    }

    @Test
    fun `market info shows the market's hours and dealing terms and links the account's key information documents`() {
        // LEVERAGED_KID is switched on so the market info tab shows the key information documents
        // link.
        val phone = ftseTab("Market info", mapOf("LEVERAGED_KID" to true))
        try {
            assertTrue(phone.screen(), "08:00 - 16:30" in phone.texts() && "Key information documents" in phone.texts())
            val link = (phone.find("kidUrl") as TextView).text as Spanned
            // The link's text must hold exactly one URLSpan, and its URL must end with the
            // account's document path.
            assertTrue(link.toString(), link.getSpans(0, link.length, URLSpan::class.java).single().url.endsWith("/kid/LIV01"))
        } finally {
            // Removes the flag again, since the client record in backend state is shared by every
            // test in the class.
            synchronized(phone.backend.state) { phone.backend.state.clients.first { it.username == "trader" }.features.remove("LEVERAGED_KID") }
        }
    }

    @Test
    fun `the news tab lists the market's headlines, opens a story and the provider's legal notice`() {
        val phone = ftseTab("News")
        // Takes the first story the backend holds for the FTSE epic; its headline must show on the
        // news tab.
        val story = synchronized(phone.backend.state) { phone.backend.state.alerts.stories.first { it.epic == "IX.D.FTSE.DAILY.IP" } }
        assertTrue(phone.screen(), story.headline in phone.texts())

        phone.tap(story.headline)
        phone.pause(2000)
        assertEquals(phone.screen(), NewsArticleActivity::class.java, phone.activity.javaClass)
        // The article page is handed over through loadDataWithBaseURL, so its HTML is read from
        // the WebView shadow.
        val page = shadowOf(phone.find("newsArticleContent") as WebView).lastLoadDataWithBaseURL.data
        assertTrue(page, story.body in page)
        phone.back()
        phone.pause(1000) // lets the market screen come back before its link is tapped

        phone.tap("reutersLink")
        phone.pause(1000)
        assertEquals(phone.screen(), LegalNoticeActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `the market data tab loads the analysis page with the session, and the page's bridge sets its market and opens another market's deal ticket`() {
        val phone = ftseTab("Market data")
        val page = phone.find("webView") as WebView
        val shadow = shadowOf(page)
        // The page URL and its headers are read from the shadow, which records the last loadUrl
        // call.
        assertTrue(shadow.lastLoadedUrl, shadow.lastLoadedUrl.endsWith("/market-analysis/index.html"))
        assertTrue(shadow.lastAdditionalHttpHeaders.toString(), shadow.lastAdditionalHttpHeaders.containsKey("X-SECURITY-TOKEN"))

        // What the page sends once it has loaded, and then for a deal on another market
        shadow.webViewClient.shouldOverrideUrlLoading(page, "bridge://app/ready?data={\"status\":1}")
        // Gives the app time to answer the ready message, which it does by sending the page its
        // current epic.
        phone.pause(500)
        assertEquals("IG.NativeInterop.toWeb('app/changeEpic', 'IX.D.FTSE.DAILY.IP')", shadow.lastEvaluatedJavascript)
        // A deal/open message for the EUR/USD epic must open that market's deal ticket, checked
        // through the marketName view after a pause.
        shadow.webViewClient.shouldOverrideUrlLoading(page,
            "bridge://deal/open?data={\"type\":{\"_orderType\":\"POSITION\"},\"epic\":\"CS.D.EURUSD.CFD.IP\",\"direction\":\"BUY\"}")
        phone.pause(3000)
        assertEquals(phone.screen(), "EUR/USD", phone.activity.findViewById<TextView>(com.ig.android.core.dealing.R.id.marketName).text.toString())
    }

    @Test
    fun `a signal opened from the signal centre shows its levels and analysis on the market's signal tab`() {
        val phone = Phone().launch()
        // Adds the trader's id to the backend's accepted signals before login; the finally block
        // removes it whatever the test's outcome.
        val trader = synchronized(phone.backend.state) { phone.backend.state.clients.first { it.username == "trader" }.also { phone.backend.state.signals.accepted += it.id } }
        try {
            phone.type("username", "trader")
            phone.type("password", "password1")
            phone.tap("login")
            phone.pause(3000)
            phone.tap("Account")
            phone.pause(1000)
            phone.tap("Signal centre")
            phone.pause(2000)
            phone.tap("Spot Gold")
            phone.pause(3000)
            assertTrue(phone.screen(), listOf("Full signal", "Spot Gold", "Gold bounced off its support level.", "MEDIUM TERM").all { it in phone.texts() })
            val open = synchronized(phone.backend.state) { phone.backend.state.markets.getValue("CS.D.USCGC.TODAY.IP").open }
            // The expected resistance is the market's open plus 60, written without exponent and
            // followed by " strong". For example, an open of 1900.5 gives "1960.5 strong".
            assertEquals(open.add(java.math.BigDecimal(60)).toPlainString() + " strong", (phone.find("resistanceLevelContent") as TextView).text.toString())
        } finally {
            synchronized(phone.backend.state) { phone.backend.state.signals.accepted -= trader.id }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}

/** Swipes the deal screen's tab strip, as a finger does, until [tab] shows on it. */
fun Phone.scrollTabsTo(tab: String) = repeat(3) { if (find(tab) == null) swipe("tabLayout", "left") }
