/*
 * Builds one DealTicket per dealing action: creating, editing or deleting orders, and creating,
 * closing or editing positions, including knockout positions. Each ticket is an anonymous object
 * with two independent halves: createStreams hands the service and the input stream to the
 * injected RemoteTicketStreamsFactory, and execute turns a model into a proto, sends it through
 * the matching service call and passes the reply to parseToDealConfirmationOrRethrow. The
 * factory's only state is streamsFactory. Each ticket captures the service given to its builder,
 * so its streams and its execute call reach that same instance.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.mapping.parseToDealConfirmationOrRethrow
import com.ig.mobile.services.MarketDealerService
import com.ig.mobile.services.OrderDealerService
import com.ig.mobile.services.PositionDealerService
import io.reactivex.Observable
import io.reactivex.Single
import unnamed.toProto

/**
 * One streamsFactory serves every ticket built here. Stream wiring differs per ticket only by
 * which of its methods is called and which service is passed.
 */
class RemoteTicketFactory(private val streamsFactory: RemoteTicketStreamsFactory) {
    fun createOrderTicket(service: MarketDealerService): DealTicket<CreateOrderModel, CreateOrderStreams> {
        return object : DealTicket<CreateOrderModel, CreateOrderStreams> {
            /**
             * The input observable is forwarded unchanged, so any reaction to model changes is
             * decided by streamsFactory, not by the ticket.
             */
            override fun createStreams(input: Observable<CreateOrderModel>): CreateOrderStreams = streamsFactory.createOrderStreams(service, input)

            override fun execute(model: CreateOrderModel): Single<DealConfirmation> {
                // execute uses nothing that createStreams builds, so it can be called without
                // creating streams first.
                return service.createOrder(model.toProto())
                        .parseToDealConfirmationOrRethrow()
            }
        }
    }

    fun deleteOrderTicket(service: OrderDealerService): DealTicket<Unit, DeleteOrderStreams> {
        return object : DealTicket<Unit, DeleteOrderStreams> {
            /**
             * The input observable is dropped here. deleteOrderStreams receives only the service,
             * which fits a model of Unit.
             */
            override fun createStreams(input: Observable<Unit>): DeleteOrderStreams = streamsFactory.deleteOrderStreams(service)

            /**
             * The Unit model carries nothing, and the request is just deleteOrder on the service.
             * Which order gets deleted comes from the service instance, not from the input.
             */
            override fun execute(model: Unit): Single<DealConfirmation> {
                return service.deleteOrder()
                        .parseToDealConfirmationOrRethrow()
            }
        }
    }

    /**
     * Closing and editing positions use PositionDealerService, while opening positions goes
     * through MarketDealerService in createPositionTicket and knockoutCreatePositionTicket.
     */
    fun closePositionTicket(service: PositionDealerService): DealTicket<ClosePositionModel, ClosePositionStreams> {
        return object : DealTicket<ClosePositionModel, ClosePositionStreams> {
            /**
             * The streams call follows the same pattern as the other tickets, passing the captured
             * service and the unchanged input.
             */
            override fun createStreams(input: Observable<ClosePositionModel>): ClosePositionStreams = streamsFactory.createClosePositionStreams(service, input)

            override fun execute(model: ClosePositionModel): Single<DealConfirmation> {
                // Every execute in this class ends with the same parseToDealConfirmationOrRethrow
                // step, so each ticket returns a DealConfirmation in one shared shape.
                return service.closePosition(model.toProto())
                        .parseToDealConfirmationOrRethrow()
            }
        }
    }

    /**
     * This shares its model type and service type with knockoutCreatePositionTicket. Callers pick
     * between the two by which builder they call, not by the model.
     */
    fun createPositionTicket(service: MarketDealerService): DealTicket<CreatePositionModel, CreatePositionStreams> {
        return object : DealTicket<CreatePositionModel, CreatePositionStreams> {
            override fun createStreams(input: Observable<CreatePositionModel>): CreatePositionStreams = streamsFactory.createPositionStreams(service, input)

            override fun execute(model: CreatePositionModel): Single<DealConfirmation> {
                return service.createPosition(model.toProto())
                        .parseToDealConfirmationOrRethrow()
            }
        }
    }

    /**
     * Editing an order takes a model, while deleteOrderTicket on the same OrderDealerService takes
     * none.
     */
    fun editOrderTicket(service: OrderDealerService): DealTicket<EditOrderModel, EditOrderStreams> {
        return object : DealTicket<EditOrderModel, EditOrderStreams> {
            override fun createStreams(input: Observable<EditOrderModel>): EditOrderStreams = streamsFactory.editOrderStreams(service, input)

            override fun execute(model: EditOrderModel): Single<DealConfirmation> {
                return service.editOrder(model.toProto())
                        .parseToDealConfirmationOrRethrow()
            }
        }
    }

    fun editPositionTicket(service: PositionDealerService): DealTicket<EditPositionModel, EditPositionStreams> {
        return object : DealTicket<EditPositionModel, EditPositionStreams> {
            /**
             * The edit tickets follow the same pattern as the others: their streams get the
             * captured service and the unchanged input.
             */
            override fun createStreams(input: Observable<EditPositionModel>): EditPositionStreams = streamsFactory.editPositionStreams(service, input)

            override fun execute(model: EditPositionModel): Single<DealConfirmation> {
                return service.editPosition(model.toProto())
                        .parseToDealConfirmationOrRethrow()
            }
        }
    }

    /**
     * The streams type is KnockoutCreatePositionStreams, built by createKnockoutPositionStreams.
     * This ticket's streams differ from createPositionTicket's even though the model is the same.
     */
    fun knockoutCreatePositionTicket(service: MarketDealerService): DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> {
        return object : DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> {
            override fun createStreams(input: Observable<CreatePositionModel>): KnockoutCreatePositionStreams = streamsFactory.createKnockoutPositionStreams(service, input)

            /**
             * This calls knockoutCreatePosition, not the createPosition used by
             * createPositionTicket. The two tickets build the same proto from the same model but
             * send it through different service calls.
             */
            override fun execute(model: CreatePositionModel): Single<DealConfirmation> {
                return service.knockoutCreatePosition(model.toProto())
                        .parseToDealConfirmationOrRethrow()
            }
        }
    }
}
