/*
 * Screen operations the presenter calls: list display, progress, the create and rename dialogs,
 * success and error messages, and the selection action states.
 */
package com.zenmeria.android.markets.watchlist.manage

import com.zenmeria.android.markets.network.models.WatchlistModel

interface ManageWatchlistsView {
    fun showWatchlists(watchlists: List<WatchlistModel>)
    fun showProgress()
    fun hideProgress()
    fun showLoadError()
    fun showSuccess()
    fun showRemoveNotAllowed()
    fun showRenameDialog(currentName: String)
    fun showCreateDialog()
    fun dismissDialog()
    fun showNoConnectionError()
    fun showNoSelection()
    fun showNameExistsError()
    fun showGenericError()
    fun updateSelectionActions(singleSelection: Boolean, allDeletable: Boolean)
}
