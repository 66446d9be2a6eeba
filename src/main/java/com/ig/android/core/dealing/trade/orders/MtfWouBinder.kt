/*
 * Keeps a live list of MTF orders for one market. Each initial data emission seeds the list with
 * its orders, and account-wide order updates are then folded in: additions are kept only for that
 * market's epic, and deletions remove orders by deal id.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.StreamRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class MtfWouBinder(
  private val account: Account,
  private val streamRepository: StreamRepository
) {
  /**
   * Builds the scan reducer for one epic. Additions are filtered by epic, but deletions match on
   * deal id alone, whatever the epic.
   */
  private fun buildUpdateReducer(orderEpic: String): (List<OrderData.Mtf>, DealUpdate<OrderData.Mtf>) -> List<OrderData.Mtf> {
    return { allOrders, update ->
      when (update) {
        is DealUpdate.Added -> allOrders.addMatchingOrderToList(orderEpic, update)
        is DealUpdate.Deleted -> allOrders.removeOrdersForEpicFromList(update.dealId)
      }
    }
  }

  private fun List<OrderData.Mtf>.addMatchingOrderToList(
    orderEpic: String,
    added: DealUpdate.Added<OrderData.Mtf>
  ): List<OrderData.Mtf> = if (orderEpic == added.epic) this + added.data else this

  /**
   * Removes every order with this deal id. If the id is not in the list, the result is an equal
   * copy, which distinctUntilChanged then drops.
   */
  private fun List<OrderData.Mtf>.removeOrdersForEpicFromList(dealId: String) =
      toMutableList().apply { this.removeAll { it.dealId == dealId } }

  /**
   * scan emits initialOrders before any update. distinctUntilChanged drops updates that leave the
   * list equal, such as additions for other epics. switchMap cancels the earlier update stream
   * when initialData emits again.
   */
  fun bindOrders(initialData: Observable<MtfMarketDealerData>): Flowable<List<OrderData.Mtf>> =
      initialData.toFlowable(BackpressureStrategy.LATEST).switchMap { data ->
        streamRepository.streamMtfOrderUpdates(account)
            .scan(data.orders, buildUpdateReducer(data.mtfMarketData.epic))
            .distinctUntilChanged()
      }
}
