/*
 * Declares the sources of open positions for share dealing, MTF and OTC accounts, in two forms:
 * Flowable streams of deal updates for live changes, and one-shot Single loads of list items.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.streaming.DealUpdate
import io.reactivex.Flowable
import io.reactivex.Single

interface PositionsListProvider {
    fun observeShareDealingUpdates(): Flowable<DealUpdate<PositionData.ShareDealing>>
    fun observeMtfUpdates(): Flowable<DealUpdate<PositionData.Mtf>>
    /**
     * OTC updates arrive as one list type, while the loads below split OTC positions into
     * individual and aggregated items.
     */
    fun observeOtcListUpdates(): Flowable<DealUpdate<PositionData.Otc.List>>

    fun loadShareDealingPositions(): Single<List<PositionListItem.ShareDealing>>
    fun loadIndividualOtcPositions(): Single<List<PositionListItem.Otc.Individual>>
    fun loadAggregatedOtcPositions(): Single<List<PositionListItem.Otc.Aggregated>>
    fun loadMtfPositions(): Single<List<PositionListItem.Mtf>>
}
