/*
 * Wraps market, order and position dealers so that the streams they expose, and the streams their
 * deal tickets create, pass through the decorators supplied by a StreamDecoratorProvider. The
 * public methods build anonymous dealer objects. The order and position variants reuse
 * decorateMarketDealer and hand the shared MarketDealer members to it through Kotlin delegation.
 * Each ticket is rewrapped so that the output of createStreams is rebuilt field by field through
 * decorateFlowable or decorateObservable. The execute, refresh and reset calls pass straight
 * through undecorated. Decoration is a left fold over a decorator list, so the first decorator
 * wraps the raw source and each later one wraps the previous result.
 */
package com.ig.mobile.decorators

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The provider's decorator lists are read on every decorate call, not captured once when this
 * class is constructed.
 */
class DealerDecorator(private val streamDecoratorProvider: StreamDecoratorProvider) {

    /**
     * Rebuilds the close-position streams with each member decorated separately. Margin and
     * validation go through the Observable helper and the rest go through the Flowable helper, so
     * each stream gets its own decorator chain.
     */
    private fun decorateClosePositionStreams(streams: ClosePositionStreams): ClosePositionStreams =
            ClosePositionStreams(
                    margin = decorateObservable(streams.margin),
                    validation = decorateObservable(streams.validation),
                    bidOfferLimit = decorateFlowable(streams.bidOfferLimit),
                    closingPositionValue = decorateFlowable(streams.closingPositionValue),
                    commission = decorateFlowable(streams.commission),
                    closingProfitLoss = decorateFlowable(streams.closingProfitLoss)
            )


    /**
     * The size boundary comes from observeSizeBoundary() rather than a property, and its decorated
     * result is stored as sizeBoundary in the new instance.
     */
    private fun decorateCreateOrderStreams(streams: CreateOrderStreams): CreateOrderStreams =
            CreateOrderStreams(
                    margin = decorateObservable(streams.margin),
                    validation = decorateObservable(streams.validation),
                    stopEstimateCost = decorateFlowable(streams.stopEstimateCost),
                    limitEstimateCost = decorateFlowable(streams.limitEstimateCost),
                    notionalValue = decorateFlowable(streams.notionalValue),
                    valuePerPip = decorateFlowable(streams.valuePerPip),
                    orderType = decorateFlowable(streams.orderType),
                    sizeBoundary = decorateObservable(streams.observeSizeBoundary())
            )

    /**
     * Follows the same pattern for new positions and adds the bid/offer limit, potential position
     * value, commission, stop and limit hints, and swap cost, each wrapped on its own.
     */
    private fun decorateCreatePositionStreams(streams: CreatePositionStreams): CreatePositionStreams =
            CreatePositionStreams(
                    margin = decorateObservable(streams.margin),
                    validation = decorateObservable(streams.validation),
                    stopEstimateCost = decorateFlowable(streams.stopEstimateCost),
                    limitEstimateCost = decorateFlowable(streams.limitEstimateCost),
                    notionalValue = decorateFlowable(streams.notionalValue),
                    valuePerPip = decorateFlowable(streams.valuePerPip),
                    bidOfferLimit = decorateFlowable(streams.bidOfferLimit),
                    sizeBoundary = decorateObservable(streams.observeSizeBoundary()),
                    potentialPositionValue = decorateFlowable(streams.potentialPositionValue),
                    commission = decorateFlowable(streams.commission),
                    stopHint = decorateFlowable(streams.stopHint),
                    limitHint = decorateFlowable(streams.limitHint),
                    swapCost = decorateFlowable(streams.swapCost)
            )

    // Wraps a ticket so that the streams it creates pass through the given decoration.
    private fun <T, E : TicketStreams> decorateTicket(ticket: DealTicket<T, E>, function: E.() -> E): DealTicket<T, E> =
            object : DealTicket<T, E> {
                // The decoration runs on every createStreams call, so each input Observable yields
                // a fresh set of decorated streams layered over the inner ticket's set.
                override fun createStreams(input: Observable<T>): E = ticket.createStreams(input).function()

