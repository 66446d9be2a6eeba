/*
 * Manages watchlists through ManageWatchlistsPresenter. Each selection change in WatchlistAdapter
 * is passed to the presenter. The create, rename and delete buttons call into the presenter, and
 * rename and delete first check that something is selected. Name entry uses the AlertDialog held
 * in dialog: OK sends the typed name but leaves the dialog open, and after OK only dismissDialog
 * closes it. A name clash is shown as an error on the dialog's input. The presenter enables or
 * disables rename and delete through updateSelectionActions.
 */
package com.zenmeria.android.markets.watchlist.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.showSnackBar
import com.zenmeria.android.markets.MarketsConfiguration
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.WatchlistsComponentHolder
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.watchlist.WatchlistAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_manage_watchlists.*

/**
 * Lists the user's watchlists: create one, or select some to rename (one at a time) or delete.
 */
class ManageWatchlistsActivity : BaseActivity(), ManageWatchlistsView {

    @Inject
    lateinit var presenter: ManageWatchlistsPresenter

    @Inject
    lateinit var configuration: MarketsConfiguration

    override val refreshSessionRequired: Boolean = true

    private lateinit var adapter: WatchlistAdapter

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        WatchlistsComponentHolder.fromActivity(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_watchlists)

        adapter = WatchlistAdapter(this, configuration.watchlistEditingWithCheckboxes)
        // The presenter keeps the adapter's own set, so a finished rename or delete clears both.
        adapter.selectionListener = { presenter.setSelectedItems(adapter.selectedItems) }
        watchlistsList.layoutManager = LinearLayoutManager(this)
        watchlistsList.adapter = adapter

        createWatchlistButton.setOnClickListener { presenter.openCreateDialog() }
        renameWatchlistButton.setOnClickListener {
            // An empty selection never reaches the rename action; the presenter is only told there
            // is no selection.
            if (adapter.selectedItems.isEmpty()) presenter.notifyNoSelection() else presenter.openRenameDialog()
        }
        deleteWatchlistsButton.setOnClickListener {
            // The delete button applies the same empty-selection check as rename.
            if (adapter.selectedItems.isEmpty()) presenter.notifyNoSelection() else presenter.removeWatchlists()
        }
        // Rename and delete start disabled until the presenter calls updateSelectionActions.
        updateSelectionActions(singleSelection = false, allDeletable = false)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // An open dialog is dismissed before the activity is destroyed, so its window is not left
        // on a finished activity.
        dialog?.dismiss()
        presenter.detachView()
        super.onDestroy()
    }

    override fun showWatchlists(watchlists: List<WatchlistModel>) {
        adapter.items = watchlists
    }

    override fun showProgress() = progressBar.changeVisibility(true)

    override fun hideProgress() = progressBar.changeVisibility(false)

    override fun showLoadError() = showMessage(R.string.watchlists_load_error)

    override fun showSuccess() {
        // After a change, all rows are redrawn and both selection actions are disabled again.
        adapter.notifyDataSetChanged()
        updateSelectionActions(singleSelection = false, allDeletable = false)
    }

    override fun showRemoveNotAllowed() = showMessage(R.string.watchlists_no_connection)

    override fun showRenameDialog(currentName: String) =
            showNameDialog(R.string.rename_watchlist, currentName) { presenter.renameWatchlist(it) }

    // Create opens the dialog with an empty name.
    override fun showCreateDialog() =
            showNameDialog(R.string.create_watchlist, "") { presenter.createWatchlist(it) }

    override fun dismissDialog() {
        dialog?.dismiss()
        // Resetting to null means showNameExistsError does nothing until a new dialog opens.
        dialog = null
    }

    override fun showNoConnectionError() = showMessage(R.string.watchlists_no_connection)

    override fun showNoSelection() = showMessage(R.string.watchlists_no_selection)

    override fun showNameExistsError() {
        // The error goes on the dialog's EditText, found by the id set in showNameDialog; with no
        // dialog open, nothing happens.
        dialog?.findViewById<EditText>(R.id.watchlistNameInput)?.error = getString(R.string.watchlist_name_exists)
    }

    override fun showGenericError() = showMessage(R.string.watchlists_generic_error)

    override fun updateSelectionActions(singleSelection: Boolean, allDeletable: Boolean) {
        // Rename follows singleSelection and delete follows allDeletable, both as passed in by the
        // presenter.
        renameWatchlistButton.isEnabled = singleSelection
        deleteWatchlistsButton.isEnabled = allDeletable
    }

    private fun showMessage(messageRes: Int) =
            showSnackBar(SnackbarType.VALIDATION_ERROR, getString(messageRes), Snackbar.LENGTH_LONG, null)

    /**
     * The dialog stays open after OK until the presenter dismisses it, so a refused name can be
     * corrected.
     */
    private fun showNameDialog(titleRes: Int, name: String, onName: (String) -> Unit) {
        val input = EditText(this).apply {
            // A fixed id lets showNameExistsError find this field later.
            id = R.id.watchlistNameInput
            setText(name)
            setSingleLine()
        }
        dialog = AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .apply {
                    setOnShowListener {
                        // The OK listener is set only once the dialog is shown, when getButton
                        // returns the button. A listener given to the builder would close the
                        // dialog on every click, so a refused name could not be corrected.
                        getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onName(input.text.toString()) }
                    }
                    show()
                }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, ManageWatchlistsActivity::class.java)
    }
}
