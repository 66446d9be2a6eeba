/*
 * Binds one row of an order list to a live stream of order details, and the path depends on the
 * item kind: OTC orders and share dealing orders are handled here, while any other kind fails at
 * once. bindWithDisposables must run first, because every helper adds its subscriptions to the
 * CompositeDisposable it stores, and unbind clears that same container so a recycled row stops
 * receiving updates. For OTC orders, Forex accounts show contingent stop and limit child rows,
 * while other accounts show stop and limit distances. Both kinds feed subscribeDetails, which
 * writes levels, size, type and market icon. Each live emission also shows a direction arrow that
 * a short timer resets.
 */
package com.ig.android.core.dealing.orders.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.ContingentOrderInstruction
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.deal.stoplimit.formatLimit
import com.ig.android.core.dealing.deal.stoplimit.formatStop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.markets.data.toIcon
import com.ig.android.core.dealing.orders.toStringId
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.toDirectionArrow
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.ShareDealingOrderTimeInForce
import com.ig.android.core.instruments.data.Price
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The account type from accountInfoProvider picks the OTC path. currencyFormat formats reserved
 * cash for share dealing, and dateFormatProvider formats good-till-date expiries.
 */
class OrderItemPresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val currencyFormat: DecimalFormat,
    private val dateFormatProvider: DateFormatProvider
) {

    /**
     * This is replaced on every bindWithDisposables call, and the caller owns it and clears it in
     * unbind. Reading it before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDisposables: CompositeDisposable

    // region String helpers
    private fun resolveString(@StringRes stringId: Int) = stringResolver.getString(stringId)

    /**
     * The Triple holds only the fields the contingent rows use, so distinctUntilChanged redraws
     * them only when size, direction or order type changes, not on every price tick.
     */
    private object SizeDirectionTypeMapper : Function<OrderDetails.Otc.List, Triple<BigDecimal, Direction, OtcOrderType>> {
        override fun apply(order: OrderDetails.Otc.List) =
            Triple(order.orderRates.size, order.direction, order.orderRates.orderType)
    }

    /**
     * Pair equality lets distinctUntilChanged drop emissions where the type and time in force are
     * both unchanged.
     */
    private object TypeAndForceMapper : Function<OrderDetails.Otc.List, Pair<OtcOrderType, OrderTimeInForce>> {
        override fun apply(order: OrderDetails.Otc.List) =
            Pair(order.orderRates.orderType, order.orderRates.timeInForce)
    }

    private fun orderTypeLabel(type: OtcOrderType) = resolveString(type.toStringId())

    // An order that is one leg of an OCO pair shows the OCO label instead of its time in force
    private fun timeInForceLabelFor(type: OtcOrderType, force: OrderTimeInForce, orderListItem: OrderListItem.Otc) =
        if (isStopOco(type, orderListItem) || isLimitOco(type, orderListItem)) resolveString(R.string.oco) else timeInForceLabel(
            force
        )

    /**
     * The when is exhaustive over the sealed type. Date(Long) reads GoodTillDate.date as epoch
     * milliseconds, and the result is formatted with the provider's date-time pattern.
     */
    private fun timeInForceLabel(force: OrderTimeInForce): String = when (force) {
        OrderTimeInForce.GoodTillCancelled -> resolveString(R.string.orders_good_till_cancelled_short)
        is OrderTimeInForce.GoodTillDate -> dateFormatProvider.dateTime.format(Date(force.date))
    }

    /**
     * GoodForDay always maps to the same day label, whatever it carries.
     */
    private fun shareTimeInForceLabel(force: ShareDealingOrderTimeInForce) = resolveString(
        when (force) {
            ShareDealingOrderTimeInForce.GoodTillCancelled -> R.string.orders_good_till_cancelled_short
            is ShareDealingOrderTimeInForce.GoodForDay -> R.string.dma_time_in_force_day
        }
    )
    // endregion

    private data class OrderDetailsItem(
        val openLevel: String,
        val currentLevel: Price,
        val direction: Direction,
        val orderType: String?,
        val size: BigDecimal,
        val fullDMASize: BigDecimal? = null,
        val cancellation: String? = null,
        val marketDelayed: Boolean,
        @DrawableRes val icon: Int
    )

    /**
     * This sets only the static market name and period and opens no subscriptions, so it needs no
     * disposables.
     */
    fun bind(view: OrderItemView, data: OrderListItem) {
        view.showMarketName(data.displayName, data.displayPeriod)
    }

    /**
     * If the previous binding's container was not cleared through unbind, its subscriptions keep
     * writing to this view alongside the new ones.
     */
    fun bindWithDisposables(view: OrderItemView, orderListItem: OrderListItem, viewDisposables: CompositeDisposable) {
        this.viewDisposables = viewDisposables
        when (orderListItem) {
            is OrderListItem.Otc -> {
                // On Forex accounts the distance container is hidden and the contingent child rows
                // take its place.
                if (accountInfoProvider.accountType == AccountType.Forex) {
                    view.setStopAndLimitVisible(false)
                    bindOtcContingentOrders(view, orderListItem)
                } else {
                    view.setStopAndLimitVisible(true)
                    bindOtcStopLimitDistances(view, orderListItem)
                }
                // The details subscription runs for both account types, after the stop and limit
                // subscriptions have been added.
                bindOtcOrderDetails(view, orderListItem)
            }
            is OrderListItem.ShareDealing -> {
                // Hides the contingent stop and limit rows and the stop and limit container before
                // the share dealing stream emits. This keeps a recycled row from showing another
                // order's state.
                resetView(view)
                bindShareDealing(view, orderListItem)
                // Reserved cash is read once from the item's static order data, not from the
                // stream, so it changes only when the row is bound again.
                val rates = orderListItem.orderData.orderRates
                view.showReservedCash(currencyFormat.formatCurrency(rates.reservedCashCurrency, rates.reservedCash))
            }
            is OrderListItem.Mtf -> error("MtfOrderItemPresenter should be used instead")
        }
        // For delayed markets the current level is hidden and the delay time is shown instead.
        val marketDelayed = orderListItem.isMarketDelayed
        view.setCurrentLevelVisible(!marketDelayed)
        view.setMarketDelayTimeVisible(marketDelayed)
        if (marketDelayed) {
            // The delay time is shown through toString with no formatting of its own.
            view.showMarketDelayTime(orderListItem.marketDelayTime.toString())
        }
    }

    private fun resetView(view: OrderItemView) {
        view.hideContingentLimit()
        view.hideContingentStop()
        view.setStopAndLimitVisible(false)
    }

    // region Feature from orders
    private fun bindOtcOrderDetails(view: OrderItemView, orderListItem: OrderListItem.Otc) {
        // isMarketDelayed and editable are read from the item, not from the emission, so they stay
        // fixed for the life of this subscription. cancellation keeps its null default.
        orderListItem.orderDetailsStream.map(object :
            Function<OrderDetails.Otc.List, OrderDetailsItem> {
            override fun apply(order: OrderDetails.Otc.List) =
                OrderDetailsItem(
                    openLevel = order.orderRates.levelFormatted,
                    currentLevel = order.currentLevel,
                    direction = order.direction,
                    orderType = orderTypeLabel(order.orderRates.orderType),
                    size = order.orderRates.size,
                    marketDelayed = orderListItem.isMarketDelayed,
                    icon = order.marketStatus.toIcon(orderListItem.editable, withoutCall = false, isList = true)
                )
        }).let { subscribeDetails(it, view) }
        // This is a second subscription to the same stream. For OTC the cancellation line always
        // comes from the time in force or the OCO label here, because cancellation is left null.
        orderListItem.orderDetailsStream.map(TypeAndForceMapper).distinctUntilChanged()
            .subscribe(Consumer { (type, force) -> view.showCancellation(timeInForceLabelFor(type, force, orderListItem)) })
            .addTo(viewDisposables)
    }

    /**
     * Each call makes two subscriptions, one for the data and one for the arrow timer. Both go
     * into the container current at call time.
     */
    private fun subscribeDetails(
        flowable: Flowable<OrderDetailsItem>,
        view: OrderItemView
    ) {
        // The local copy keeps the subscription in this binding's container even if a later bind
        // replaces the field.
        val disposables = viewDisposables
        // The SerialDisposable is added to the container, so clearing the container also cancels a
        // pending arrow-hide timer.
        val directionHide = SerialDisposable()
        disposables.add(directionHide)
        flowable.subscribe(Consumer {
            view.showOpenLevel(it.openLevel)
            // fullDMASize is set only by the share dealing mapper, so OTC rows pass null for it.
            view.showSize(it.direction, it.size.toStringWithoutTrailingZeros(), it.fullDMASize?.toStringWithoutTrailingZeros())
            // Only share dealing sets cancellation. OTC leaves it null, so this call does not
            // overwrite the cancellation set from the OTC time in force.
            it.cancellation?.let { cancellation -> view.showCancellation(cancellation) }
            it.orderType?.let { orderType -> view.showOrderType(orderType) }
            if (!it.marketDelayed) {
                view.showCurrentLevel(it.currentLevel.displayValue)
                view.setDirectionIcon(it.currentLevel.direction.toDirectionArrow())
                // Each emission while the market is live starts a timer that replaces and
                // disposes the previous one, so at most one timer is pending for this row.
                directionHide.set(scheduleDirectionHide(view))
            }
            // The market status icon is updated on every emission, including for delayed markets.
            view.setMarketStatusIcon(it.icon)
        }).addTo(disposables)
    }

    /**
     * This ignores the tick value and only resets the arrow to the no-direction icon.
     */
    private class HideDirectionConsumer(private val view: OrderItemView) : Consumer<Long> {
        override fun accept(l: Long) { view.setDirectionIcon(R.drawable.ic_no_direction) }
    }

    /**
     * Observable.timer fires on RxJava's computation scheduler, and observeOn moves delivery to
     * IgAndroidSchedulers.scheduler before the view is touched. For example, with emissions at 0
     * ms and 200 ms, the first timer is disposed at 200 ms and the arrow is reset at 500 ms.
     */
    private fun scheduleDirectionHide(view: OrderItemView): Disposable =
        Observable.timer(DIRECTION_ICON_SHOW_TIME, TimeUnit.MILLISECONDS)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe(HideDirectionConsumer(view))
    // endregion

    // region Feature from stop limit dists
    private object StopLimitDistanceMapper : Function<OrderDetails.Otc.List, Pair<Stop.Distance?, Limit.Distance?>> {
        // Either distance may be null, and it is passed on as null rather than filtered out.
        override fun apply(order: OrderDetails.Otc.List) = Pair(order.orderRates.stopDistance, order.orderRates.limitDistance)
    }

    private class StopLimitDistanceConsumer(private val view: OrderItemView) :
        Consumer<Pair<Stop.Distance?, Limit.Distance?>> {
        /**
         * formatStop and formatLimit are called on nullable receivers, so missing distances are
         * still formatted and shown, not skipped.
         */
        override fun accept(pair: Pair<Stop.Distance?, Limit.Distance?>) {
            val (stopDistance, limitDistance) = pair
            view.showStop(stopDistance.formatStop())
            view.showLimit(limitDistance.formatLimit())
        }
    }

    /**
     * Because of distinctUntilChanged on the distance pair, price-only updates do not redraw the
     * stop and limit.
     */
    private fun bindOtcStopLimitDistances(view: OrderItemView, orderListItem: OrderListItem.Otc) {
        orderListItem.orderDetailsStream
            .map(StopLimitDistanceMapper)
            .distinctUntilChanged()
            .subscribe(StopLimitDistanceConsumer(view))
            .addTo(viewDisposables)
    }

    // endregion

    // region Feature from contingent orders
    private fun isStopOco(type: OtcOrderType, orderListItem: OrderListItem.Otc) =
        type == OtcOrderType.STOP && orderListItem.orderData.contingentLimitOrder == null &&
            orderListItem.orderData.contingentStopOrder?.instruction == ContingentOrderInstruction.OCO

    /**
     * This is the limit version of isStopOco. For example, a LIMIT order whose contingent limit is
     * OCO but which also has a contingent stop gives false, so its time in force label is shown
     * instead of the OCO label.
     */
    private fun isLimitOco(type: OtcOrderType, orderListItem: OrderListItem.Otc) =
        type == OtcOrderType.LIMIT && orderListItem.orderData.contingentStopOrder == null &&
            orderListItem.orderData.contingentLimitOrder?.instruction == ContingentOrderInstruction.OCO

    /**
     * Only the stop OCO case highlights the row. Contingent levels and instructions are read from
     * the item's static order data, while size, direction and type come from the stream. Any
     * instruction other than IF_THEN gets the OCO label.
     */
    private fun bindOtcContingentOrders(view: OrderItemView, orderListItem: OrderListItem.Otc) {
        orderListItem.orderDetailsStream
            .map(SizeDirectionTypeMapper)
            .distinctUntilChanged()
            .subscribe(Consumer { (size, direction, type) ->
                view.setHighlighted(isStopOco(type, orderListItem))
                // When this order is the stop leg of an OCO pair, the stop line is suppressed and
                // the stop child row is hidden, the same as when there is no contingent stop.
                orderListItem.orderData.contingentStopOrder
                    ?.takeIf { !isStopOco(type, orderListItem) }
                    ?.let { stopOrder ->
                        view.showContingentStop(
                            size.toStringWithoutTrailingZeros(),
                            direction,
                            stopOrder.level,
                            resolveString(
                                if (stopOrder.instruction == ContingentOrderInstruction.IF_THEN)
                                    R.string.if_then_stop
                                else
                                    R.string.oco_stop
                            ))
                    } ?: view.hideContingentStop()

                // The same rule for the limit leg: if it is suppressed or absent, the limit child row
                // is hidden.
                orderListItem.orderData.contingentLimitOrder
                    ?.takeIf { !isLimitOco(type, orderListItem) }
                    ?.let { limitOrder ->
                        view.showContingentLimit(
                            size.toStringWithoutTrailingZeros(),
                            direction,
                            limitOrder.level,
                            resolveString(
                                if (limitOrder.instruction == ContingentOrderInstruction.IF_THEN)
                                    R.string.if_then_limit
                                else
                                    R.string.oco_limit
                            ))
                    } ?: view.hideContingentLimit()
            })
            .addTo(viewDisposables)
    }
    // endregion

    // region Feature from DMA orders
    private fun bindShareDealing(view: OrderItemView, orderListItem: OrderListItem.ShareDealing) {
        // This mirrors the OTC mapper, except that the icon is built with withoutCall = true, the
        // cancellation comes from the share time in force, and fullDMASize is read from the item's
        // static DMA data.
        orderListItem.orderDetailsStream.map(object :
            Function<OrderDetails.ShareDealing, OrderDetailsItem> {
            override fun apply(order: OrderDetails.ShareDealing) =
                OrderDetailsItem(
                    openLevel = order.orderRates.levelFormatted,
                    currentLevel = order.currentLevel,
                    direction = order.direction,
                    cancellation = shareTimeInForceLabel(order.orderRates.timeInForce),
                    orderType = resolveString(order.orderRates.orderType.toStringId()),
                    size = order.orderRates.size,
                    fullDMASize = orderListItem.orderData.dma.fullDMASize,
                    marketDelayed = orderListItem.isMarketDelayed,
                    icon = order.marketStatus.toIcon(orderListItem.editable, withoutCall = true, isList = true)
                )
        }).let { subscribeDetails(it, view) }
    }
    // endregion

    fun unbind(view: OrderItemView, viewDisposables: CompositeDisposable) {
        // Only the Forex OTC path ever sets the highlight, so it is reset here to keep a recycled
        // row from carrying it into another order type.
        view.setHighlighted(false)
        // clear disposes every subscription, including the arrow timers, but leaves the container
        // usable for the next bind. dispose would make it drop later additions.
        viewDisposables.clear()
    }

    private companion object {
        /**
         * This is how long, in milliseconds, the direction arrow stays visible after a live
         * emission before it is reset.
         */
        private const val DIRECTION_ICON_SHOW_TIME = 300L
    }
}
