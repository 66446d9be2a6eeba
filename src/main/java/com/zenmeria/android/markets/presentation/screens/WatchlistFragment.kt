/*
 * Shows the markets of one selected watchlist as a passive view driven by WatchlistPresenter.
 * onViewCreated injects dependencies, builds the toolbar drop-down adapter and the list, and only
 * then attaches the presenter; onDestroyView disposes the spinner subscription and detaches it
 * again. The presenter pushes watchlists, markets and loading, error and empty states in through
 * the WatchlistView methods, and spinner selections flow back through onWatchlistSelected. Pager
 * visibility maps to presenter pause and resume, and tab changes from the host are forwarded. The
 * edit menu item follows the presenter's add-markets flag, and Mtf accounts get no menu.
 */
package com.zenmeria.android.markets.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.FragmentDecorator
import com.ig.android.core.base.HomeTabChangedObservable
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.TabChangeObserver
import com.ig.android.core.base.ToolbarTitleChanger
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.WatchlistsComponent
import com.zenmeria.android.markets.di.WatchlistsComponentHolder
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.presentation.presenters.MarketItemsAdapter
import com.zenmeria.android.markets.presentation.presenters.WatchlistPresenter
import com.zenmeria.android.markets.presentation.presenters.WatchlistView
import com.zenmeria.android.markets.presentation.toolbar.WatchlistActionBarDropDownListAdapter
import com.zenmeria.android.markets.watchlist.edit.EditWatchlistActivity
import com.zenmeria.android.markets.watchlist.manage.ManageWatchlistsActivity
import com.zenmeria.android.markets.watchlist.search.MarketSearchFragment
import com.jakewharton.rxbinding2.widget.RxAdapterView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.android.synthetic.main.fragment_watchlist.*
import javax.inject.Inject

/**
 * Displays a watchlist
 */
