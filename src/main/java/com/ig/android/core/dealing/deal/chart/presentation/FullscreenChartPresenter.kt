/*
 * Fetches a chart view through FullscreenChartProvider, switches it to full-screen size with the
 * extra features, and loads the injected instrument into it. The chart's full-screen button closes
 * the view here instead of opening one. detach undoes size, features and button listener on the
 * same chart view, so a chart shared with the small chart comes back in its small form; it then
 * clears the subscriptions.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.chart.ChartWebView
import com.ig.android.core.chart.configuration.ChartFeature
import com.ig.android.core.chart.configuration.ChartSize
import com.ig.android.core.chart.data.ChartInstrument
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * The chart in full screen: the instrument with the full screen's features; the small chart gets
 * its features back when the screen goes.
 */
@JvmSuppressWildcards
class FullscreenChartPresenter @Inject constructor(
    private val chartInstrument: ChartInstrument,
    private val fullscreenChartProvider: FullscreenChartProvider,
    private val features: List<ChartFeature>,
    private val networkConnectionObserver: NetworkConnectionObserver
) {
    private val disposables = CompositeDisposable()
    private var chartWebView: ChartWebView? = null

    fun attach(view: FullscreenChartView) {
        load(view)
        networkConnectionObserver.subscribeToOnConnectedWithoutCache {
            // chartWebView is cleared only by detach, so a reconnect reloads only when no chart
            // was fetched.
            if (chartWebView == null) load(view)
        }.addTo(disposables)
    }

    private fun load(view: FullscreenChartView) {
        view.showProgress(true)
        view.showError(false)
        fullscreenChartProvider.fetchChart()
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe({ webView ->
                chartWebView = webView
                webView.setChartSize(ChartSize.FULLSCREEN)
                webView.addFeatures(features)
                // Pressing the full-screen button again leaves the full screen.
                webView.fullScreenButtonClickListener = { view.close() }
                view.showProgress(false)
                view.showChart(webView)
                // A failed instrument load shows the error but keeps the chart on screen.
                webView.loadInstrument(chartInstrument)
                    .observeOn(IgAndroidSchedulers.scheduler)
                    .subscribe({}, { view.showError(true) })
                    .addTo(disposables)
            }, {
                view.showProgress(false)
                view.showError(true)
            })
            .addTo(disposables)
    }

    fun detach() {
        chartWebView?.apply {
            // Reverses each change made in load, in the same chart view, before the reference is
            // dropped.
            removeFeatures(features)
            setChartSize(ChartSize.SMALL)
            fullScreenButtonClickListener = null
        }
        chartWebView = null
        disposables.clear()
    }
}