                // The confirmation Single is returned undecorated, so its items and errors reach
                // the caller exactly as the inner ticket produces them.
                override fun execute(model: T): Single<DealConfirmation> = ticket.execute(model)
            }

    /**
     * Deleting an order exposes only margin and validation, and both are Observables.
     */
    private fun decorateDeleteOrderStreams(streams: DeleteOrderStreams): DeleteOrderStreams =
            DeleteOrderStreams(
                    margin = decorateObservable(streams.margin),
                    validation = decorateObservable(streams.validation)
            )

    /**
     * Editing an order carries no notional value, value per pip or size boundary, only the cost
     * estimates and the order type.
     */
    private fun decorateEditOrderStreams(streams: EditOrderStreams): EditOrderStreams =
            EditOrderStreams(
                    margin = decorateObservable(streams.margin),
                    validation = decorateObservable(streams.validation),
                    stopEstimateCost = decorateFlowable(streams.stopEstimateCost),
                    limitEstimateCost = decorateFlowable(streams.limitEstimateCost),
                    orderType = decorateFlowable(streams.orderType)
            )

    /**
     * Editing a position decorates the cost estimates and the stop and limit hints alongside
     * margin and validation.
     */
    private fun decorateEditPositionStreams(streams: EditPositionStreams): EditPositionStreams =
            EditPositionStreams(
                    margin = decorateObservable(streams.margin),
                    validation = decorateObservable(streams.validation),
                    stopEstimateCost = decorateFlowable(streams.stopEstimateCost),
                    limitEstimateCost = decorateFlowable(streams.limitEstimateCost),
                    stopHint = decorateFlowable(streams.stopHint),
                    limitHint = decorateFlowable(streams.limitHint)
            )

    /**
     * Knockout positions also carry distanceAway and their own rates stream. These rates are
     * decorated separately from the dealer-level rates in decorateMarketDealer.
     */
    private fun decorateKnockoutCreatePositionStreams(streams: KnockoutCreatePositionStreams): KnockoutCreatePositionStreams =
            KnockoutCreatePositionStreams(
                    validation = decorateObservable(streams.validation),
                    margin = decorateObservable(streams.margin),
                    bidOfferLimit = decorateFlowable(streams.bidOfferLimit),
                    limitEstimateCost = decorateFlowable(streams.limitEstimateCost),
                    stopEstimateCost = decorateFlowable(streams.stopEstimateCost),
                    sizeBoundary = decorateObservable(streams.observeSizeBoundary()),
                    valuePerPip = decorateFlowable(streams.valuePerPip),
                    potentialPositionValue = decorateFlowable(streams.potentialPositionValue),
                    commission = decorateFlowable(streams.commission),
                    distanceAway = decorateFlowable(streams.distanceAway),
                    rates = decorateFlowable(streams.rates)
            )

    /**
     * Folds the default decorators left to right, starting from the raw flowable. With decorators
     * [A, B], the result is B.decorateFlowable(A.decorateFlowable(flowable)). An empty list
     * returns the source unchanged.
     */
    private fun <T> decorateFlowable(flowable: Flowable<T>): Flowable<T> {
        return streamDecoratorProvider.defaultDecorators.fold(flowable) { acc, decorator -> decorator.decorateFlowable(acc) }
    }

    /**
     * This is the Observable counterpart of decorateFlowable and uses the same list and the same
     * order.
     */
    private fun <T> decorateObservable(observable: Observable<T>): Observable<T> {
        return streamDecoratorProvider.defaultDecorators.fold(observable) { acc, decorator -> decorator.decorateObservable(acc) }
    }

    // Applies the provider's second decorator set instead of the default one.
    private fun <T> decorateObservableAlternate(observable: Observable<T>): Observable<T> {
        // Uses the same fold order as decorateObservable. Within this class, only the market
        // dealer's status stream is decorated this way.
        return streamDecoratorProvider.performanceDecorators.fold(observable) { acc, decorator -> decorator.decorateObservable(acc) }
    }

