/*
 * Picks the position list type to show for the current account.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import io.reactivex.Observable
import javax.inject.Inject

class PositionListTypeProvider @Inject constructor(
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val aggregationModeStore: AggregationModeStore
) {
    fun observePositionListType(): Observable<out PositionListType> {
        // MTF, stockbroking and forex accounts get a fixed type, emitted once. Every other account
        // type follows whatever the aggregation mode store emits.
        return when (val accountType = accountInfoProvider.accountType) {
            AccountType.Mtf -> Observable.just(PositionListType.Mtf)

            is AccountType.Stockbroking -> Observable.just(PositionListType.ShareDealing)

            AccountType.Forex -> Observable.just(PositionListType.Otc.Aggregate)

            else -> aggregationModeStore.observeMode()
        }
    }
}
