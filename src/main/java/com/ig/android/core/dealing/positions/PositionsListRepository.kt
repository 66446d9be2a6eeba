/*
 * Loads positions for each account family as one-shot lists, where each entry pairs a position
 * with its market data. MTF entries use their own combined type.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.PositionData

import io.reactivex.Single

interface PositionsListRepository {
    fun fetchShareDealing(): Single<List<MarketDataWithPositionData<PositionData.ShareDealing>>>

    fun fetchOtc(): Single<List<MarketDataWithPositionData<PositionData.Otc.List>>>

    fun fetchMtf(): Single<List<MtfMarketDataWithPositionData>>
}
