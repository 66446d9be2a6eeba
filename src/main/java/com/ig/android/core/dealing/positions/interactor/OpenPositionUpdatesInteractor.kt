/*
 * Merges deal updates for the currently selected position list type into one stream. Each time a
 * new type is emitted, the updates for the previous type are dropped and updates from the matching
 * provider stream are forwarded.
 */
package com.ig.android.core.dealing.positions.interactor

import com.ig.android.core.dealing.positions.PositionListType
import com.ig.android.core.dealing.positions.PositionListTypeProvider
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.trade.PositionsListProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class OpenPositionUpdatesInteractor @Inject constructor(
    private val positionListTypeProvider: PositionListTypeProvider,
    private val positionsListProvider: PositionsListProvider
) {
    fun observeUpdates(): Flowable<out DealUpdate<*>> =
        positionListTypeProvider.observePositionListType()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { type ->
                when (type) {
                    is PositionListType.Otc -> positionsListProvider.observeOtcListUpdates()
                    PositionListType.ShareDealing -> positionsListProvider.observeShareDealingUpdates()
                    PositionListType.Mtf -> positionsListProvider.observeMtfUpdates()
                }
            }
}
