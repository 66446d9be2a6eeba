/*
 * Adds order editing, order deletion, order details and deal availability to a MarketDealer.
 * Kotlin class delegation forwards every MarketDealer member to the marketDealer argument, while
 * the order members come from OrderDealerService. Proto order details and availability messages
 * are converted to core models on each emission by the nested mapper objects. Both tickets are
 * built once by RemoteTicketFactory and then handed out unchanged.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.mapping.parse
import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoOrderDetails
import com.ig.mobile.services.OrderDealerService
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit
import unnamed.DealingProtoMapper

class RemoteOrderDealer(
    service: OrderDealerService,
    marketDealer: MarketDealer,
    remoteTicketFactory: RemoteTicketFactory
) : OrderDealer, MarketDealer by marketDealer {

    //--- tickets

    private val editOrderDealTicket: DealTicket<EditOrderModel, EditOrderStreams> =
        remoteTicketFactory.editOrderTicket(service)

    /**
     * The model type is Unit, so a delete request carries no fields of its own.
     */
    private val deleteOrderDealTicket: DealTicket<Unit, DeleteOrderStreams> =
        remoteTicketFactory.deleteOrderTicket(service)

    //--- streams

    private val orderDetailsStream: Flowable<OrderDetails.Otc.Detail> = service.streamOrderDetails().map(
        OrderDetailsMapper
    )

    /**
     * Converted to Observable before mapping so it matches the OrderDealer property type; like
     * orderDetailsStream, it is neither shared nor replayed, so each subscriber subscribes
     * upstream separately.
     */
    private val dealAvailabilityStream: Observable<DealAvailability> = service.streamDealAvailability()
        .toObservable().map(
            DealAvailabilityMapper
        )

    //--- overrides

    override val editOrderTicket: DealTicket<EditOrderModel, EditOrderStreams>
        get() = editOrderDealTicket

    override val deleteOrderTicket: DealTicket<Unit, DeleteOrderStreams>
        get() = deleteOrderDealTicket

    override val dealAvailability: Observable<DealAvailability>
        get() = dealAvailabilityStream

    override val orderDetails: Flowable<OrderDetails.Otc.Detail>
        get() = orderDetailsStream

    //--- mappers

    private object OrderDetailsMapper : Function<ProtoOrderDetails.Otc.Detail,
            OrderDetails.Otc.Detail> {

        /**
         * The whole conversion is left to DealingProtoMapper; this object reads no fields itself.
         */
        @Throws(Exception::class)
        override fun apply(protoDetail: ProtoOrderDetails.Otc.Detail): OrderDetails.Otc.Detail {
            return DealingProtoMapper.parseOtcOrderDetail(protoDetail)
        }
    }

    /**
     * The declared result is nullable, but RxJava 2 map does not accept null, so a null from parse
     * ends dealAvailability with a NullPointerException.
     */
    private object DealAvailabilityMapper : Function<ProtoDealAvailabilityStream,
            DealAvailability?> {

        @Throws(Exception::class)
        override fun apply(protoAvailability: ProtoDealAvailabilityStream): DealAvailability? {
            return protoAvailability.parse()
        }
    }
}
