/*
 * Wraps dealer objects so that a failing Rx stream reports its error to one shared error channel
 * and then goes silent instead of passing the error on to its subscriber. Each public decorate
 * method returns a new dealer. That dealer's streams are the delegate's streams wrapped by the
 * private decorate extensions, and its ticket properties are wrapped with a function that rebuilds
 * each ticket's streams bundle. The position, aggregated-position and order dealers get their
 * market members through Kotlin class delegation to decorateMarketDealer. The MTF order dealer
 * uses decorateMtfMarketDealer instead. Every dealer built by one decorator instance feeds the
 * same errors subject, so a single getErrors subscription sees failures from all of them.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

/**
 * Wraps dealer streams so that their errors are reported through [getErrors] instead of reaching subscribers.
 */
class DealerStreamsErrorHandlerDecorator {
    /**
     * Shared sink for every reported error, fed only through onNext and never completed or failed
     * here. Because it is a BehaviorSubject, a subscriber that joins late is first given the most
     * recent error and then every later one.
     */
    private val errors: BehaviorSubject<Throwable> = BehaviorSubject.create()


    /**
     * hide() exposes the subject only as an Observable, so callers can listen but cannot cast it
     * back and push errors into it.
     */
    fun getErrors(): Observable<Throwable> = errors.hide()

    /**
     * Wrapped properties are evaluated once, when the anonymous object is built. The wrapper
     * therefore keeps the streams the delegate returned at that moment and does not read the
     * delegate again on each access.
     */
    fun decoratePositionDealer(delegate: PositionDealer): PositionDealer {
        // Every MarketDealer member not overridden below comes from a separately wrapped market
        // dealer built over the same delegate. Rates, market status and the create tickets are
        // therefore wrapped too.
        return object : PositionDealer, MarketDealer by decorateMarketDealer(delegate) {
            override val dealAvailability: Observable<DealAvailability> = delegate.dealAvailability.decorate()

            /**
             * The lambda maps the ticket's streams bundle to a copy in which each stream is
             * wrapped. The ticket wrapper receives it as its (E) -> E function.
             */
            override val editPositionTicket = delegate.editPositionTicket.decorate {
                decorateEditPositionStreams(it)
            }

            override val closePositionTicket = delegate.closePositionTicket.decorate {
                decorateClosePositionStreams(it)
            }

            override val positionDetails = delegate.positionDetails.decorate()
        }
    }

    /**
     * Same layout as decoratePositionDealer, plus the quick-close ticket and the aggregated detail
     * and rate flows, each of which is wrapped on its own.
     */
    fun decorateAggregatedPositionDealer(delegate: AggregatedPositionDealer): AggregatedPositionDealer {
        return object : AggregatedPositionDealer, MarketDealer by decorateMarketDealer(delegate) {
            override val dealAvailability: Observable<DealAvailability> = delegate.dealAvailability.decorate()
            override val editPositionTicket: DealTicket<EditPositionModel, EditPositionStreams> =
                delegate.editPositionTicket.decorate {
                    decorateEditPositionStreams(it)
                }
            override val closePositionTicket: DealTicket<ClosePositionModel, ClosePositionStreams> =
                delegate.closePositionTicket.decorate {
                    decorateClosePositionStreams(it)
                }
            override val quickClosePositionTicket: DealTicket<QuickClosePositionModel, TicketStreams> =
                delegate.quickClosePositionTicket.decorate {
                    decorateTicketStreams(it)
                }
            override val positionDetails = delegate.positionDetails.decorate()
            override val aggregatedDetails: Flowable<PositionDetails.Otc.Aggregated> =
                delegate.aggregatedDetails.decorate()
            /**
             * The stream variant is wrapped separately from aggregatedDetails, so an error in one
             * is reported without silencing the other.
             */
            override val aggregatedDetailsStream: Flowable<PositionDetails.Otc.Aggregated> =
                delegate.aggregatedDetailsStream.decorate()
            override val aggregatedRates: Flowable<PositionRates.Otc.Aggregated> =
                delegate.aggregatedRates.decorate()
            override val aggregatedRatesStream: Flowable<PositionRates.Otc.Aggregated> =
                delegate.aggregatedRatesStream.decorate()
        }
    }


