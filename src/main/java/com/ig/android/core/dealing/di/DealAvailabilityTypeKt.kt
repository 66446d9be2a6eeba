/*
 * Extension operators that turn a stream of DealAvailability into DealAvailabilityType, one for
 * orders and one for positions. Both map OK to OK and differ only in the no-longer-exists value.
 */
@file:JvmName("DealAvailabilityTypeKt")

package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.trade.DealAvailability

import io.reactivex.Observable

fun Observable<DealAvailability>.toOrderDealAvailabilityType():
        Observable<DealAvailabilityType> = map {
    // The when has no else branch, so adding a DealAvailability constant breaks compilation here.
    when (it) {
        DealAvailability.OK -> DealAvailabilityType.OK
        DealAvailability.DEAL_NO_LONGER_EXIST -> DealAvailabilityType.ORDER_NO_LONGER_EXISTS
    }
}


fun Observable<DealAvailability>.toPositionDealAvailabilityType():
        Observable<DealAvailabilityType> = map {
    when (it) {
        DealAvailability.OK -> DealAvailabilityType.OK
        DealAvailability.DEAL_NO_LONGER_EXIST -> DealAvailabilityType.POSITION_NO_LONGER_EXISTS
    }
}
