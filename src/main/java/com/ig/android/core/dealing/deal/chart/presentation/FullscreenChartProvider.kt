package com.ig.android.core.dealing.deal.chart.presentation

import com.ig.android.core.chart.ChartWebView
import com.ig.android.core.dealing.deal.chart.ChartsInteractor
import com.ig.android.core.dealing.deal.chart.di.Anonymous
import io.reactivex.Single
import javax.inject.Inject

/**
 * The chart view for the full screen: the logged-in client's, or the anonymous one.
 */
class FullscreenChartProvider @Inject constructor(
    private val chartsInteractor: ChartsInteractor,
    @Anonymous private val anonymous: Boolean
) {
    fun fetchChart(): Single<ChartWebView> =
        if (anonymous) chartsInteractor.fetchAnonymousChart() else chartsInteractor.fetchChart()
}
