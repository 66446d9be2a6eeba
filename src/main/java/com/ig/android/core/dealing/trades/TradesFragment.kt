/*
 * Shows trades as pager tabs driven by a presenter. The presenter is attached once the view
 * exists, started and stopped with the fragment, and detached with the view. It calls showTabs to
 * build the adapter, then sends count and error calls that update the stored counts and redraw the
 * tab titles. When the host is the home screen, the fragment also passes home tab changes on to
 * the presenter.
 */
package com.ig.android.core.dealing.trades

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ig.android.core.base.FragmentDecorator
import com.ig.android.core.base.HomeTabChangedObservable
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.TabChangeObserver
import com.ig.android.core.base.ToolbarTitleChanger
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.TradesComponentHolder
import com.ig.android.core.dealing.trades.tabs.TradeTab
import com.ig.android.core.dealing.trades.tabs.TradesTabsAdapter
import javax.inject.Inject

/**
 * The trades screen: working orders, open positions and closed positions as pager tabs whose
 * titles carry the counts the presenter reports. Hosted by [TradesActivity] and by the home
 * screen's trades tab.
 */
class TradesFragment : PagerVisibilityAwareFragment(), TradesView, TabChangeObserver {

    @Inject
    internal lateinit var presenter: TradesPresenter

    @Inject
    lateinit var fragmentDecorator: FragmentDecorator

    private var tabsAdapter: TradesTabsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_trades, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before attachView below; the component is taken from the hosting
        // activity.
        TradesComponentHolder.fromActivity(requireActivity()).injectTrades(this)
        super.onViewCreated(view, savedInstanceState)
        fragmentDecorator.decorate(this, savedInstanceState)
        // On first creation the open positions tab is selected; a restored pager keeps its page.
        presenter.attachView(this, savedInstanceState == null)
        (activity as? HomeTabChangedObservable)?.let {
            // Only a home screen host reports tab changes; the current tab is passed at once so
            // the presenter need not wait for the first change.
            it.addTabChangedObserver(this)
            presenter.onHomeTabSelected(it.getTabType())
        }
    }

    override fun onStart() {
        super.onStart()
        // Presenter work runs only between onStart and onStop.
        presenter.start()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The adapter holds this view's child fragment manager, so it is dropped with the view;
        // count calls after this find no adapter and do nothing.
        presenter.detachView()
        tabsAdapter = null
        super.onDestroyView()
    }

    override fun onTabChanged(type: HomeTabType) {
        presenter.onHomeTabSelected(type)
    }

    override fun showTabs(tabs: List<TradeTab>) {
        val adapter = TradesTabsAdapter(childFragmentManager, resources, tabs)
        tabsAdapter = adapter
        val pager = requireView().findViewById<ViewPager>(R.id.tradesPager)
        // With the limit at the tab count, for example 3 for three tabs, no tab's fragment is torn
        // down while swiping.
        pager.offscreenPageLimit = tabs.size
        pager.adapter = adapter
        // Builds the tab strip from the adapter's page titles.
        requireView().findViewById<TabLayout>(R.id.tradesTabs).setupWithViewPager(pager)
    }

    override fun selectTab(index: Int) {
        requireView().findViewById<ViewPager>(R.id.tradesPager).currentItem = index
    }

    override fun showOrdersCount(ordersCount: Int) {
        // Before showTabs the adapter is null, so the count is dropped and refreshTitles returns
        // early.
        tabsAdapter?.setOrdersCount(ordersCount)
        refreshTitles()
    }

    override fun showOrdersError() {
        // A failed load clears any count stored before.
        tabsAdapter?.clearOrdersCount()
        refreshTitles()
    }

    override fun showPositionsCount(positionCount: Int) {
        tabsAdapter?.setPositionsCount(positionCount)
        refreshTitles()
    }

    override fun showPositionsError() {
        tabsAdapter?.clearPositionsCount()
        refreshTitles()
    }

    override fun showTitle(title: Int) {
        // The home screen's toolbar may show the watchlists drop-down; its title changer drops it.
        (activity as? ToolbarTitleChanger)?.setToolbarTitles(getString(title)) ?: activity?.setTitle(title)
    }

    /**
     * The adapter only stores the counts; the tab strip reads the titles again here.
     */
    private fun refreshTitles() {
        val adapter = tabsAdapter ?: return
        val tabLayout = view?.findViewById<TabLayout>(R.id.tradesTabs) ?: return
        // Retitles each existing tab by position; the strip was built from the adapter by
        // setupWithViewPager, so tab order matches the pages.
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.text = adapter.getPageTitle(index)
        }
    }
}
