/*
 * Loads markets through the API and maps each entry to a LivePriceItemModel, dropping entries
 * without an instrument name first.
 */
package com.zenmeria.android.markets.liveprices

import com.zenmeria.android.markets.network.mappers.LivePricesListItemResponseMapper
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import io.reactivex.Single
import javax.inject.Inject

class LivePricesMarketListRepository @Inject constructor(
    private val api: LivePricesMarketListApi,
    private val mapper: LivePricesListItemResponseMapper
) {
    fun loadMarkets(
        applicationType: String,
        locale: String,
        siteId: String
    ): Single<List<LivePriceItemModel>> {
        // An empty response, or one whose entries all have null or empty names, gives an empty
        // list.
        return api.markets(applicationType, locale, siteId)
            .map { response ->
                response.markets
                    .filter { it.instrumentName.isNullOrEmpty().not() }
                    .map { mapper.toLivePriceItem(it) }
            }
    }
}
