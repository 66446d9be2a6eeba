/*
 * Round-trips deep links through DeeplinkPrinter and DeeplinkParser, then checks how broken links
 * fall back to opening the app. The parser reports through an AppTracker whose Analytics forwards
 * every call to a real instance except trackNewtEvent, which only collects events into newtEvents.
 * The executor given to Analytics.create runs each task on the calling thread. Parser errors are
 * read from Instrumentation.errors, where each entry's first element is the reported throwable.
 */
package com.ig.android.core.app.navigation.deeplinks

import com.appdynamics.eumagent.runtime.Instrumentation
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.AnalyticsSetup
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsSetup
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerSetup
import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveSetup
import com.ig.android.core.app.tracking.swrve.OrientationProvider
import com.ig.android.core.app.tracking.trackers.AppTracker
import com.ig.android.core.commons.logger.NoOpSdkLogger
import com.ig.core.android.commons.resources.ResourceStringResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DeeplinkParserTest {

    private val application = RuntimeEnvironment.getApplication()
    private val resolver = ResourceStringResolver(application.resources)
    private val newtEvents = mutableListOf<NewtEvent>()
    // Newt is set up by the app at its start; here its events are only collected.
    private val analytics = object : Analytics by Analytics.create(
        AnalyticsSetup(AppDynamicsSetup("key", appDynamicsEnabled = true), AppsFlyerSetup("key"), SwrveSetup(1, "key", null)),
        application,
        NoOpSdkLogger(),
        Executor { it.run() }
    ) {
        override fun trackNewtEvent(newtEvent: NewtEvent) {
            newtEvents += newtEvent
        }
    }
    private val parser = DeeplinkParser(AppTracker(analytics, OrientationProvider(application.resources), resolver), resolver)
    private val printer = DeeplinkPrinter(resolver)

    @Test
    fun everyPrintedLinkParsesBackToTheSameDeeplink() {
        // Shared by the links that carry login details, so client, account and after-login flag
        // must survive the round trip too.
        val loginInfo = LoginInfo(clientId = "CLIENT1", accountId = "ABC13", afterLogin = true)
        // One link of each kind, with differing sources and options; each must parse back equal to
        // what was printed.
        listOf(
            RegisterLiveDeeplink(loginInfo, Source.NOTIFICATION),
            AlertDeeplink(loginInfo, Source.NOTIFICATION, alertId = "A1"),
            AlertsDeeplink(source = Source.APP_SHORTCUT),
            DepositDeeplink(LoginInfo(afterCreateAccount = true), Source.INTERNAL),
            NewDealDeeplink(epic = "IX.D.FTSE.DAILY.IP"),
            MarketDeeplink(loginInfo, epic = "CS.D.EURUSD.CFD.IP"),
            OpenAppDeeplink(),
            TradesDeeplink(source = Source.APP_SHORTCUT),
            AccountsDeeplink(source = Source.INTERNAL, newAccountId = "ABC14")
        ).forEach { deeplink ->
            assertEquals(deeplink, parser.parse(printer.print(deeplink)))
        }
    }

    @Test
    fun aBrokenLinkOpensTheAppAndIsReported() {
        // errors is static and outlives a single test, so it is emptied before counting.
        Instrumentation.errors.clear()

        // The first two links fall back with source INTERNAL; the https link falls back with
        // source LINK.
        assertEquals(OpenAppDeeplink(source = Source.INTERNAL), parser.parse("igtrading://market?source=link"))
        assertEquals(OpenAppDeeplink(source = Source.INTERNAL), parser.parse("ftp://open"))
        assertEquals(OpenAppDeeplink(source = Source.LINK), parser.parse("https://example.org/anything"))

        // Two errors and two Newt events for three links: only the two INTERNAL fallbacks are
        // reported, not the https one.
        assertEquals(2, Instrumentation.errors.size)
        assertTrue(Instrumentation.errors.all { it[0] is DeeplinkParserException })
        assertEquals(2, newtEvents.size)
    }
}
