/*
 * Receives what BrowseMarketsPresenter produces: a title or the default title, subcategories or
 * markets, progress and error states, and a chosen category passed through showCategory.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.responses.MarketCategory

interface BrowseMarketsView {

    fun showCategory(marketCategory: MarketCategory)

    fun showTitle(title: String)

    fun showMarkets(markets: List<MarketListItemModel>)

    fun showError()

    fun showDefaultTitle()

    fun setProgressVisible(visible: Boolean)

    fun hideError()

    fun showCategories(categoryData: List<MarketCategory>)
}
