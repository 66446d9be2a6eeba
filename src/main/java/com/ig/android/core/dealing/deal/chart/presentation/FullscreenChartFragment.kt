/*
 * Places the full-screen chart view in its container and shows progress and error for
 * FullscreenChartPresenter, taken from the host activity's full-screen chart component. The
 * presenter is attached once the view exists and detached before the container is emptied, so it
 * can return the chart to its small form while the chart is still held.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ig.android.core.chart.ChartWebView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.chart.di.FullscreenChartComponentContainer
import javax.inject.Inject

/**
 * The chart filling the screen.
 */
class FullscreenChartFragment : Fragment(), FullscreenChartView {

    @Inject
    lateinit var presenter: FullscreenChartPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as FullscreenChartComponentContainer).fullscreenChartComponent.inject(this)
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        requireView().findViewById<FrameLayout>(R.id.chartContainer).removeAllViews()
        super.onDestroyView()
    }

    override fun showChart(chartWebView: ChartWebView) {
        (chartWebView.parent as? ViewGroup)?.removeView(chartWebView)
        requireView().findViewById<FrameLayout>(R.id.chartContainer).apply {
            removeAllViews()
            addView(chartWebView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun showProgress(show: Boolean) {
        requireView().findViewById<View>(R.id.chartProgress).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(show: Boolean) {
        requireView().findViewById<View>(R.id.chartError).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun close() {
        // In FullscreenDealingChartActivity, finish first sets the deleted deal ids as the result.
        activity?.finish()
    }

    companion object {
        fun newInstance() = FullscreenChartFragment()
    }
}
