/*
 * Loads a watchlist's markets, keeps their epic order and the current selection, and sends edits
 * to ManageWatchlistsInteractor. attach must be called first: it stores the view and the watchlist
 * id, subscribes to edit results and starts loading, and both subscriptions stay in disposables
 * until dispose. A reorder saves the new list, and save removes the selected epics from the last
 * loaded list. A successful edit result refreshes the items, which come back through
 * onMarketsArrived.
 */
package com.zenmeria.android.markets.watchlist.edit

import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.network.interactors.WatchlistItemsInteractor
import com.zenmeria.android.markets.network.models.Id
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.watchlist.manage.ManageWatchlistsInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EditWatchlistPresenter @Inject constructor(
        private val connectionObserver: NetworkConnectionObserver,
        private val manageWatchlistsInteractor: ManageWatchlistsInteractor,
        private val watchlistItemsInteractor: WatchlistItemsInteractor
) {
  /**
   * Set in attach; saveEpics before attach throws.
   */
  private lateinit var watchlistId: Id
  private var view: EditWatchlistView? = null
  /**
   * Set only in onMarketsArrived, so save works from the last loaded order, not from a reorder
   * that has not been reloaded yet.
   */
  private var epics: List<String> = listOf()
  private var selectedEpics: Set<String> = setOf()
  private val disposables = CompositeDisposable()

  private fun loadMarkets(id: Id) {
    watchlistItemsInteractor.observeItems(id)
            .subscribeWith(RequestObserver.builder<List<MarketListItemModel>>()
                    .onData(::onMarketsArrived)
                    .onError { view?.showLoadError() }
                    .build())
            .addTo(disposables)
  }

  /**
   * The callbacks capture this view directly rather than the nullable field, so they keep reaching
   * it until disposed.
   */
  private fun subscribeToWatchlistUpdates(view: EditWatchlistView) {
    manageWatchlistsInteractor.editResults()
            .subscribeWith(RequestObserver.builder<Unit>()
                    .onData {
                        view.hideSelectionActions()
                        view.hideProgress()
                        view.showSaveSuccess()
                        watchlistItemsInteractor.refresh()
                    }
                    .onError { view.showSaveFailure() }
                    .build())
            .addTo(disposables)
  }

  private fun onMarketsArrived(markets: List<MarketListItemModel>) {
    view?.apply {
      // An empty list closes the screen instead of showing it.
      if (markets.isEmpty()) {
        close()
      } else {
        epics = markets.map { it.epic }
        showMarkets(markets)
      }
    }
  }

  /**
   * Returns whether the edit was sent; its outcome arrives later through editResults.
   */
  private fun saveEpics(epics: List<String>): Boolean {
    if (connectionObserver.isConnected()) {
      manageWatchlistsInteractor.editWatchlistEpics(watchlistId, epics)
      return true
    } else {
      view?.showNoConnection()
      return false
    }
  }

  fun dispose() {
    // A disposed CompositeDisposable disposes anything added later at once, so this presenter
    // cannot be attached again.
    disposables.dispose()
    view = null
  }

  fun attach(view: EditWatchlistView, watchlist: WatchlistModel) {
    this.view = view
    watchlistId = watchlist.id
    view.showTitle(watchlist.name)
    subscribeToWatchlistUpdates(view)
    loadMarkets(watchlistId)
  }

  fun onReorder(reorderedList: List<String>, fromPosition: Int, toPosition: Int) {
    if (!saveEpics(reorderedList)) {
      view?.notifyItemMoved(fromPosition, toPosition)
    }
  }

  fun setSelectedEpics(selectedEpics: Set<String>) {
    this.selectedEpics = selectedEpics
    view?.apply {
      if (selectedEpics.isEmpty()) hideSelectionActions()
      else showSelectionActions()
    }
  }

  fun save() {
    // Keeps the loaded order: epics [A,B,C] with {B} selected sends [A,C].
    saveEpics(epics - selectedEpics)
  }

  fun onCancelRequested() {
    // Only hides progress; no subscription or request is cancelled.
    view?.hideProgress()
  }
}
