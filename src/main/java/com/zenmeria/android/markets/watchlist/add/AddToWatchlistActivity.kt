/*
 * Lists the user's watchlists as selectable rows and adds the market from the intent's epic to the
 * ticked ones. The adapter's selection enables the Add button. AddToWatchlistPresenter is attached
 * with the epic and answers through the view methods: showWatchlists, progress and the error
 * snackbars. When Add is pressed, the presenter can read the ticked set through getWatchlists.
 */
package com.zenmeria.android.markets.watchlist.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.showSnackBar
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.WatchlistsComponentHolder
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.watchlist.WatchlistAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_add_to_watchlist.*

/**
 * Adds one market to the editable watchlists the user ticks.
 */
class AddToWatchlistActivity : BaseActivity(), AddToWatchlistView {

    @Inject
    lateinit var presenter: AddToWatchlistPresenter

    override val refreshSessionRequired: Boolean = true

    private lateinit var adapter: WatchlistAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        WatchlistsComponentHolder.fromActivity(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_to_watchlist)

        adapter = WatchlistAdapter(this, true)
        // The Add button follows the selection and is enabled only while at least one watchlist is
        // ticked.
        adapter.selectionListener = { addButton.isEnabled = it.isNotEmpty() }
        watchlistsList.layoutManager = LinearLayoutManager(this)
        watchlistsList.adapter = adapter
        // The button starts disabled until the selection listener reports a non-empty selection.
        addButton.isEnabled = false
        addButton.setOnClickListener { presenter.addToSelectedWatchlists() }
        // getIntent always puts the epic in the intent; if the extra is missing, the !! throws.
        presenter.attach(this, intent.getStringExtra(EXTRA_EPIC)!!)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showWatchlists(watchlists: List<WatchlistModel>) {
        adapter.items = watchlists
    }

    override fun showProgress() = progressBar.changeVisibility(true)

    override fun hideProgress() = progressBar.changeVisibility(false)

    override fun showLoadError() = showError(R.string.watchlists_load_error)

    override fun showAddError() = showError(R.string.add_to_watchlist_failed)

    override fun showNetworkError() = showError(R.string.watchlists_no_connection)

    // Hands back the adapter's own set of ticked watchlists.
    override fun getWatchlists(): Set<WatchlistModel> = adapter.selectedItems

    // All three errors use the validation-error snackbar with long duration and no action.
    private fun showError(messageRes: Int) =
            showSnackBar(SnackbarType.VALIDATION_ERROR, getString(messageRes), Snackbar.LENGTH_LONG, null)

    companion object {
        private const val EXTRA_EPIC = "epic"

        fun getIntent(context: Context, epic: String): Intent =
                Intent(context, AddToWatchlistActivity::class.java).putExtra(EXTRA_EPIC, epic)
    }
}
