/*
 * Drives the manage-watchlists screen. attachView subscribes to the watchlist list and to the
 * create, remove and rename result streams, all held in one CompositeDisposable that detachView
 * clears. User actions check connectivity, validate input and pass work to the interactor, and the
 * outcomes come back through those subscriptions. The current selection is shared state: rename
 * and remove read it, and it is cleared after either succeeds.
 */
package com.zenmeria.android.markets.watchlist.manage

import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.network.gateway.CreateWatchlistStatus
import com.zenmeria.android.markets.network.gateway.RenameWatchlistStatus
import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor
import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class ManageWatchlistsPresenter @Inject constructor(
        private val getWatchlistsInteractor: GetWatchlistsInteractor,
        private val manageWatchlistsInteractor: ManageWatchlistsInteractor,
        private val connectionObserver: NetworkConnectionObserver
) {

    /**
     * Null while detached, so callbacks that use the view do nothing then.
     */
    private var view: ManageWatchlistsView? = null

    private val disposables = CompositeDisposable()

    /**
     * Starts empty and is replaced by the caller's set in setSelectedItems, which stores it by
     * reference.
     */
    private var selectedItems: MutableSet<WatchlistModel> = LinkedHashSet()

    fun renameWatchlist(newName: String) {
        when {
            connectionObserver.isConnected() -> {
                // first() throws on an empty selection, so rename needs at least one selected
                // item.
                val watchlist = selectedItems.first()
                val trimmedName = newName.trim()
                // Example: if the current name is "Tech", an input of " Tech " trims to "Tech" and
                // only dismisses the dialog. A blank input also dismisses it without a call.
                if (watchlist.name != trimmedName && trimmedName.isNotEmpty()) {
                    manageWatchlistsInteractor.renameWatchlist(watchlist.id, trimmedName)
                } else {
                    view?.dismissDialog()
                }
            }
            else -> view?.showNoConnectionError()
        }
    }

    fun setSelectedItems(items: MutableSet<WatchlistModel>) {
        selectedItems = items
        // Example: two items give (false, true) whatever their flags. One non-deletable item gives
        // (true, false).
        when {
            items.isEmpty() -> view?.showSuccess()
            else -> view?.updateSelectionActions(items.size == 1, items.size > 1 ||items.first().isDeletable)
        }
    }

    fun removeWatchlists() {
        // Unlike create and rename, nothing at all happens without an attached view. When offline,
        // this shows the remove-not-allowed message instead of the connection error.
        view?.let {
            when {
                connectionObserver.isConnected() -> manageWatchlistsInteractor.removeWatchlists(selectedItems)
                else -> it.showRemoveNotAllowed()
            }
        }
    }

    fun createWatchlist(name: String) {
        when {
            connectionObserver.isConnected() -> {
                val trimName = name.trim()
                if (trimName.isNotEmpty()) {
                    manageWatchlistsInteractor.createWatchlist(trimName)
                } else {
                    view?.dismissDialog()
                }
            }
            else -> view?.showNoConnectionError()
        }
    }

    /**
     * Each call adds four subscriptions, so detachView must run before the next attach.
     */
    fun attachView(view: ManageWatchlistsView) {
        this.view = view
        observeWatchlists(view)
        observeCreateResults(view)
        observeRemoveResults()
        observeRenameResults()
    }

    fun notifyNoSelection() {
        view?.showNoSelection()
    }

    fun openCreateDialog() {
        view?.showCreateDialog()
    }

    fun openRenameDialog() {
        // Like rename, this needs a non-empty selection or first() throws.
        view?.showRenameDialog(selectedItems.first().name)
    }

    fun detachView() {
        // clear() disposes the subscriptions but leaves the container usable for the next
        // attachView, which dispose() would not.
        disposables.clear()
        view = null
    }

    private fun observeRenameResults() {
        manageWatchlistsInteractor.renameResults()
                .subscribeWith(
                        RequestObserver.builder<RenameWatchlistStatus>()
                                .onData(::onRenameWatchlistResult)
                                .onError(Consumer {
                                    Timber.e(it)
                                    view?.dismissDialog()
                                    view?.showGenericError()
                                })
                                .build())
                .addTo(disposables)
    }

    private fun onRenameWatchlistResult(status: RenameWatchlistStatus) {
        view?.let {
            when (status) {
                // The list is refreshed so the renamed watchlist shows up, and the selection is
                // dropped.
                RenameWatchlistStatus.SUCCESS -> {
                    selectedItems.clear()
                    it.dismissDialog()
                    it.showSuccess()
                    getWatchlistsInteractor.refresh()
                }
                // The dialog stays open so the user can choose another name.
                RenameWatchlistStatus.FAILED_NAME_ALREADY_EXISTS -> it.showNameExistsError()
                RenameWatchlistStatus.FAILED_UNKNOWN_EXCEPTION -> {
                    it.dismissDialog()
                    it.showGenericError()
                }
            }
        }
    }

    private fun observeRemoveResults() {
        manageWatchlistsInteractor.removeResults()
                .subscribeWith(
                        RequestObserver.builder<Unit>()
                                .onData({
                                    // The list reloads without the deleted watchlists.
                                    selectedItems.clear()
                                    view?.showSuccess()
                                    getWatchlistsInteractor.refresh()
                                })
                                .onError { view?.showGenericError() }
                                .build())
                .addTo(disposables)
    }

    private fun observeCreateResults(view: ManageWatchlistsView) {
        manageWatchlistsInteractor.createWatchlistResults()
                .subscribeWith(
                        RequestObserver.builder<CreateWatchlistStatus>()
                                .onData(::onCreateWatchlistResult)
                                .onError(CreateErrorHandler(view))
                                .build())
                .addTo(disposables)
    }

    private fun onCreateWatchlistResult(status: CreateWatchlistStatus) {
        view?.let {
            when (status) {
                // Both success statuses close the dialog and refresh the list, and the selection
                // is left unchanged.
                CreateWatchlistStatus.SUCCESS_CREATED,
                CreateWatchlistStatus.SUCCESS_NOT_ALL_ADDED -> {
                    it.dismissDialog()
                    getWatchlistsInteractor.refresh()
                }
                // The dialog stays open for a different name.
                CreateWatchlistStatus.FAILED_NAME_ALREADY_EXISTS ->
                    it.showNameExistsError()
                CreateWatchlistStatus.FAILED_UNKNOWN_EXCEPTION -> {
                    it.dismissDialog()
                    it.showGenericError()
                }
            }
        }
    }

    private fun observeWatchlists(view: ManageWatchlistsView) {
        getWatchlistsInteractor.observeWatchlists()
                .subscribeWith(
                        RequestObserver.builder<List<WatchlistModel>>()
                                .onData(view::showWatchlists)
                                .onLoading(::handleProgress)
                                .onError(LoadErrorHandler(view))
                                .build())
                .addTo(disposables)
    }

    /**
     * Receives the loading flag from the watchlist stream and shows or hides progress to match.
     */
    private fun handleProgress(show: Boolean) {
        view?.let {
            if (show) it.showProgress() else it.hideProgress()
        }
    }

    /**
     * Holds the view given at attach time. Its subscription is disposed on detach, so it does not
     * outlive that view.
     */
    private class CreateErrorHandler(private val view: ManageWatchlistsView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showGenericError()
            view.dismissDialog()
            Timber.e(t)
        }
    }

    /**
     * A failed list load shows the load error but leaves any dialog alone.
     */
    private class LoadErrorHandler(private val view: ManageWatchlistsView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showLoadError()
            Timber.e(t)
        }
    }
}
