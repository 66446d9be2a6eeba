/*
 * Copies only the id and name of a category response into a MarketCategory, applying no checks or
 * defaults.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.network.responses.MarketCategory
import com.zenmeria.android.markets.network.responses.MarketCategoryResponse

import javax.inject.Inject

class CategoryHierarchyResponseToModelMapper @Inject constructor() {

    fun map(marketCategoryResponse: MarketCategoryResponse): MarketCategory {
        return MarketCategory(marketCategoryResponse.id, marketCategoryResponse.name)
    }

}
