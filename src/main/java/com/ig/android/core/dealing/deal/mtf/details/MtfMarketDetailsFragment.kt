/*
 * Shows a market's details screen and puts a chart fragment into its child container. Taps on the
 * short and long turbo buttons and on the market news text go to the presenter, which calls back
 * into this fragment through MtfMarketDetailsView. The fragment then hands the request to the host
 * activity: it starts the news list or asks the activity to navigate to turbos. The host activity
 * must implement DealingComponentContainer, DealingDataContainer and TurbosNavigator, or the casts
 * below throw ClassCastException. Injection runs in onCreate, so the presenter is ready before
 * onViewCreated attaches the view. onDestroyView detaches it.
 */
package com.ig.android.core.dealing.deal.mtf.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.customviews.dealbutton.TurboButton
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.chart.presentation.ChartFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.news.newslist.NewsListActivity
import javax.inject.Inject

class MtfMarketDetailsFragment : Fragment(), MtfMarketDetailsView {

    /**
     * Set by injectDependencies in onCreate, and so only usable after that call.
     */
    @Inject lateinit var presenter: MtfMarketDetailsPresenter

    companion object {
        /**
         * commit() schedules the add, so the new fragment is not present the moment this returns.
         */
        fun addToContainer(fragmentManager: FragmentManager, @IdRes id: Int) {
            fragmentManager.beginTransaction()
                    .add(id, MtfMarketDetailsFragment())
                    .commit()
        }
    }

    private fun injectDependencies() {
        val activity = activity as DealingComponentContainer
        activity.mtfMarketDetailsInjector().injectMtfMarketDetailsFragment(this)
    }

    private fun setupTurboButtons() {
        requireView().findViewById<TurboButton>(R.id.shortTurboButton).setOnClickListener {
            presenter.navigateToTurbos(TurbosDirection.SHORT)
        }
        requireView().findViewById<TurboButton>(R.id.longTurboButton).setOnClickListener {
            presenter.navigateToTurbos(TurbosDirection.LONG)
        }
    }

    override fun openMarketNews() {
        val container = activity as DealingDataContainer
        // The epic and instrument name come from the host activity. context!! throws if the
        // fragment is no longer attached.
        startActivity(NewsListActivity.newIntent(context!!, container.epic,
                container.instrumentName))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_mtf_market_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTurboButtons()
        requireView().findViewById<TextView>(R.id.marketNews).setOnClickListener {
            presenter.onMarketNewsClicked()
        }
        // From here until onDestroyView, presenter callbacks reach this fragment.
        presenter.attachView(this)
    }

    override fun navigateToTurbos(turbosDirection: TurbosDirection) {
        (activity as TurbosNavigator).navigateToTurbos(turbosDirection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // Uses childFragmentManager, so the chart is nested inside this fragment and ends with it.
        ChartFragment.show(childFragmentManager, R.id.chartFragmentContainer)
    }

    override fun onDestroyView() {
        // Runs before super so the presenter drops this view first, and any later presenter calls
        // do nothing.
        presenter.detachView()
        super.onDestroyView()
    }
}