    /**
     * Builds an OTC order dealer. Market members are delegated to a wrapped market dealer, and the
     * edit and delete tickets get their own bundle rebuilders.
     */
    fun decorateOrderDealer(delegate: OrderDealer): OrderDealer {
        return object : OrderDealer, MarketDealer by decorateMarketDealer(delegate) {
            override val dealAvailability: Observable<DealAvailability> = delegate.dealAvailability.decorate()
            override val editOrderTicket: DealTicket<EditOrderModel, EditOrderStreams> =
                delegate.editOrderTicket.decorate {
                    decorateEditOrderStreams(it)
                }
            override val deleteOrderTicket: DealTicket<Unit, DeleteOrderStreams> =
                delegate.deleteOrderTicket.decorate {
                    decorateDeleteOrderStreams(it)
                }

            override val orderDetails: Flowable<OrderDetails.Otc.Detail> = delegate.orderDetails.decorate()
        }
    }

    /**
     * MTF dealers delegate to decorateMtfMarketDealer rather than decorateMarketDealer, because
     * their market members come from MtfMarketDealer.
     */
    fun decorateMtfOrderDealer(delegate: MtfOrderDealer): MtfOrderDealer {
        return object : MtfOrderDealer, MtfMarketDealer by decorateMtfMarketDealer(delegate) {
            override val dealAvailability: Observable<DealAvailability> = delegate.dealAvailability.decorate()

            override val deleteOrderTicket: DealTicket<MtfDeleteOrderModel, TicketStreams> =
                delegate.deleteOrderTicket.decorate {
                    decorateTicketStreams(it)
                }

            override val editOrderTicket: DealTicket<MtfEditOrderModel, MtfEditOrderStreams> =
                delegate.editOrderTicket.decorate {
                    decorateMtfEditOrderStreams(it)
                }

            override val orderDetails: Flowable<OrderDetails.Mtf> = delegate.orderDetails.decorate()
        }
    }

    /**
     * Builds an MTF market dealer whose create-order ticket, rates, exposure and market depth
     * streams are wrapped. refresh, marketDetail and status pass straight through to the delegate.
     */
    fun decorateMtfMarketDealer(delegate: MtfMarketDealer): MtfMarketDealer {
        return object : MtfMarketDealer {
            override val createOrderTicket = delegate.createOrderTicket.decorate {
                decorateMtfCreateOrderStreams(it)
            }

            override val rates = delegate.rates.decorate()

            override val positionOrderExposure: Flowable<MtfPositionOrderExposure> = delegate.positionOrderExposure.decorate()

            override val marketDepth = delegate.marketDepth.decorate()

            /**
             * Returns the delegate's Disposable unchanged, so disposing it acts on the delegate's
             * refresh directly.
             */
            override fun refresh(): Disposable = delegate.refresh()

            /**
             * A getter, so the delegate is read on every access. This stream is not wrapped, and
             * its errors reach subscribers as usual.
             */
            override val marketDetail: Observable<MtfMarketData.Detail>
                get() = delegate.marketDetail
            override val status: Observable<ValidationStatus>
                get() = delegate.status
        }
    }

    /**
     * Builds a plain market dealer in which the three create tickets, rates and market status are
     * wrapped. reset and refresh are forwarded, and marketDetail and status are read through from
     * the delegate without wrapping.
     */
    fun decorateMarketDealer(delegate: MarketDealer): MarketDealer {
        return object : MarketDealer {
            override val createPositionTicket = delegate.createPositionTicket.decorate {
                decorateCreatePositionStreams(it)
            }

            override val createOrderTicket = delegate.createOrderTicket.decorate {
                decorateCreateOrderStreams(it)
            }

            override val knockoutCreatePositionTicket = delegate.knockoutCreatePositionTicket.decorate {
                decorateKnockoutCreatePositionStreams(it)
            }

            override val rates: Flowable<Rates> = delegate.rates.decorate()
            override val marketStatus: Flowable<MarketStatus> = delegate.marketStatus.decorate()

            /**
             * Forwarded as is, so any state the delegate clears is the same state the wrapped
             * streams were built from.
             */
            override fun reset() {
                delegate.reset()
            }

            override fun refresh(): Disposable = delegate.refresh()

            /**
             * Read through on each access and left unwrapped, unlike rates and marketStatus.
             */
            override val marketDetail: Observable<MarketData.Detail>
                get() = delegate.marketDetail
            override val status: Observable<ValidationStatus>
                get() = delegate.status
        }
    }

