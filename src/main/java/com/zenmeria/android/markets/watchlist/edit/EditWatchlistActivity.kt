/*
 * Edits one watchlist that arrives as a parcelable WatchlistModel. EditWatchlistAdapter shows its
 * markets and reports selection changes and reorders to EditWatchlistPresenter. An ItemTouchHelper
 * built on ListReorderDragHelper handles dragging rows. The remove button calls presenter.save and
 * is visible only after the presenter calls showSelectionActions. The presenter answers through
 * the view methods with the title, the markets, snackbars and undoing a move.
 */
package com.zenmeria.android.markets.watchlist.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.showSnackBar
import com.zenmeria.android.markets.MarketsConfiguration
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.WatchlistsComponentHolder
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.models.WatchlistModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_edit_watchlist.*

/**
 * Edits one watchlist: drag a market to reorder, select markets and remove them. Every change is
 * saved at once.
 */
class EditWatchlistActivity : BaseActivity(), EditWatchlistView {

    @Inject
    lateinit var presenter: EditWatchlistPresenter

    @Inject
    lateinit var configuration: MarketsConfiguration

    override val refreshSessionRequired: Boolean = true

    private lateinit var adapter: EditWatchlistAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        WatchlistsComponentHolder.fromActivity(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_watchlist)

        adapter = EditWatchlistAdapter(this, configuration.watchlistEditingWithCheckboxes)
        // The adapter holds the same helper that drives the drags, and the helper is attached to
        // the list only after the adapter is set.
        val touchHelper = ItemTouchHelper(ListReorderDragHelper(adapter, false, this))
        adapter.touchHelper = touchHelper
        // toSet gives the presenter its own copy of each reported selection, so later changes in
        // the adapter's list do not reach it.
        adapter.onSelectionChanged = { presenter.setSelectedEpics(it.toSet()) }
        adapter.onReorder = { epics, from, to -> presenter.onReorder(epics, from, to) }
        marketsList.layoutManager = LinearLayoutManager(this)
        marketsList.adapter = adapter
        touchHelper.attachToRecyclerView(marketsList)

        removeMarketsButton.setOnClickListener { presenter.save() }
        // The remove button starts hidden.
        hideSelectionActions()
        // newIntent always puts the watchlist in the intent; if the extra is missing, the !!
        // throws.
        presenter.attach(this, intent.getParcelableExtra<WatchlistModel>(EXTRA_WATCHLIST)!!)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun showTitle(title: String) {
        this.title = title
    }

    override fun showMarkets(markets: List<MarketListItemModel>) {
        progressBar.changeVisibility(false)
        // Each new list clears the old selection first, so epics selected in an earlier list do
        // not stay selected.
        adapter.selectedEpics.clear()
        adapter.items = markets
        adapter.notifyDataSetChanged()
    }

    /**
     * Moves the market back from where it was dropped to where the drag started.
     */
    override fun notifyItemMoved(fromPosition: Int, toPosition: Int) {
        // Example: items [A, B, C] after A was dragged from 0 to 2 read [B, C, A]. With
        // fromPosition 0 and toPosition 2, A is removed at 2 and inserted at 0, giving [A, B, C],
        // and the adapter animates the row from 2 back to 0.
        adapter.items = adapter.items.toMutableList().apply { add(fromPosition, removeAt(toPosition)) }
        adapter.notifyItemMoved(toPosition, fromPosition)
    }

    override fun close() = finish()

    override fun showNoConnection() = showMessage(SnackbarType.VALIDATION_ERROR, R.string.watchlists_no_connection)

    override fun showSaveSuccess() = showMessage(SnackbarType.CONFIRMATION, R.string.watchlist_saved)

    override fun showSaveFailure() = showMessage(SnackbarType.VALIDATION_ERROR, R.string.watchlist_save_failed)

    override fun showLoadError() = showMessage(SnackbarType.VALIDATION_ERROR, R.string.watchlists_load_error)

    override fun showSelectionActions() = removeMarketsButton.changeVisibility(true)

    override fun hideSelectionActions() = removeMarketsButton.changeVisibility(false)

    override fun hideProgress() = progressBar.changeVisibility(false)

    // Confirmations and errors share one snackbar helper, with long duration and no action; only
    // the type differs.
    private fun showMessage(type: SnackbarType, messageRes: Int) =
            showSnackBar(type, getString(messageRes), Snackbar.LENGTH_LONG, null)

    companion object {
        private const val EXTRA_WATCHLIST = "watchlist"

        // WatchlistModel is @Parcelize, so the whole watchlist goes into the intent as a
        // Parcelable extra.
        fun newIntent(context: Context, watchlist: WatchlistModel): Intent =
                Intent(context, EditWatchlistActivity::class.java).putExtra(EXTRA_WATCHLIST, watchlist)
    }
}
