/*
 * Turns deal requests, streamed deal updates and position details into availability streams. Each
 * source maps to OK or DEAL_NO_LONGER_EXIST, combineFirstError reports any non-OK latest value,
 * and replay(1).refCount() shares one upstream and gives late subscribers the last status.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.Flowable
import io.reactivex.Observable

internal class DealAvailabilityFactory {

  private fun availabilityFromRequest(dealRequest: Observable<out Optional<*>>) = dealRequest.map(EmptyOptionalMapper)

  /**
   * Only this deal's deletions pass; the OK seed lets combineLatest emit before any deletion
   * arrives.
   */
  private fun availabilityFromUpdates(dealId: String, dealUpdates: Flowable<out DealUpdate<*>>) = dealUpdates.filter(DeletedDealPredicate(dealId))
      .map(DeletedUpdateMapper)
      .toObservable()
      .startWith(DealAvailability.OK)

  internal fun positionAvailability(positionUpdates: Flowable<AggregationBucket.Detail>): Observable<DealAvailability> {
    val updatesStatus = positionUpdates.map(DetailAvailabilityMapper)
        .startWith(DealAvailability.OK)
        .toObservable()

    return combineFirstError(updatesStatus)
        .replay(1)
        .refCount()
  }

  internal fun dealAvailability(dealId: String, dealRequest: Observable<out Optional<*>>, dealUpdates: Flowable<out DealUpdate<*>>): Observable<DealAvailability> {
    // This source has no seed, so dealAvailability emits nothing until dealRequest emits.
    val requestAvailability = availabilityFromRequest(dealRequest)
    val updates = availabilityFromUpdates(dealId, dealUpdates)

    return combineFirstError(requestAvailability, updates)
        .replay(1)
        .refCount()
  }
}