    /*
        Decoration helper methods
     */

    private fun <T, E : TicketStreams> DealTicket<T, E>.decorate(decorateFunction: (E) -> E): DealTicket<T, E> = DealerStreamsErrorHandlerDecoratorDecorateTicketClosure(this, decorateFunction)

    /**
     * Each bundle rebuilder constructs a new bundle with every stream wrapped. A stream added to a
     * bundle class is only covered once it is passed in the matching rebuilder.
     */
    private fun decorateEditOrderStreams(streams: EditOrderStreams): EditOrderStreams {
        return EditOrderStreams(
                margin = streams.margin.decorate(),
                validation = streams.validation.decorate(),
                limitEstimateCost = streams.limitEstimateCost.decorate(),
                stopEstimateCost = streams.stopEstimateCost.decorate(),
                orderType = streams.orderType.decorate()
        )
    }

    private fun decorateEditPositionStreams(streams: EditPositionStreams): EditPositionStreams {
        return EditPositionStreams(
                margin = streams.margin.decorate(),
                validation = streams.validation.decorate(),
                stopEstimateCost = streams.stopEstimateCost.decorate(),
                limitEstimateCost = streams.limitEstimateCost.decorate(),
                stopHint = streams.stopHint.decorate(),
                limitHint = streams.limitHint.decorate()
        )
    }

    private fun decorateDeleteOrderStreams(streams: DeleteOrderStreams): DeleteOrderStreams {

        return DeleteOrderStreams(
                margin = streams.margin.decorate(),
                validation = streams.validation.decorate()
        )
    }

    private fun decorateClosePositionStreams(streams: ClosePositionStreams): ClosePositionStreams {
        return ClosePositionStreams(
                margin = streams.margin.decorate(),
                validation = streams.validation.decorate(),
                bidOfferLimit = streams.bidOfferLimit.decorate(),
                closingPositionValue = streams.closingPositionValue.decorate(),
                commission = streams.commission.decorate(),
                closingProfitLoss = streams.closingProfitLoss.decorate()
        )
    }

    /**
     * sellProfitLoss and sizeBoundary are read through their accessor methods when the bundle is
     * rebuilt. restrictions is passed in as the dealRestrictions argument.
     */
    private fun decorateMtfCreateOrderStreams(streams: MtfCreateOrderStreams): MtfCreateOrderStreams {
        return MtfCreateOrderStreams(
                margin = streams.margin.decorate(),
                validation = streams.validation.decorate(),
                estimateCharges = streams.estimateCharges.decorate(),
                potentialPositionValue = streams.potentialPositionValue.decorate(),
                sellProfitLoss = streams.getSellProfitLoss().decorate(),
                sizeBoundary = streams.observeSizeBoundary().decorate(),
                dealRestrictions = streams.restrictions.decorate()
        )
    }

    private fun decorateMtfEditOrderStreams(streams: MtfEditOrderStreams): MtfEditOrderStreams {
        return MtfEditOrderStreams(
                margin = streams.margin.decorate(),
                validation = streams.validation.decorate(),
                estimateCharges = streams.estimateCharges.decorate(),
                potentialPositionValue = streams.potentialPositionValue.decorate()
        )
    }

