/*
 * Inflates the market details screen and passes its decisions to MarketDetailsPresenter, which
 * calls back through the MarketDetailsView methods. onCreate adds the chart child fragment and
 * injects the presenter. onCreateView then injects the statistics layout. onViewCreated attaches
 * the presenter, and the presenter picks the buttons or knockouts panel, sets link visibility and
 * starts the market status updates. Pager shown and hidden events resume and pause those updates,
 * and onDestroyView detaches the presenter. The host activity must implement both
 * DealingComponentContainer and DealingDataContainer, or the casts here throw ClassCastException.
 */
package com.ig.android.core.dealing.deal.marketdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.chart.presentation.ChartFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.MarketDetailsComponent
import com.ig.android.core.dealing.marketinfo.presentation.MarketInfoActivity
import com.ig.android.core.dealing.news.newslist.NewsListActivity
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLayout

import kotlinx.android.synthetic.main.fragment_market_details.*

import javax.inject.Inject

/**
 * Shows the market details: chart, market statistics, market closed message, deal buttons or
 * knockouts panel, and links to the news list and the market info.
 */
class MarketDetailsFragment : PagerVisibilityAwareFragment(), MarketDetailsView {

    /**
     * The news link, the market info link and their divider always change together, following a
     * configuration flag read by the presenter.
     */
    override fun setMarketInfoVisible(visible: Boolean) {
        news.changeVisibility(visible)
        marketInfo.changeVisibility(visible)
        marketInfoDivider.changeVisibility(visible)
    }

    /**
     * Epic and instrument name come from the host activity; context!! throws if the fragment is no
     * longer attached.
     */
    override fun openNewsList() {
        val newsData = activity as DealingDataContainer
        startActivity(NewsListActivity.newIntent(context!!, newsData.epic, newsData.instrumentName))
    }

    /**
     * Set by injectDependencies in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MarketDetailsPresenter

    /**
     * The component is looked up from the activity on each call, and both injectDependencies and
     * onCreateView use it.
     */
    private fun getComponent(): MarketDetailsComponent = (activity as DealingComponentContainer).marketDetailsInjector().marketDetailsComponent

    // Injects this fragment's dependencies.
    private fun injectDependencies() {
        getComponent().injectMarketDetailsFragment(this)
    }

    /**
     * The statistics layout is a view inside the inflated layout, so it gets its own injection
     * here, before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_market_details, container, false)
        with(getComponent()) {
            injectMarketStatisticsLayout(view.findViewById<MarketStatisticsLayout>(R.id.statsView))
        }
        return view
    }

    /**
     * attach must come after the views exist, because the presenter at once calls view methods
     * that touch the layout's views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        InstrumentationCallbacks.setOnClickListenerCalled(marketInfo, object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.onMarketInfoClicked()
            }
        })
        InstrumentationCallbacks.setOnClickListenerCalled(news, object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.onNewsClicked()
            }
        })
    }

    /**
     * Like openNewsList, this needs an attached fragment and a DealingDataContainer activity.
     */
    override fun openMarketInfo() {
        val data = activity as DealingDataContainer
        startActivity(MarketInfoActivity.newIntent(context!!, data.epic, data.instrumentName))
    }

    /**
     * Pauses the presenter while the pager page is off screen, so market status no longer updates
     * the closed message.
     */
    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.pause()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.resume()
    }

    /**
     * The presenter drops its subscription and view reference before the views are destroyed, so
     * no late status update reaches a destroyed view.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The chart is added before injection, and on every onCreate.
        ChartFragment.show(childFragmentManager, R.id.chartFragmentContainer)

        injectDependencies()
    }

    /**
     * Called by the presenter when the mode is not knockout; showKnockoutsPanel is the
     * alternative.
     */
    override fun showButtons() {
        BuySellButtonsFragment.show(childFragmentManager, R.id.buttonsContainer)
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the host activity and injection.
         */
        fun newInstance() = MarketDetailsFragment()
    }

    override fun setMarketClosedVisible(visible: Boolean) {
        marketClosedMessage.changeVisibility(visible)
    }

    override fun showKnockoutsPanel() {
        KnockoutMarketDetailsPanelFragment.show(childFragmentManager, R.id.knockoutsPanelContainer)
    }
}
