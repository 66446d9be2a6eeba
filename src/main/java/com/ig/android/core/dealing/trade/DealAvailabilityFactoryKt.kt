package com.ig.android.core.dealing.trade

import io.reactivex.Observable

/**
 * Combines multiple Observables into a single one which emits the first non [DealAvailability.OK] value among the
 * latest values, or OK if all observables emitted OK. It completes only if all upstreams complete.
 */
internal fun combineFirstError(vararg validationStatus: Observable<DealAvailability>): Observable<DealAvailability> {
  // combineLatest emits nothing until every source has emitted once; an empty vararg gives a
  // stream that completes at once.
  return Observable.combineLatest(validationStatus, FirstNonOkCombiner)
}
