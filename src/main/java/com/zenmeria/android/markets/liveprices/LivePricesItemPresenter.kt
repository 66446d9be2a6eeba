/*
 * Drives one live-price row. bind puts the name on the view and subscribes to the item's rates,
 * and each emission sends bid, offer, net change and update time to the view. unbind disposes that
 * subscription and drops the item and view. A click reads the bound item's epic and asks the view
 * for its activity to open the chart.
 */
package com.zenmeria.android.markets.liveprices

import com.ig.android.core.commons.RxUtils
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import com.zenmeria.android.markets.presentation.MarketsNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Shows one market's streaming prices before login; a tap opens the market's chart, which needs
 * no account.
 */
class LivePricesItemPresenter @Inject constructor(private val navigator: MarketsNavigator) {

    private var item: LivePriceItemModel? = null
    private var view: LivePricesItemView? = null
    /**
     * Starts as an already disposed Disposable rather than null, so the field holds a value before
     * the first bind.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun bind(view: LivePricesItemView, item: LivePriceItemModel) {
        this.view = view
        this.item = item
        view.setName(item.instrumentName)
        // The callback uses the view passed in, not the field, so it keeps writing to that view
        // until unbind disposes the subscription.
        subscription = item.rates.subscribe { rates ->
            view.setPrices(rates.prices.bid.displayValue, rates.prices.offer.displayValue)
            view.setNetChange(rates.statistics.netChange)
            view.setUpdateTime(rates.statistics.updateTime)
        }
    }

    fun unbind() {
        subscription = RxUtils.disposeSafely(subscription)
        item = null
        view = null
    }

    fun onItemClicked() {
        // Before bind or after unbind the item is null, so a click then does nothing.
        val market = item ?: return
        view?.runWithActivity { navigator.openAnonymousChart(it, market.epic) }
    }
}
