/*
 * Searches markets by term once the first account info is available. It maps each result with the
 * shared list item mapper.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.di.FindMarketsScope
import com.zenmeria.android.markets.network.mappers.MarketListItemResponsesMapper
import com.zenmeria.android.markets.network.models.MarketListItemModel

import io.reactivex.Single

import javax.inject.Inject

@FindMarketsScope
class FindMarketsRepository @Inject constructor(
        private val api: FindMarketsApi,
        private val accountProvider: MarketsAccountInfoProvider,
        private val mapper: MarketListItemResponsesMapper
) {

    fun search(query: String): Single<List<MarketListItemModel>> =
            accountProvider.observeAccountInfo()
                    .firstOrError()
                    .flatMap {
                        api.search(query).map { response ->
                            response.markets.map(mapper::fromResponse)
                        }
                    }
}
