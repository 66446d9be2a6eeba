/*
 * Prepares chart web views through ChartProvider, one for the signed-in dealing account and one
 * tagged "anonymous", by fetching a chart URL (plus an anonymous token for the anonymous case) and
 * loading it with client, chart and tracking configuration. The account path runs through a shared
 * stream of account info that reloads only when the account differs from the last loaded one or a
 * refresh was forced. The anonymous path reloads only when site, locale or theme changed. Both
 * fetch methods fail with IOException when offline and attach an SSL listener whose errors reach
 * observeSslErrors subscribers.
 */
package com.ig.android.core.dealing.deal.chart

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.chart.ChartProvider
import com.ig.android.core.chart.ChartWebView
import com.ig.android.core.chart.configuration.ChartConfig
import com.ig.android.core.chart.configuration.ChartFeature
import com.ig.android.core.chart.configuration.ChartSize
import com.ig.android.core.chart.configuration.TrackingConfig
import com.ig.android.core.chart.data.ClientInfo
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.chart.gateway.ChartsApi
import com.ig.android.core.dealing.deal.chart.model.AnonymousTokenResponse
import com.ig.android.core.dealing.deal.chart.model.ChartResponse
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Passed as removedFeatures by createChartConfig, so both the account and anonymous charts share
 * this list.
 */
val fullFeatures = listOf(
    ChartFeature.HIGH_LOW_STATS,
    ChartFeature.INDICATOR_LABELS,
    ChartFeature.MENU,
    ChartFeature.DEALING_BUY_SELL_BUTTONS,
    ChartFeature.DEALING_EDIT_BUTTONS
)

val compactFeatures = listOf(
    ChartFeature.HIGH_LOW_STATS,
    ChartFeature.MENU,
    ChartFeature.INDICATOR_LABELS
)