    /**
     * Builds the decorated market part first, so the returned object can delegate the MarketDealer
     * members to it and override only the order-specific ones.
     */
    fun decorateOrderDealer(dealer: OrderDealer): OrderDealer {
        // The order dealer is passed as a MarketDealer, so its tickets, rates, status and market
        // detail are decorated exactly like those of a plain market dealer.
        val marketDealer = decorateMarketDealer(dealer)
        // Members declared in this body take precedence over the ones forwarded to marketDealer by
        // delegation.
        return object : OrderDealer, MarketDealer by marketDealer {
            // Property initializers run once when the object is created, so each ticket wrapper is
            // built once, while its streams are decorated anew on every createStreams call.
            override val editOrderTicket: DealTicket<EditOrderModel, EditOrderStreams> =
                    decorateTicket(dealer.editOrderTicket) { decorateEditOrderStreams(this) }
            override val deleteOrderTicket: DealTicket<Unit, DeleteOrderStreams> =
                    decorateTicket(dealer.deleteOrderTicket) { decorateDeleteOrderStreams(this) }
            // These streams are decorated once here, and the same decorated instance is returned
            // on every access.
            override val orderDetails: Flowable<OrderDetails.Otc.Detail> = decorateFlowable(dealer.orderDetails)
            override val dealAvailability: Observable<DealAvailability> = decorateObservable(dealer.dealAvailability)
        }
    }

    /**
     * Stream properties are decorated once, when the wrapper is created. Refresh and reset are
     * forwarded unchanged to the source dealer.
     */
    fun decorateMarketDealer(dealer: MarketDealer): MarketDealer {
        return object : MarketDealer {
            override val createPositionTicket: DealTicket<CreatePositionModel, CreatePositionStreams> =
                    decorateTicket(dealer.createPositionTicket) { decorateCreatePositionStreams(this) }
            override val createOrderTicket: DealTicket<CreateOrderModel, CreateOrderStreams> =
                    decorateTicket(dealer.createOrderTicket) { decorateCreateOrderStreams(this) }
            override val knockoutCreatePositionTicket: DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> =
                    decorateTicket(dealer.knockoutCreatePositionTicket) { decorateKnockoutCreatePositionStreams(this) }

            override fun refresh(): Disposable = dealer.refresh()

            override val rates: Flowable<Rates> = decorateFlowable(dealer.rates)
            override val marketStatus: Flowable<MarketStatus> = decorateFlowable(dealer.marketStatus)
            /**
             * Unlike the other properties, status goes through performanceDecorators, so the
             * default decorators are not applied to it.
             */
            override val status: Observable<ValidationStatus> = decorateObservableAlternate(dealer.status)
            override val marketDetail: Observable<MarketData.Detail> = decorateObservable(dealer.marketDetail)

            override fun reset() = dealer.reset()
        }
    }

    /**
     * Mirrors decorateOrderDealer for positions. Market members come from a decorated MarketDealer
     * built from the same source, while the position tickets, position details and deal
     * availability are decorated here.
     */
    fun decoratePositionDealer(dealer: PositionDealer): PositionDealer {
        val marketDealer = decorateMarketDealer(dealer)
        return object : PositionDealer, MarketDealer by marketDealer {
            override val editPositionTicket: DealTicket<EditPositionModel, EditPositionStreams> =
                    decorateTicket(dealer.editPositionTicket) { decorateEditPositionStreams(this) }
            override val closePositionTicket: DealTicket<ClosePositionModel, ClosePositionStreams> =
                    decorateTicket(dealer.closePositionTicket) { decorateClosePositionStreams(this) }
            override val positionDetails: Flowable<PositionDetails.Otc.Detail> = decorateFlowable(dealer.positionDetails)
            override val dealAvailability: Observable<DealAvailability> = decorateObservable(dealer.dealAvailability)
        }
    }
}
