/*
 * Callbacks ChartPresenter uses to place the chart and toggle progress and error.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import com.ig.android.core.chart.ChartWebView

interface ChartView {
    fun showChart(chartWebView: ChartWebView)
    fun showProgress(show: Boolean)
    fun showError(show: Boolean)
    fun openFullscreenChart()
}
