/*
 * Builds the dealing surface for one OTC order: market dealing is forwarded to marketDealer, while
 * the edit ticket, delete ticket and details stream are driven from orderData. Each orderData
 * emission pairs a market detail with the order detail. orderRatesStream turns that pair into live
 * order rates, and both orderDetails and the edit ticket consume it, so they share one upstream
 * rate subscription.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.interactors.TicketFactory
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.DealStreamsProvider
import com.ig.android.core.dealing.trade.positions.MarketDealer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

// Delegates the market dealing to marketDealer and adds the edit and delete
// tickets and the details stream of a single OTC order.
internal class OrderDealerImpl(
    private val marketDealer: MarketDealer,
    private val ticketFactory: TicketFactory,
    // provides different details based on the orders type
    private val orderDetailsCombinerFactory: OrderDetailsCombiner,
    private val dealStreamsProvider: DealStreamsProvider,
    private val orderData: Observable<Pair<MarketData.Detail, OrderData.Otc.Detail>>,
    override val dealAvailability: Observable<DealAvailability>
) : MarketDealer by marketDealer, OrderDealer {

    /**
     * Built by the factory on first access, and the same ticket is returned on every later access.
     */
    override val editOrderTicket: DealTicket<EditOrderModel, EditOrderStreams> by lazy {
        ticketFactory.editOrderDealer(orderData, rates, orderRatesStream)
    }

    override val deleteOrderTicket: DealTicket<Unit, DeleteOrderStreams> by lazy {
        ticketFactory.deleteOrderDealer(orderData)
    }

    /**
     * switchMap drops the previous combined stream on each new orderData pair. orderRatesStream is
     * read inside the lambda, after construction, because it is declared below and is still unset
     * while this initializer runs.
     */
    override val orderDetails: Flowable<OrderDetails.Otc.Detail> =
            orderData.toFlowable(BackpressureStrategy.LATEST)
                    .switchMap { data ->
                        orderDetailsCombinerFactory.combineOtcDetailOrder(data.second, rates, orderRatesStream)
                    }

    /**
     * replay(1) with refCount() gives late subscribers the last rates and disposes the upstream
     * stream once no subscriber is left.
     */
    private val orderRatesStream: Flowable<OrderRates.Otc> = orderData
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { data ->
                dealStreamsProvider.streamOrderRates(data.second.orderRates,
                        data.second.dealId, data.first.decimalPlacesFactor)
            }
            .replay(1)
            .refCount()
}
