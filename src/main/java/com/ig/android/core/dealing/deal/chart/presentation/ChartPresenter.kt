/*
 * Fetches the chart view from ChartsInteractor, places it in the attached ChartView and loads the
 * market's instrument into it, reporting progress and errors to the view. chartWebView is set once
 * a chart arrives and is cleared again when its instrument fails to load. The connection listener
 * set up in attach reloads only while it is null, so a working chart is not fetched twice. detach
 * drops the view and chart and clears every subscription.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import com.ig.android.core.chart.ChartWebView
import com.ig.android.core.chart.data.ChartInstrument
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.deal.chart.ChartsInteractor
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * The market's chart in the deal screen: the preloaded chart view with the market's instrument,
 * loaded again when the connection comes back after a failure.
 */
class ChartPresenter @Inject constructor(
    private val chartsInteractor: ChartsInteractor,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val positionDetails: Flowable<out PositionDetails>
) {
    private val disposables = CompositeDisposable()
    private var chartWebView: ChartWebView? = null
    private var view: ChartView? = null

    fun attach(view: ChartView, epic: String) {
        this.view = view
        load(view, epic)
        networkConnectionObserver.subscribeToOnConnectedWithoutCache {
            // After a failed fetch or instrument load chartWebView is null, so a restored
            // connection loads again; with a working chart it does nothing.
            if (chartWebView == null) load(view, epic)
        }.addTo(disposables)
    }

    private fun load(view: ChartView, epic: String) {
        view.showProgress(true)
        view.showError(false)
        // Progress shows and any old error hides until the fetch ends; success swaps progress for
        // the chart, and failure swaps it for the error.
        chartsInteractor.fetchChart()
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe({ webView ->
                chartWebView = webView
                webView.fullScreenButtonClickListener = { view.openFullscreenChart() }
                view.showProgress(false)
                view.showChart(webView)
                webView.loadInstrument(ChartInstrument(epic))
                    .observeOn(IgAndroidSchedulers.scheduler)
                    .subscribe({}, {
                        // The failed chart is let go: its button no longer opens the full screen,
                        // and the null chartWebView makes the next reconnect reload.
                        webView.fullScreenButtonClickListener = null
                        chartWebView = null
                        view.showError(true)
                    }).addTo(disposables)
            }, {
                view.showProgress(false)
                view.showError(true)
            })
            .addTo(disposables)
    }

    /** The one chart view comes back from the full-screen chart, which took it. */
    fun onShown() {
        chartWebView?.let {
            view?.showChart(it)
            // Re-placing the chart also moves it out of any container that still holds it.
            it.onAboutToShow()
        }
    }

    fun onHidden() {
        chartWebView?.onAboutToHide()
    }

    fun detach() {
        chartWebView?.fullScreenButtonClickListener = null
        chartWebView = null
        view = null
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later attach can add
        // subscriptions again.
        disposables.clear()
    }
}
