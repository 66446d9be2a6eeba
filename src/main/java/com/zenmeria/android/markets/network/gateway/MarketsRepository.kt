/*
 * Loads markets for an Id. Watchlist ids go to the watchlist API and category ids to the reference
 * instruments repository. Each result is then mapped to list items by the matching mapper method.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.network.mappers.MarketListItemResponsesMapper
import com.zenmeria.android.markets.network.models.Id
import com.zenmeria.android.markets.network.models.MarketListItemModel

import io.reactivex.Single

import javax.inject.Inject

class MarketsRepository @Inject constructor(
        private val referenceInstrumentsRepository: ReferenceInstrumentsRepository,
        private val watchlistApi: WatchlistApi,
        private val itemMapper: MarketListItemResponsesMapper) {

    /**
     * This when is an expression with no else branch, so a new Id subtype will not compile until
     * it gets its own branch here.
     */
    fun loadMarkets(id: Id): Single<List<MarketListItemModel>> = when(id) {
        is Id.WatchlistId -> watchlistApi
                .getWatchlistMarkets(id.value)
                .map { it.map(itemMapper::fromWatchlistResponse) }
        is Id.CategoryId -> referenceInstrumentsRepository
                .loadInstruments(id.value)
                .map { it.map(itemMapper::fromReferenceInstrument) }
    }

}
