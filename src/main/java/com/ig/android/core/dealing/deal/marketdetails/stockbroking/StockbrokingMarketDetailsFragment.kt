/*
 * Shows the stockbroking market details without a presenter. onCreate injects the legacy fragment
 * provider from the activity's shared injector. onViewCreated adds the chart child fragment and,
 * only on first creation, adds a legacy fragment built for the activity's epic into the touch
 * prices container.
 */
package com.ig.android.core.dealing.deal.marketdetails.stockbroking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.chart.presentation.ChartFragment
import com.ig.android.core.dealing.deal.tabs.LegacyScreenFragmentProvider
import com.ig.android.core.dealing.di.DealingComponentContainer

import javax.inject.Inject

class StockbrokingMarketDetailsFragment : Fragment() {

    companion object {
        fun newInstance() = StockbrokingMarketDetailsFragment()
    }

    /**
     * Set in onCreate, before onViewCreated reads it.
     */
    @Inject
    lateinit var legacyFragmentProvider: LegacyScreenFragmentProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    private fun injectDependencies() {
        (activity as DealingComponentContainer).shareDealingMarketDetailsInjector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_stockbroking_market_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chart is shown on every view creation, whether or not state was saved.
        ChartFragment.show(childFragmentManager, R.id.chartFragmentContainer)

        // After a restore the fragment manager brings back the saved child fragment itself, so
        // adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            val legacyFragment = legacyFragmentProvider.createFragment((activity as DealingDataContainer).epic)

            childFragmentManager.beginTransaction()
                    .add(R.id.touchPricesContainer, legacyFragment)
                    .commit()
        }
    }

    /**
     * Only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
