/*
 * Collects the IDs of positions and orders that the streaming providers report as deleted into a
 * set that is passed to the view on each render. attach sets the view, restores any saved IDs and
 * then subscribes. The provider stream is chosen from the account type on each call, and only
 * DealUpdate.Deleted items are kept. saveState writes the set out as a list so it survives
 * recreation, and dispose ends the subscription.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import android.os.Parcelable
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.PersistentState
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.trade.OrdersListProvider
import com.ig.android.core.dealing.trade.PositionsListProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject

class FullscreenDealingChartPresenter @Inject constructor(
  private val positionsListProvider: PositionsListProvider,
  private val ordersListProvider: OrdersListProvider,
  private val accountInfoProvider: DealingAccountInfoProvider
) {

  private var view: FullscreenDealingChartView? = null
  private val disposables = CompositeDisposable()
  /**
   * A HashSet, so an ID reported more than once, or by both streams, is stored once. The
   * subscriber reads this field on each emission, so it still adds to the set after attach
   * replaces it.
   */
  private var deletedDealIds = HashSet<String>()

  fun dispose() {
    disposables.dispose()
  }

  fun saveState(state: PersistentState<State>) {
    state.setState(State(deletedDealIds.toList()))
  }

  fun attach(view: FullscreenDealingChartView, state: PersistentState<State>) {
    this.view = view
    // A null saved state keeps the current set. A saved list such as ["A", "A", "B"] becomes the
    // set {A, B}.
    state.getState()?.let { deletedDealIds = State::deletedDealIds.get(it).toHashSet() }
    subscribeToDeletions()
  }

  fun render() {
    view?.showDeletedDealIds(deletedDealIds)
  }

  private fun deletedOrderDealIds(): Flowable<String> {
    val accountType = accountInfoProvider.accountType
    return when {
      // Options accounts get a stream that never emits, so only position deletions reach the set.
      accountType == AccountType.Options -> Flowable.never<DealUpdate.Deleted>()
      accountType == AccountType.Mtf -> ordersListProvider.getMtfOrderUpdates()
      accountType is AccountType.Stockbroking -> ordersListProvider.getShareDealingUpdates()
      else -> ordersListProvider.getOtcOrderUpdates()
    }
        .ofType(DealUpdate.Deleted::class.java)
        .map { it.dealId }
  }

  private fun deletedPositions(): Flowable<String> {
    val accountType = accountInfoProvider.accountType
    return when {
      accountType == AccountType.Mtf -> positionsListProvider.observeMtfUpdates()
      accountType is AccountType.Stockbroking -> positionsListProvider.observeShareDealingUpdates()
      else -> positionsListProvider.observeOtcListUpdates()
    }
        .ofType(DealUpdate.Deleted::class.java)
        .map { it.dealId }
  }

  private fun subscribeToDeletions() {
    // New IDs reach the view only when render is next called, because this subscriber only updates
    // the set.
    Flowable.merge(deletedPositions(), deletedOrderDealIds())
        .subscribe { deletedDealIds.add(it) }
        .addTo(disposables)
  }

  @Parcelize
  data class State(val deletedDealIds: List<String>) : Parcelable
}