    /**
     * Returns an anonymous TicketStreams holding just the two wrapped streams. It is used wherever
     * a ticket's bundle type is the bare interface.
     */
    private fun decorateTicketStreams(streams: TicketStreams): TicketStreams {
        return object : TicketStreams {
            override val margin: Observable<Margin> = streams.margin.decorate()
            override val validation: Observable<ModelValidationStatus> = streams.validation.decorate()
        }
    }

    private fun decorateCreateOrderStreams(streams: CreateOrderStreams): CreateOrderStreams {
        return CreateOrderStreams(
                margin = streams.margin.decorate(),
                stopEstimateCost = streams.stopEstimateCost.decorate(),
                limitEstimateCost = streams.limitEstimateCost.decorate(),
                notionalValue = streams.notionalValue.decorate(),
                valuePerPip = streams.valuePerPip.decorate(),
                orderType = streams.orderType.decorate(),
                sizeBoundary = streams.observeSizeBoundary().decorate(),
                validation = streams.validation.decorate()
        )
    }

    /**
     * The largest bundle: all thirteen create-position streams are wrapped individually, so a
     * failure in one, such as swapCost, leaves the others emitting.
     */
    private fun decorateCreatePositionStreams(streams: CreatePositionStreams): CreatePositionStreams {
        return CreatePositionStreams(
                margin = streams.margin.decorate(),
                stopEstimateCost = streams.stopEstimateCost.decorate(),
                limitEstimateCost = streams.limitEstimateCost.decorate(),
                notionalValue = streams.notionalValue.decorate(),
                valuePerPip = streams.valuePerPip.decorate(),
                sizeBoundary = streams.observeSizeBoundary().decorate(),
                potentialPositionValue = streams.potentialPositionValue.decorate(),
                commission = streams.commission.decorate(),
                bidOfferLimit = streams.bidOfferLimit.decorate(),
                validation = streams.validation.decorate(),
                stopHint = streams.stopHint.decorate(),
                limitHint = streams.limitHint.decorate(),
                swapCost = streams.swapCost.decorate()
        )
    }

    /**
     * Knockout bundles also wrap their own rates and distanceAway streams, separate from the
     * dealer-level rates stream.
     */
    private fun decorateKnockoutCreatePositionStreams(streams: KnockoutCreatePositionStreams): KnockoutCreatePositionStreams {

        return KnockoutCreatePositionStreams(
                margin = streams.margin.decorate(),
                validation = streams.validation.decorate(),
                limitEstimateCost = streams.limitEstimateCost.decorate(),
                stopEstimateCost = streams.stopEstimateCost.decorate(),
                sizeBoundary = streams.observeSizeBoundary().decorate(),
                potentialPositionValue = streams.potentialPositionValue.decorate(),
                bidOfferLimit = streams.bidOfferLimit.decorate(),
                valuePerPip = streams.valuePerPip.decorate(),
                commission = streams.commission.decorate(),
                rates = streams.rates.decorate(),
                distanceAway = streams.distanceAway.decorate()
        )
    }

    /**
     * The explicit Function selects the overload that takes an error handler rather than a
     * fallback source. For example, if a source emits a, then b, then fails, the subscriber gets a
     * and b, getErrors emits the throwable, and the subscriber then gets no onError and no
     * onComplete. The handler runs once for each failing subscription, so a source subscribed
     * twice can report the same failure twice.
     */
    private fun <T> Observable<T>.decorate() = this.onErrorResumeNext(Function { ex: Throwable ->
        reportError(ex)
        // Report the error instead of passing it on; the stream then stays silent
        Observable.never<T>()
    })

    /**
     * Same contract for Flowable. never() emits nothing and never completes, so downstream
     * requests are simply never fulfilled after a failure.
     */
    private fun <T> Flowable<T>.decorate() = this
            .onErrorResumeNext(Function { ex: Throwable ->
                reportError(ex)
                // Report the error instead of passing it on; the stream then stays silent
                Flowable.never<T>()
            })

    /**
     * Single entry point into the shared subject. It is called from whichever thread the failing
     * stream signalled its error on.
     */
    private fun reportError(ex: Throwable) {
        errors.onNext(ex)
    }

}
