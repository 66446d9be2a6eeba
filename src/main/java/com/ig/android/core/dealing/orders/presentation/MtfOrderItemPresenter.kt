/*
 * Fills an order row from its live order-details stream. Each emission recomputes every field and
 * pushes it to the view: direction and size, open level, current level, and an order-type label.
 * Numbers are trimmed of trailing zeros. The subscription lives in the caller's
 * CompositeDisposable until unbind clears it. No duplicate filtering is applied, so every emission
 * redraws the whole row.
 */
package com.ig.android.core.dealing.orders.presentation

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.base.withoutTrailingZeros
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.mtf.isMarketClosed
import com.ig.android.core.dealing.orders.toStringId
import com.ig.android.core.dealing.trade.orders.MtfTimeInForce
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MtfOrderItemPresenter @Inject constructor(private val stringResolver: StringResolver) {

    fun bind(view: MtfOrderItemView, orderListItem: OrderListItem.Mtf, viewDisposable: CompositeDisposable) {
        orderListItem.orderDetailsStream
            .subscribe {
                // Computed once per emission and passed to each setter, so all fields style
                // themselves from the same market state.
                val marketClosed = it.marketStatus.isMarketClosed()
                view.setMarketClosed(marketClosed)
                view.setDirectionAndSize(it.direction, it.orderRates.size.toStringWithoutTrailingZeros(), marketClosed)
                view.setOpenLevel(it.orderRates.levelFormatted.withoutTrailingZeros(), marketClosed)
                view.setCurrentLevel(it.currentLevel.displayValue, marketClosed)
                val timeInForceString = resolveTimeInForce(it.orderRates.timeInForce)
                val orderTypeString = stringResolver.getString(it.orderRates.orderType.toStringId())
                // An empty time-in-force gives the order type alone. Otherwise both are joined,
                // for example "<type> - <time in force>".
                view.setOrderType(
                    if (timeInForceString.isEmpty())
                        orderTypeString
                    else "$orderTypeString - $timeInForceString",
                    marketClosed
                )
            }
            .addTo(viewDisposable)
    }

    /**
     * Only TillCancelled and ForDay get a label. Any other value yields an empty string, which
     * drops the suffix.
     */
    private fun resolveTimeInForce(force: MtfTimeInForce) = when (force) {
        MtfTimeInForce.TillCancelled -> stringResolver.getString(R.string.orders_good_till_cancelled_short)
        MtfTimeInForce.ForDay -> stringResolver.getString(R.string.dma_time_in_force_day)
        else -> ""
    }

    fun unbind(viewDisposable: CompositeDisposable) {
        viewDisposable.clear()
    }

}