class WatchlistFragment : PagerVisibilityAwareFragment(), WatchlistView,
        ErrorHandlingContainer,
        AddMarketsClickListener, TabChangeObserver {
    /**
     * Resolved from the hosting activity on every access, so it throws if read while the fragment
     * is detached.
     */
    private val watchlistsComponent: WatchlistsComponent
        get() = WatchlistsComponentHolder.fromActivity(activity!!)

    @Inject
    lateinit var presenter: WatchlistPresenter

    @Inject
    lateinit var fragmentDecorator: FragmentDecorator

    @Inject
    lateinit var marketItemsAdapter: MarketItemsAdapter

    @Inject
    lateinit var accountInfoProvider: MarketsAccountInfoProvider

    private lateinit var actionBarWatchlistAdapter: WatchlistActionBarDropDownListAdapter

    /**
     * Starts already disposed so that the dispose calls in setWatchlists and onDestroyView do
     * nothing before the first subscription.
     */
    private var selectionDisposable: Disposable = Disposables.disposed()

    /**
     * Throws ClassCastException if the host activity does not implement ToolbarTitleChanger.
     */
    private val toolbarTitleChanger: ToolbarTitleChanger
        get() = activity as ToolbarTitleChanger
    private val watchlistsSpinner: Spinner
        get() = toolbarTitleChanger.spinner

    /**
     * Written by setAddMarketsVisible and read in onPrepareOptionsMenu.
     */
    private var editMenuEnabled = false

    /**
     * Pops one back stack entry, and only when a fragment tagged MARKET_SEARCH_TAG exists, which
     * is the search fragment pushed with addToBackStack in setWatchlistIds.
     */
    private fun popMarketSearchFor() {
        val fragmentManager = fragmentManager!!
        val marketSearchFragment = fragmentManager.findFragmentByTag(MARKET_SEARCH_TAG)
        if (marketSearchFragment != null) fragmentManager.popBackStack()
    }

    /**
     * Mtf accounts get the markets string and every other account type gets the watchlists title;
     * used as the drop-down's parent title and as the plain title when there is no watchlist to
     * list.
     */
    private fun getParentTitle() :String{
        val parentTitle = getString(
                if (accountInfoProvider.accountType ==
                        AccountType.Mtf)
                    R.string.markets else
                    R.string.watchlists_title)
        return parentTitle
    }
    private fun setupRecyclerView() {
        marketsList.layoutManager = LinearLayoutManager(marketsList.context)
        marketsList.addItemDecoration(DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL))
        marketsList.setHasFixedSize(true)
        marketsList.adapter = marketItemsAdapter
    }

    private fun injectSelf() {
        watchlistsComponent.inject(this)
    }

    /**
     * Invalidating the menu makes the system call onPrepareOptionsMenu again, which applies the
     * new flag to the edit item.
     */
    override fun setAddMarketsVisible(addMarketsVisible: Boolean) {
        editMenuEnabled = addMarketsVisible
        activity!!.invalidateOptionsMenu()
    }

    override fun onAddMarketsClicked() = presenter.onAddMarketsClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything else here, because the lateinit injected fields throw until it
        // has.
        injectSelf()
        fragmentDecorator.decorate(this, savedInstanceState)

        // Starts empty; setWatchlists fills it later.
        val watchlists = mutableListOf<WatchlistModel>()

        val parentTitle = getParentTitle()
        actionBarWatchlistAdapter = WatchlistActionBarDropDownListAdapter(this.context!!, watchlists,
                parentTitle)
        setHasOptionsMenu(true)

        setupRecyclerView()
        // Attached last so that presenter callbacks find the drop-down adapter and list already
        // set up.
        presenter.attachView(this)
        (activity as? HomeTabChangedObservable)?.addTabChangedObserver(this)
    }

    override fun onTabShown() {
        // A count of zero means no watchlists have arrived yet, or the list was empty, so a plain
        // title is shown instead of an empty drop-down.
        if (actionBarWatchlistAdapter.count == 0) {
            toolbarTitleChanger.setToolbarTitles(getParentTitle())
        } else {
            toolbarTitleChanger.setDropDownAdapter(actionBarWatchlistAdapter)
        }
    }

    override fun onTabChanged(type: HomeTabType) {
        presenter.onTabSelected(type)
    }



    override fun onDestroyView() {
        // Detaches the injected adapter from the view being destroyed; setupRecyclerView attaches
        // it again to the next view.
        with(marketsList) { adapter = null }
        selectionDisposable.dispose()
        presenter.detachView()
        super.onDestroyView()

    }

    /**
     * Replaces the drop-down contents rather than appending, so repeated calls leave only the
     * latest list.
     */
    override fun setWatchlists(watchlists: List<WatchlistModel>) {
        with(actionBarWatchlistAdapter) {
            clear()
            addAll(watchlists)
        }

        watchlistsSpinner.adapter = actionBarWatchlistAdapter

        /**
         * Set the Spinner
         */
        val tabType = (activity as? HomeTabChangedObservable)?.getTabType() ?: HomeTabType.MARKETS

        // The drop-down is put in the toolbar only for the markets tab; a host that is not
        // HomeTabChangedObservable is treated as being on that tab.
        if (tabType == HomeTabType.MARKETS) {
            toolbarTitleChanger.setDropDownAdapter(actionBarWatchlistAdapter)
        }

        // The first emission of each new subscription counts as the initial selection: it reaches
        // the presenter but does not pop the search fragment, and every later one pops it first.
        var skipInitialSelection = true
        // Disposes the previous subscription so repeated setWatchlists calls do not stack
        // selection listeners.
        selectionDisposable.dispose()
        selectionDisposable = RxAdapterView.itemSelections(watchlistsSpinner)
                .skipInitialValue()
                .distinctUntilChanged()
                // ignore AdapterView.INVALID_POSITION
                .filter { it != -1 }
                .map { index -> watchlistsSpinner.adapter.getItem(index) as WatchlistModel }
                .subscribe { watchlist ->
                    // pop any previously displayed market search fragment
                    if (!skipInitialSelection) {
                        popMarketSearchFor()
                    }
                    skipInitialSelection = false
                    presenter.onWatchlistSelected(watchlist)
                }
    }



    /**
     * The tag lets popMarketSearchFor find this fragment, and the back stack entry lets Back or
     * that pop remove it.
     */
    override fun setWatchlistIds(watchlistItemsEpics: ArrayList<String>, watchlistId: String) {
        fragmentManager!!
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                        R.anim.fade_out)
                .add(R.id.content, MarketSearchFragment.newInstance(watchlistItemsEpics, watchlistId),
                        MARKET_SEARCH_TAG)
                .addToBackStack(null)
                .commit()
    }

    override fun setMarkets(markets: List<MarketListItemModel>) {
        marketItemsAdapter.setWatchlist(markets)
    }

    /**
     * Selecting a different position makes the spinner emit, which routes through the subscription
     * in setWatchlists to onWatchlistSelected.
     */
    override fun setSelectedIndex(index: Int) = watchlistsSpinner.setSelection(index)
    override fun setAddMarketsAction(addMarketsAction: (() -> Unit)?) {
        marketItemsAdapter.footerClickAction = addMarketsAction
    }

    /**
     * The container's visibility and the child fragment are switched together so the container is
     * never shown empty.
     */
    override fun setEmptyState(visible: Boolean, addMarketsVisible: Boolean) {
        emptyWatchlistsContainer.changeVisibility(visible)
        if (visible) {
            EmptyWatchlistFragment.addFragment(childFragmentManager, R.id.emptyWatchlistsContainer,
                    addMarketsVisible)
        } else {
            EmptyWatchlistFragment.removeFragment(childFragmentManager)
        }
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.pause()
    }

    /**
     * The watchlistId extra is read once and then removed from the activity intent, so later shows
     * resume with null instead of reopening the same watchlist.
     */
    override fun dispatchShown() {
        super.dispatchShown()
        val args = activity?.intent
        val watchlistId = args?.getStringExtra("watchlistId")
        args?.removeExtra("watchlistId")
        presenter.resume(watchlistId)
    }

    override fun setLoading(loading: Boolean) {
        progressBar.changeVisibility(loading)
    }

    override fun setListVisible(visible: Boolean) {
        marketsList.changeVisibility(visible)
    }

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = watchlistsComponent

    /**
     * Same pairing as the empty state: the container and the error child fragment are shown or
     * removed together.
     */
    override fun setErrorVisible(visible: Boolean) {
        errorContainer.changeVisibility(visible)
        if (visible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun showParentTitle() {
        toolbarTitleChanger.setToolbarTitles(getParentTitle())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_watchlist, container, false)
    }

    /**
     * Mtf accounts inflate no menu, so this check matches onCreateOptionsMenu and findItem is only
     * called when the item exists.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (accountInfoProvider.accountType != AccountType.Mtf) {
            val manageMenu = menu.findItem(R.id.edit_watchlist)
            manageMenu.isVisible = editMenuEnabled
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (accountInfoProvider.accountType != AccountType.Mtf) {
            inflater.inflate(R.menu.menu_manage_watchlist, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.manage_watchlist -> {
                val manageActivityIntent = ManageWatchlistsActivity.newIntent(activity!!)
                startActivity(manageActivityIntent)
                true
            }

            R.id.edit_watchlist -> {
                // Edits the watchlist currently selected in the toolbar spinner.
                val watchlist = watchlistsSpinner.selectedItem as WatchlistModel
                val editActivityIntent = EditWatchlistActivity.newIntent(activity!!, watchlist)
                startActivity(editActivityIntent)
                true
            }

            else -> {
                // Items this fragment does not handle fall back to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