@ApplicationScope
class ChartsInteractor @Inject constructor(
    private val chartsApi: ChartsApi,
    private val chartProvider: ChartProvider,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val themeProvider: ThemeProvider,
    private val localeProvider: LocaleProvider,
    private val buildConfigWrapper: BuildConfigWrapper,
    private val analytics: Analytics,
    private val japaneseTicketsEnabledProvider: JapaneseTicketsEnabledProvider
) {
    // A PublishSubject delivers only SSL errors raised after a caller subscribes, with no replay
    // of earlier ones.
    private val sslErrorSubject = PublishSubject.create<Unit>()
    // Compared by equality against each account emission, so an equal account info skips the
    // reload; null at start, so the first emission always loads.
    private var lastAccountInfo: DealingAccountInfo? = null
    // Both stay null until the first anonymous load succeeds, so the first anonymousPreload call
    // always hits the network.
    private var lastLocalePair: Pair<String, String>? = null
    private var lastTheme: String? = null
    // Set by preloadOnAccountChange and read by whichever account emission is evaluated next in
    // preloadObservable.
    private var forceRefresh: Boolean = false

    // Reloads the chart only when the account changed or a refresh was forced
    private val preloadObservable = accountInfoProvider.observeAccountInfo()
        .switchMapSingle { accountInfo: DealingAccountInfo ->
            if (forceRefresh || accountInfo != lastAccountInfo) {
                // Cleared before fetching, so a forced refresh applies to one reload only, even if
                // the fetch then fails.
                forceRefresh = false
                // switchMapSingle drops an in-flight fetch when newer account info arrives, and
                // loadChart runs on IgAndroidSchedulers.scheduler.
                chartsApi.fetchChart(
                    websiteId = accountInfo.webSiteId,
                    websiteLocale = accountInfo.clientLocale
                )
                    .observeOn(IgAndroidSchedulers.scheduler)
                    .map { loadChart(accountInfo, it) }
            } else {
                // Emitting Unit at once lets firstOrError callers complete without a reload.
                Single.just(Unit)
            }
        }
        .share()

    // The flag is stored on the instance before subscribing, so it affects the next reload
    // decision made by the shared preloadObservable.
    fun preloadOnAccountChange(forceRefresh: Boolean): Observable<Unit> {
        this.forceRefresh = forceRefresh

        // Each account emission subscribes afresh to the shared stream and takes its next result,
        // so the returned observable emits once per emission after the reload or skip.
        return accountInfoProvider.observeAccountInfo()
            .switchMapSingle { preloadObservable.firstOrError() }
    }

    // The "anonymous" tag matches the tag used in loadAnonymousChart, so the provider returns the
    // view that anonymousPreload loaded.
    fun fetchAnonymousChart(): Single<ChartWebView> {
        return anonymousPreload()
            .flatMap { chartProvider.getChartWebView("anonymous") }
            .checkConnection()
            .doOnSuccess(::attachSslListener)
    }

    // Joins or triggers the shared account preload, then asks the provider for its untagged web
    // view.
    fun fetchChart(): Single<ChartWebView> {
        return preloadObservable.firstOrError()
            .flatMap { chartProvider.getChartWebView() }
            .checkConnection()
            .observeOn(IgAndroidSchedulers.scheduler)
            .doOnSuccess(::attachSslListener)
    }

    fun observeSslErrors(): Observable<Unit> = sslErrorSubject.hide()

    // Connectivity is read when the chain is built, not on subscription; offline, the original
    // Single is replaced, so its preload never runs.
    private fun Single<ChartWebView>.checkConnection(): Single<ChartWebView> = when (networkConnectionObserver.isConnected()) {
        true -> this
        else -> Single.error(IOException("No Internet connection"))
    }

    // Replaces any earlier listener on the view; each SSL error is reported to AppDynamics as a
    // critical error, logged, and signalled to observeSslErrors.
    private fun attachSslListener(chartView: ChartWebView) {
        chartView.sslExceptionListener = { sslError ->
            val exception = IllegalStateException("Failure during loading of chart($sslError)")
            analytics.trackAppDynamicsEvent(AppDynamicsEvent.CriticalErrorEvent(exception))
            Timber.e(exception)
            sslErrorSubject.onNext(Unit)
        }
    }

    private fun loadChart(
        accountInfo: DealingAccountInfo,
        chartResponse: ChartResponse
    ) {
        chartProvider.loadChart(
            clientInfo = createClientInfo(accountInfo),
            url = chartResponse.url,
            chartConfig = createChartConfig(),
            trackingConfig = createTrackingConfig()
        )
        // Recorded only after chartProvider.loadChart returns, so if loading throws, the next
        // account emission reloads.
        lastAccountInfo = accountInfo
    }

    private fun loadAnonymousChart(
        anonymousTokenResponse: AnonymousTokenResponse,
        chartResponse: ChartResponse
    ) {
        chartProvider.loadChart(
            clientInfo = createAnonymousClientInfo(anonymousTokenResponse.ssoToken),
            url = chartResponse.url,
            chartConfig = createChartConfig(),
            trackingConfig = createTrackingConfig(),
            tag = "anonymous"
        )
    }

    // The japanTickets flag comes from the provider's check of the account's Japanese tickets
    // data.
    private fun createClientInfo(accountInfo: DealingAccountInfo) = ClientInfo(
        securityToken = accountInfo.securityToken,
        clientToken = accountInfo.clientToken,
        accountId = accountInfo.accountId,
        siteType = accountInfo.siteType,
        clientType = accountInfo.clientType,
        webSiteId = accountInfo.webSiteId,
        locale = accountInfo.clientLocale,
        clientVersion = buildConfigWrapper.versionName,
        clientBuildVersion = buildConfigWrapper.versionCode.toString(),
        productCode = accountInfo.productCode,
        jpColourSchemeSupported = true,
        trackingId = accountInfo.trackingId,
        japanTickets = japaneseTicketsEnabledProvider.isTicketTypeEnabled(accountInfo.japaneseTicketsData),
        assetClass = accountInfo.japaneseTicketsData.assetClass,
        igCompany = accountInfo.igCompany
    )

    // The anonymous token serves as the security token, and siteType comes from the site id, so
    // "igi" gives "spreadbet".
    private fun createAnonymousClientInfo(token: String) = ClientInfo(
        securityToken = token,
        clientToken = null,
        accountId = "anonymous",
        siteType = mapProductType(localeProvider.getSiteId()),
        clientType = buildConfigWrapper.applicationId,
        webSiteId = localeProvider.getSiteId(),
        locale = localeProvider.getLocaleString(),
        clientVersion = buildConfigWrapper.versionName,
        clientBuildVersion = buildConfigWrapper.versionCode.toString(),
        productCode = "",
        jpColourSchemeSupported = true,
        trackingId = null,
        igCompany = ""
    )

    // The theme name is read at load time, so a later theme change needs a new load to take
    // effect.
    private fun createChartConfig(): ChartConfig {
        return ChartConfig(
            addedFeatures = listOf(ChartFeature.FULLSCREEN_BUTTON),
            removedFeatures = fullFeatures,
            chartSize = ChartSize.SMALL,
            theme = themeProvider.themeName
        )
    }

    private fun createTrackingConfig() = TrackingConfig.Disabled

    // For example, a second call with the same site, locale and theme returns Unit without network
    // calls. Both requests must succeed for the zip to map; if either fails, the last-seen state
    // is left unchanged and the next call retries.
    private fun anonymousPreload(): Single<Unit> {
        val localePair = Pair(localeProvider.getSiteId(), localeProvider.getLocaleString())

        return if (localePair != lastLocalePair || themeProvider.themeName != lastTheme) {
            Singles.zip(
                chartsApi.fetchAnonymousToken(
                    localeProvider.getSiteId(),
                    localeProvider.getLocaleString()
                ),
                chartsApi.fetchChart(localeProvider.getSiteId(), localeProvider.getLocaleString())
            )
                .observeOn(IgAndroidSchedulers.scheduler)
                .map(ChartResponseHandler(localePair, this))
        } else {
            Single.just(Unit)
        }
    }

    // Only "igm" and "igi" are mapped, and any other site id gives "unknown".
    private fun mapProductType(siteId: String) = when (siteId) {
        "igm" -> "cfd"
        "igi" -> "spreadbet"
        else -> "unknown"
    }

    // The locale pair is captured before the requests start, so the recorded pair is the one the
    // requests used.
    private class ChartResponseHandler(
        private val localePair: Pair<String, String>,
        private val interactor: ChartsInteractor
    ) : Function<Pair<AnonymousTokenResponse, ChartResponse>, Unit> {

        override fun apply(t: Pair<AnonymousTokenResponse, ChartResponse>) = handleResponses(t)

        fun handleResponses(responses: Pair<AnonymousTokenResponse, ChartResponse>) {
            interactor.loadAnonymousChart(responses.first, responses.second)
            // Recorded after the load so that a failed load leaves the next call free to retry.
            interactor.lastLocalePair = localePair
            interactor.lastTheme = interactor.themeProvider.themeName
        }
    }
}
