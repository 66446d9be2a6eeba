/*
 * Turns a stream of MTF position and order exposure into display strings for an attached
 * MtfPositionInfoView. attach stores the view, shows em-dash placeholders and subscribes to
 * exposure. Each exposure emission then writes the position count and the buy and sell working
 * order totals. detach clears the view and disposes the subscription. Calls should alternate,
 * because each attach adds a new subscription and only detach removes them.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.info

import com.ig.android.core.base.orZero
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.toLocalizedString
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject

class MtfPositionInfoPresenter @Inject constructor(
    private val exposure: Flowable<MtfPositionOrderExposure>,
    private val stringResolver: StringResolver
) {

    private var view: MtfPositionInfoView? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun detach() {
        view = null
        disposables.clear()
    }

    fun attach(view: MtfPositionInfoView) {
        this.view = view
        showWorkingOrders("\u2014", "\u2014")
        view.setCurrentPositions("\u2014")

        subscribeExposure()
    }

    /**
     * Adds up the size of each order's orderRates, starting from zero, so an empty list gives 0.
     * BigDecimal addition keeps the larger scale, so 1.50 and 2 give 3.50.
     */
    private fun List<OrderData.Mtf>.sumSizes(): BigDecimal {
        return this
            .fold(BigDecimal.ZERO) { acc, orderRates -> acc + orderRates.orderRates.size }
    }

    private fun List<OrderData.Mtf>.sumSizeByDirection(direction: Direction): String {
        return this
            .filter { it.direction == direction }
            .sumSizes()
            .toString()
    }

    private fun showWorkingOrders(buySize: String, sellSize: String) {
        // The text reads as the localized BUY label and size, a slash, then the SELL label and
        // size. For example, sizes 3.5 and 0 give "<buy> 3.5 / <sell> 0". Nothing happens while no
        // view is attached.
        view?.setWorkingOrder(
            "${DealDirection.BUY.toLocalizedString(stringResolver)} $buySize" +
                " / ${DealDirection.SELL.toLocalizedString(stringResolver)} $sellSize"
        )
    }

    private fun subscribeExposure() {
        exposure.subscribe { exposure ->
            view?.let {
                exposure.positionRates.orNull()?.size.orZero()
                    .toStringWithoutTrailingZeros()
                    .let { value -> it.setCurrentPositions(value) }
            }
            showWorkingOrders(
                exposure.orders.sumSizeByDirection(Direction.BUY),
                exposure.orders.sumSizeByDirection(Direction.SELL)
            )
        }.addTo(disposables)
    }
}
