/*
 * Builds market row holders by inflating the market_item layout into the parent and passing along
 * both presenter providers. Each holder then draws its presenters from these providers in its
 * constructor.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.view.ViewGroup
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.markets.R
import javax.inject.Inject
import javax.inject.Provider

class MarketItemViewHolderProvider @Inject constructor(
    private val marketItemPresenterProvider: Provider<MarketItemPresenter>,
    private val marketItemPopUpMenuPresenterProvider: Provider<MarketItemPopUpMenuPresenter>
) : ItemViewHolderProvider {

    override fun createViewHolder(parentView: ViewGroup): MarketItemViewHolder = MarketItemViewHolder(
        view = parentView.inflate(R.layout.market_item),
        marketItemPresenterProvider = marketItemPresenterProvider,
        marketItemPopUpMenuPresenterProvider = marketItemPopUpMenuPresenterProvider
    )

}
