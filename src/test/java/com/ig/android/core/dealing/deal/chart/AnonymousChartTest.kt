/*
 * Checks that ChartsInteractor.fetchAnonymousChart, run against the DealingRig backend, yields a
 * chart view whose last loaded URL is the backend's chart page with the site and locale as query
 * parameters. Collaborators the test only needs as interfaces come from answering, a reflection
 * proxy that replies by method name. The locale store is seeded before LocaleProvider and
 * JapaneseTicketsEnabledProvider share it. The test points the global IgAndroidSchedulers
 * scheduler at the main thread, so the value saved at construction is put back in teardown before
 * the backend stops.
 */
package com.ig.android.core.dealing.deal.chart

import android.os.Handler
import android.os.Looper
import com.ig.android.core.analytics.AnalyticsEventQueue
import com.ig.android.core.app.locale.SupportedIgLocalesProviderImp
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.chart.ChartProvider
import com.ig.android.core.chart.ChartsTracker
import com.ig.android.core.chart.streaming.ForwardSubscriptionMapper
import com.ig.android.core.chart.streaming.StreamFacade
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingRig
import com.ig.android.core.dealing.deal.chart.gateway.ChartsApi
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The chart of a user who is not logged in: the backend's chart page for the site and locale. */
@RunWith(RobolectricTestRunner::class)
class AnonymousChartTest {
    private val rig = DealingRig()
    /**
     * Captured when the test instance is built, before the test swaps the global scheduler, so
     * stop() can put the original back.
     */
    private val scheduler = IgAndroidSchedulers.scheduler

    @After
    fun stop() {
        // Restores the global scheduler first, so later tests in the same process do not run on
        // the main thread.
        IgAndroidSchedulers.scheduler = scheduler
        rig.backend.stop()
    }

    /**
     * Builds a JDK dynamic proxy for interface T that passes each called method's name to answer.
     * A null answer falls back to false for a primitive boolean return, 0 for a primitive int, and
     * null otherwise. A proxy that returns null for a primitive return type throws on unboxing, so
     * this fallback is required. For example, answering { null } makes every boolean method return
     * false.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: when (method.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as T

    @Test
    fun `the anonymous chart loads the chart page of the site and locale`() {
        val app = RuntimeEnvironment.getApplication()
        // The store holds site "igi" and locale "en_GB", which must match the query string
        // asserted at the end.
        val locale = LocaleProvider(
            LocaleStore(app.getSharedPreferences("locale", 0)).apply { setSiteId("igi"); setLocale("en_GB") },
            answering { null }, answering { null }, SupportedIgLocalesProviderImp()
        )
        // The account-info proxy returns Observable.never() for observeAccountInfo, so account
        // info never emits. The theme proxy answers "dark", and the build-config proxy answers
        // fixed version and application id values.
        val interactor = ChartsInteractor(
            rig.services.createService(ChartsApi::class.java),
            ChartProvider(app, StreamFacade(rig.streamer, ForwardSubscriptionMapper()), object : ChartsTracker { override fun trackEvent(event: String) {} }, rig.logger),
            answering<DealingAccountInfoProvider> { if (it == "observeAccountInfo") Observable.never<Any>() else null },
            NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper()))),
            answering<ThemeProvider> { if (it == "getThemeName") "dark" else null },
            locale,
            answering<BuildConfigWrapper> { when (it) { "getVersionName" -> "1.0"; "getVersionCode" -> 1; "getApplicationId" -> "app"; else -> null } },
            AnalyticsEventQueue(),
            JapaneseTicketsEnabledProvider(locale)
        )

        // The chart view is made on the main thread, as in the app.
        IgAndroidSchedulers.scheduler = AndroidSchedulers.mainThread()
        // test() subscribes at once; the chart view is made on the main looper, which Robolectric
        // only runs when it is idled below.
        val observer = interactor.fetchAnonymousChart().test()
        // Polls at most 400 times, idling the main looper and sleeping 25 ms, about 10 s in all.
        // Once a value or an error has arrived, the remaining rounds do nothing.
        repeat(400) { if (observer.valueCount() == 0 && observer.errorCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // single() fails if the interactor emitted no chart or more than one.
        val chart = observer.assertNoErrors().values().single()

        assertEquals("${rig.backend.url}/charts/index.html?site=igi&locale=en_GB", shadowOf(chart).lastLoadedUrl)
    }
}
