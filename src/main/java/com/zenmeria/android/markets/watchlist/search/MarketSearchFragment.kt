/*
 * Searches for markets to add to one watchlist. The arguments carry the watchlist id and its
 * current epics; the epics go into MarketSearchAdapter, and a tapped result goes to
 * MarketSearchPresenter along with the watchlist id. The presenter is attached once the views
 * exist and detached with them. It reads typed text through inputChanges and drives progress,
 * results, the empty state, dialogs, a confirmation snackbar and closing.
 */
package com.zenmeria.android.markets.watchlist.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.format.DisplayPeriodFormatter
import com.ig.android.core.base.showSnackBar
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.FindMarketsComponentHolder
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.presentation.presenters.MarketSearchAdapter
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_market_search.*

/**
 * Searches for a market to add to the watchlist on screen; markets already in it are shown
 * disabled.
 */
class MarketSearchFragment : Fragment(), MarketSearchView {

    @Inject
    lateinit var presenter: MarketSearchPresenter

    @Inject
    lateinit var displayPeriodFormatter: DisplayPeriodFormatter

    private lateinit var adapter: MarketSearchAdapter

    // Read from the arguments on each access; newInstance always sets the value, and if it is
    // missing the !! throws.
    private val watchlistId: String
        get() = requireArguments().getString(KEY_WATCHLIST_ID)!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection in onAttach happens before onViewCreated builds the adapter with the injected
        // formatter.
        FindMarketsComponentHolder.fromFragment(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_market_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing epics list becomes an empty list rather than failing.
        adapter = MarketSearchAdapter(requireArguments().getStringArrayList(KEY_EPICS).orEmpty(),
                displayPeriodFormatter, requireContext())
        adapter.itemClickListener = { presenter.onMarketItemClicked(it, watchlistId) }
        searchResultsList.layoutManager = LinearLayoutManager(context)
        searchResultsList.adapter = adapter
        // The clear button only empties the field; any search reaction comes from the text-change
        // stream.
        clearSearchButton.setOnClickListener { marketSearchInput.setText("") }
        closeSearchButton.setOnClickListener { presenter.onCloseRequested() }
        marketSearchInput.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onSearchFocused() }
        presenter.attach(this)
    }

    override fun onDestroyView() {
        // Detach pairs with attach in onViewCreated, so the presenter does not keep views after
        // they are destroyed.
        presenter.detach()
        super.onDestroyView()
    }

    override fun inputChanges(): Observable<String> =
            marketSearchInput.afterTextChanged().doOnNext { adapter.searchText = it.trim() }

    override fun setClearButtonVisible(visible: Boolean) = clearSearchButton.changeVisibility(visible)

    override fun changeProgressVisibility(visible: Boolean) = searchProgressBar.changeVisibility(visible)

    override fun showResults(markets: List<MarketListItemModel>) {
        // The empty state follows the new list and is shown only when that list is empty.
        searchEmptyState.changeVisibility(markets.isEmpty())
        adapter.setItems(markets)
    }

    // The empty state is decided by what the adapter already holds; while items are shown it stays
    // hidden.
    override fun showEmptyState() = searchEmptyState.changeVisibility(adapter.itemCount == 0)

    override fun close() {
        // Pops the parent manager's back stack to close the search.
        parentFragmentManager.popBackStack()
    }

    override fun onWatchlistUpdated() {
        // The snackbar is shown on the host activity; if the fragment is detached, activity is
        // null and nothing shows.
        activity?.showSnackBar(SnackbarType.CONFIRMATION, getString(R.string.market_added_to_watchlist),
                Snackbar.LENGTH_LONG, null)
    }

    override fun openMarketDetails(exchangeName: String) {
        // Shows only an OK dialog whose permission message includes the exchange name.
        AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.market_needs_permission, exchangeName))
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    override fun showError(messageRes: Int, titleRes: Int) {
        AlertDialog.Builder(requireContext())
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    companion object {
        private const val KEY_EPICS = "epics"
        private const val KEY_WATCHLIST_ID = "watchlistId"

        /**
         * Both the epics and the watchlist id go into the arguments, where watchlistId and
         * onViewCreated read them back.
         */
        fun newInstance(watchlistItemsEpics: ArrayList<String>, watchlistId: String): MarketSearchFragment =
                MarketSearchFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList(KEY_EPICS, watchlistItemsEpics)
                        putString(KEY_WATCHLIST_ID, watchlistId)
                    }
                }
    }
}
