/*
 * Hosts the shared chart view in a frame, with its progress and error views, and passes the
 * screen's lifecycle to ChartPresenter. Injection and attach happen in onViewCreated, so the
 * presenter calls back only once the view tree exists. onResume and onPause tell the presenter the
 * chart is shown or hidden, and onDestroyView detaches before it empties the container. The host
 * activity must implement both DealingComponentContainer and EpicContainer, or the casts throw.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.chart.ChartWebView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.EpicContainer
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

/**
 * The market's chart, shown in the deal screen's tab and in the market and position details.
 */
class ChartFragment : Fragment(), ChartView {

    @Inject
    lateinit var presenter: ChartPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DealingComponentContainer).chartInjector().inject(this)
        presenter.attach(this, (activity as EpicContainer).epic)
    }

    override fun onResume() {
        super.onResume()
        presenter.onShown()
    }

    override fun onPause() {
        presenter.onHidden()
        super.onPause()
    }

    override fun onDestroyView() {
        presenter.detach()
        // Runs after detach so the chart view, which the presenter keeps and hands to other
        // screens, is no longer in this destroyed view tree.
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

    override fun openFullscreenChart() {
        // The full-screen chart opens for the same epic the host activity gives this fragment.
        startActivity(FullscreenDealingChartActivity.createIntent(requireContext(), (activity as EpicContainer).epic))
    }

    companion object {
        fun newInstance() = ChartFragment()

        /** Puts the chart in the container unless one is there already. */
        fun show(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            // Keeps an existing chart, for example one restored after recreation, instead of
            // replacing it with a new fragment and reloading.
            if (fragmentManager.findFragmentById(containerId) is ChartFragment) return
            fragmentManager.beginTransaction().replace(containerId, newInstance()).commit()
        }
    }
}
