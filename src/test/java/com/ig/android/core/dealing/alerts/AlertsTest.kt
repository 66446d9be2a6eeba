/*
 * Tests alerts and news below the UI. It covers the alert repository over the rig's AlertApi, the
 * alert validator on fixed rates, and the news presenter with a view that records its calls. The
 * repository tests create, list and delete alerts and check the HTTP errors the backend returns.
 * The validator test needs no backend. The news test drives the presenter through the main looper,
 * polling until the view receives headlines.
 */
package com.ig.android.core.dealing.alerts

import android.os.Handler
import android.os.Looper
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.dealing.DealingRig
import com.ig.android.core.dealing.alerts.gateway.AlertApi
import com.ig.android.core.dealing.alerts.gateway.AlertRepository
import com.ig.android.core.dealing.alerts.model.AlertData
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection
import com.ig.android.core.dealing.alerts.model.AlertStatus
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import com.ig.android.core.dealing.alerts.validation.AlertDataValidator
import com.ig.android.core.dealing.alerts.validation.AlertValidationStatus
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.Statistics
import com.ig.android.core.dealing.news.gateway.NewsApi
import com.ig.android.core.dealing.news.gateway.NewsRepository
import com.ig.android.core.dealing.news.interactor.NewsHeadlineInteractor
import com.ig.android.core.dealing.news.model.NewsHeadline
import com.ig.android.core.dealing.news.newslist.NewsListPresenter
import com.ig.android.core.dealing.news.newslist.NewsListView
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.lang.reflect.Proxy
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    /**
     * Each test instance gets a new logged-in rig, and stop shuts down its backend afterwards.
     */
    private val rig = DealingRig()
    private val epic = "IX.D.FTSE.DAILY.IP"

    @After
    fun stop() = rig.backend.stop()

    /**
     * Lists the alerts and maps each one into the details model; the time formatter just prints
     * the number, since no test reads it.
     */
    private fun alerts(repository: AlertRepository) =
        repository.getAlerts().blockingGet().map { AlertDetailsModel.fromPriceAlert(it) { time -> time.toString() } }

    @Test
    fun `sets alerts, triggers the one whose level the price has reached and deletes alerts`() {
        val repository = AlertRepository(rig.services.createService(AlertApi::class.java))
        // Reads the epic's current bid from the backend while holding its lock.
        val bid = synchronized(rig.backend.state) { rig.backend.state.markets.getValue(epic).bid }

        // Both alerts are set at twice the bid; for example, bid 7600 gives 15200. A rise to that
        // level has not been reached, so the first stays untriggered. The price is already below a
        // fall to that level, so the second triggers at once.
        repository.createAlert(epic, AlertData(AlertLevelDirection.HIGHER, MarketPriceSide.SELL, bid.multiply(BigDecimal(2)).toPlainString(), "far")).blockingGet()
        repository.createAlert(epic, AlertData(AlertLevelDirection.LOWER, MarketPriceSide.SELL, bid.multiply(BigDecimal(2)).toPlainString(), "")).blockingGet()

        val set = alerts(repository)
        // Alerts come back in creation order, so the far one, with its message, is first.
        assertEquals(listOf(AlertStatus.UNTRIGGERED, AlertStatus.TRIGGERED), set.map { it.status })
        assertEquals("far", set[0].message)
        assertEquals(epic, set[1].epic)

        // Deleting the first alert leaves only the second one's id.
        repository.deleteAlert(set[0].id).blockingGet()
        assertEquals(listOf(set[1].id), alerts(repository).map { it.id })
    }

    @Test
    fun `an alert without a level is refused and a deleted alert is not found`() {
        val repository = AlertRepository(rig.services.createService(AlertApi::class.java))

        val refused = runCatching {
            // A level of 0 is refused with HTTP 400. runCatching keeps the exception so its code
            // can be read; the cast fails if it is not an HttpException.
            repository.createAlert(epic, AlertData(AlertLevelDirection.HIGHER, MarketPriceSide.BUY, "0", "")).blockingGet()
        }.exceptionOrNull()
        assertEquals(400, (refused as HttpException).code())
        // An id the backend does not hold gives 404.
        val missing = runCatching { repository.getAlert("A404").blockingGet() }.exceptionOrNull()
        assertEquals(404, (missing as HttpException).code())
    }

    @Test
    fun `the alert form takes only a level the price has not reached yet`() {
        // Bid 100, offer 101. The results below show that the sell side is compared with the bid,
        // 100.
        val price = Price(BigDecimal("100"), "100")
        val rates = Rates.Regular(Prices(price, Price(BigDecimal("101"), "101"), spread = "1"), Statistics.EMPTY, MarketStatus.TRADEABLE)
        val validator = AlertDataValidator()
        // Validates a sell-side alert at the given direction and level; the flag is passed to the
        // validator and decides the AlertsDisabled result.
        fun check(direction: AlertLevelDirection, level: String, enabled: Boolean = true) =
            validator.validate(AlertData(direction, MarketPriceSide.SELL, level, ""), rates, enabled)

        // Against 100, a rise to 100.5 is still ahead and is accepted. A rise to 100 is already
        // met, and a fall to 100.5 has already passed, so both would trigger immediately.
        assertEquals(AlertValidationStatus.Ok, check(AlertLevelDirection.HIGHER, "100.5"))
        assertEquals(AlertValidationStatus.AlertValidationError.AlertWillTriggerImmediately, check(AlertLevelDirection.HIGHER, "100"))
        assertEquals(AlertValidationStatus.AlertValidationError.AlertWillTriggerImmediately, check(AlertLevelDirection.LOWER, "100.5"))
        // A zero level has its own error.
        assertEquals(AlertValidationStatus.AlertValidationError.AlertLevelIsZero, check(AlertLevelDirection.LOWER, "0"))
        // With the flag off, even a valid level gives AlertsDisabled.
        assertEquals(AlertValidationStatus.AlertsDisabled, check(AlertLevelDirection.HIGHER, "100.5", enabled = false))
    }

    @Test
    fun `a demo client sees a market's headlines but is asked to register to read them`() {
        // DelayedActions posts to the main looper, which the polling loop below idles.
        val connection = NetworkConnectionObserver(RuntimeEnvironment.getApplication(), DelayedActions(Handler(Looper.getMainLooper())))
        val interactor = NewsHeadlineInteractor(NewsRepository(rig.services.createService(NewsApi::class.java)), connection)
        // A dynamic proxy implements every DealingTracker method by returning null.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DealingTracker::class.java)) { _, _, _ -> null } as DealingTracker
        val presenter = NewsListPresenter(interactor, TimeProvider(), tracker)
        val view = RecordingNewsView()

        presenter.attach(view, epic)
        // Polls up to 50 times, 100 ms apart (about 5 s), idling the main looper so that results
        // posted there reach the view. The !! below fails if no headlines arrived.
        for (i in 0 until 50) {
            if (view.headlines != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val headlines = view.headlines!!
        assertTrue(headlines.isNotEmpty())
        // Every headline must mention the market's name.
        assertTrue(headlines.all { it.headline.contains("FTSE 100") })
        // The demo client has no access to the articles.
        assertFalse(view.hasAccess!!)
        // The click handler built for a client without access, applied to the first item, shows
        // the trial-ended dialog instead of opening the article.
        presenter.provideItemClickHandler(view.hasAccess!!, headlines)(0)
        assertTrue(view.trialEnded)
        presenter.dispose()
    }

    /**
     * Records only what showHeadlines and showTrialEndedDialog receive. Every other view call does
     * nothing, and the link-click stream never emits.
     */
    private class RecordingNewsView : NewsListView {
        var headlines: List<NewsHeadline>? = null
        var hasAccess: Boolean? = null
        var trialEnded = false

        override fun showTrialEndedDialog() {
            trialEnded = true
        }

        override fun openArticle(position: Int, ids: List<String>) {}
        override fun setCopyrightYear(year: Int) {}
        override fun navigateToRegistration(source: RegistrationSource) {}
        override fun reutersLinkClicks(): Observable<Unit> = Observable.never()
        override fun showLoading(show: Boolean) {}
        override fun showError(show: Boolean) {}
        override fun navigateToReutersLegalNotice() {}

        override fun showHeadlines(news: List<NewsHeadline>, hasAccess: Boolean) {
            headlines = news
            this.hasAccess = hasAccess
        }
    }
}
