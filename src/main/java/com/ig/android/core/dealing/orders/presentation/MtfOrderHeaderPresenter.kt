/*
 * Drives the closed-market styling of a header row. bind maps each order-details emission to a
 * closed flag and sends it to the view, and it keeps the subscription in the caller's
 * CompositeDisposable. unbind clears that container, so no updates reach the view until bind runs
 * again.
 */
package com.ig.android.core.dealing.orders.presentation

import com.ig.android.core.dealing.deal.mtf.isMarketClosed
import com.ig.android.core.dealing.orders.presentation.OrderItem.OrderItemHeader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MtfOrderHeaderPresenter @Inject constructor() {

    fun bind(view: MtfOrderHeaderView, orderItemHeader: OrderItemHeader, viewDisposable: CompositeDisposable) {
        orderItemHeader.orderDetailsStream
            .map { it.marketStatus.isMarketClosed() }
            .distinctUntilChanged()
            .subscribe(MarketClosedConsumer(view))
            .addTo(viewDisposable)
    }

    fun unbind(viewDisposable: CompositeDisposable) {
        viewDisposable.clear()
    }

    private class MarketClosedConsumer(private val view: MtfOrderHeaderView) : Consumer<Boolean> {
        override fun accept(marketClosed: Boolean) {
            view.setMarketClosed(marketClosed)
        }
    }

}
