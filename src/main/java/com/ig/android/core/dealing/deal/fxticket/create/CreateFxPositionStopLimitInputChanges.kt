/*
 * Gates stop/limit input behind a toggle: while on, the receiver's emissions pass through; when
 * off, a single StopLimitData with both inputs null is emitted.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData

import io.reactivex.Observable

fun Observable<StopLimitData>.mapToStopLimitChanges(
    riskManagementEnabledChanges: Observable<Boolean>
): Observable<StopLimitData> {
  return riskManagementEnabledChanges
      .switchMap {
        when (it) {
          true -> this
          else -> Observable.just(StopLimitData(stopInput = null, limitInput = null))
        }
      }
}
