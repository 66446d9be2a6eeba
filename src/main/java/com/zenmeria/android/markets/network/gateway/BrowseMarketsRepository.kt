/*
 * Loads one category's navigation node. It waits for the first account info, then calls the browse
 * API and maps the child categories and markets into a BrowseMarkets model.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.di.MarketsListScope
import com.zenmeria.android.markets.network.mappers.MarketListItemResponsesMapper
import com.zenmeria.android.markets.network.responses.BrowseMarkets

import io.reactivex.Single

import javax.inject.Inject

@MarketsListScope
class BrowseMarketsRepository @Inject constructor(
        private val browseMarketsApi: BrowseMarketsApi,
        private val categoryMapper: CategoryHierarchyResponseToModelMapper,
        private val marketMapper: MarketListItemResponsesMapper,
        private val marketsAccountInfoProvider: MarketsAccountInfoProvider
) {
    fun browse(categoryId:String): Single<BrowseMarkets> {
        // The account value itself is unused. firstOrError only holds the request back until an
        // account is known, and the Single fails if that stream completes without emitting.
        return marketsAccountInfoProvider.observeAccountInfo()
                .firstOrError()
                .flatMap {
                    browseMarketsApi.getNavigation(categoryId).map { marketsResponse ->
                        val categories = marketsResponse.categories?.map { categoryMapper.map(it) } ?: listOf()
                        val markets = marketsResponse.markets?.map { marketMapper.fromResponse(it) } ?: listOf()
                        BrowseMarkets(categories, markets)
                    }
                }
    }
}
