/*
 * Finds markets by wiring a result list, a search box and a browse container, then handing its
 * lifecycle to FindMarketsPresenter. The presenter calls back through the FindMarketsView methods
 * to switch between the result list, the browse fragment and a single message line. The presenter
 * sets searchEnabled, which decides whether a tap on the search box, or focus on it, starts a
 * typed search. Back pops the browse fragment's back stack while that container is visible and has
 * entries, and otherwise goes to the presenter.
 */
package com.zenmeria.android.markets.presentation.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.BundleState
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.core.android.commons.view.hideKeyboard
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.FindMarketsComponentHolder
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.presentation.presenters.FindMarketsPresenter
import com.zenmeria.android.markets.presentation.presenters.FindMarketsView
import com.zenmeria.android.markets.presentation.presenters.MarketItemsAdapter
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_find_markets.*
import kotlinx.android.synthetic.main.view_find_markets_input.*

/**
 * Finds markets by typing a search phrase, or by browsing the market tree category by category.
 */
class FindMarketsActivity : BaseActivity(), FindMarketsView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: FindMarketsPresenter

    @Inject
    lateinit var adapter: MarketItemsAdapter

    override val refreshSessionRequired: Boolean = true

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = FindMarketsComponentHolder.fromActivity(this)

    private var searchEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and adapter exist before the base
        // class's onCreate and the wiring below.
        FindMarketsComponentHolder.fromActivity(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_markets)

        marketsList.layoutManager = LinearLayoutManager(this)
        marketsList.adapter = adapter
        // While browsing, the search box works as a button that starts a typed search.
        searchInput.setOnClickListener { if (searchEnabled) presenter.onManualSearch() }
        // Gaining focus counts like a tap, so reaching the box by keyboard also starts a typed
        // search while searchEnabled is true.
        searchInput.setOnFocusChangeListener { _, hasFocus -> if (hasFocus && searchEnabled) presenter.onManualSearch() }
        // A null bundle marks a first start and is passed as the last argument; otherwise the
        // saved state reaches the presenter wrapped in BundleState.
        presenter.attachView(this, BundleState(savedInstanceState), savedInstanceState == null)
    }

    override fun onStart() {
        super.onStart()
        // The presenter starts after super.onStart and stops before super.onStop, so its work is
        // bracketed by the activity's started state.
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the same bundle after the base class has saved
        // its state.
        presenter.saveState(BundleState(outState))
    }

    override fun onDestroy() {
        // The view is detached before super.onDestroy, while the activity's views still exist.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_find_markets, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.browseMarkets -> {
            presenter.onBrowseMarkets()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back pops a fragment entry only while the browse container is visible and its back stack
        // has entries. With no entries, or while results or a message are shown, the presenter
        // handles Back.
        if (browseMarketsContainer.visibility == android.view.View.VISIBLE &&
                supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            presenter.onBackPressed()
        }
    }

    // An empty result also hides the list, so only the message line stays visible.
    override fun showNoMarkets() = showMessage(R.string.find_markets_no_results).also { hideMarketList() }

    // Clearing only empties the adapter and leaves the list's visibility unchanged.
    override fun clearSearchResults() = adapter.setWatchlist(emptyList())

    override fun searchTextChanges(): Observable<String> = searchInput.afterTextChanged()

    override fun showError() = showMessage(R.string.find_markets_error)

    override fun showMarkets(markets: List<MarketListItemModel>) {
        // The browse container is hidden before the list is shown, so the two are not visible
        // together after this call.
        browseMarketsContainer.changeVisibility(false)
        marketsList.changeVisibility(true)
        adapter.setWatchlist(markets)
    }

    override fun showTooShortMessage() = showMessage(R.string.find_markets_too_short)

    override fun showProgress() = progressBar.changeVisibility(true)

    override fun hideProgress() = progressBar.changeVisibility(false)

    override fun showEnterPhraseMessage() = showMessage(R.string.find_markets_enter_phrase)

    override fun hideKeyboard() = (this as android.app.Activity).hideKeyboard()

    override fun showBrowseTitle() {
        title = getString(R.string.find_markets_title)
    }

    override fun setSearchEnabled(enabled: Boolean) {
        searchEnabled = enabled
        if (!enabled) {
            // Turning search off hides the browse container and focuses the box. The flag is
            // cleared first, so the focus listener does not start a typed search.
            browseMarketsContainer.changeVisibility(false)
            searchInput.requestFocus()
        }
    }

    override fun hideMessages() = messageText.changeVisibility(false)

    override fun showBrowseList() {
        // The result list is hidden before the browse fragment is added to its container through
        // BrowseMarketsFragment.addFragment.
        marketsList.changeVisibility(false)
        browseMarketsContainer.changeVisibility(true)
        BrowseMarketsFragment.addFragment(supportFragmentManager, R.id.browseMarketsContainer)
    }

    override fun hideEmptyMessage() = messageText.changeVisibility(false)

    override fun close() = finish()

    override fun showSearchPrompt() = showMessage(R.string.find_markets_enter_phrase)

    override fun hideMarketList() = marketsList.changeVisibility(false)

    // All messages share one text view, so a new message replaces the one shown before.
    private fun showMessage(@StringRes messageRes: Int) {
        messageText.setText(messageRes)
        messageText.changeVisibility(true)
    }

    companion object {
        private const val EXTRA_OPENED_FOR_DEAL = "isOpenedForDeal"

        /**
         * The flag is stored as a boolean extra under EXTRA_OPENED_FOR_DEAL.
         */
        fun getDealIntent(context: Context, isOpenedForDeal: Boolean): Intent =
                Intent(context, FindMarketsActivity::class.java).putExtra(EXTRA_OPENED_FOR_DEAL, isOpenedForDeal)
    }
}
