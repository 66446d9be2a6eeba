package com.ig.mobile.dealers

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoCreatePositionStreams
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoEditPositionStreams
import com.ig.mobile.services.MarketDealerService
import com.ig.mobile.services.OrderDealerService
import com.ig.mobile.services.PositionDealerService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import unnamed.parse

/**
 * Builds the per-ticket stream bundles from dealer service responses. Each method shares one
 * upstream response stream, and every output stream filters that stream down to the responses that
 * carry its own field.
 */
internal class RemoteTicketStreamsFactory {
    /**
     * Shares a single upstream subscription among all subscribers and replays
     * the latest item to each new subscriber.
     */
    private fun <T> replayLatest(flowable: Flowable<T>): Flowable<T> = flowable.replay(1).refCount()

    fun createClosePositionStreams(
            positionDealerService: PositionDealerService,
            input: Observable<ClosePositionModel>): ClosePositionStreams {

        // The service is subscribed only through the shared stream below. Subscribing to the raw
        // chain directly would start a separate close-position call.
        val closePositions = replayLatest(
                input.toFlowable(BackpressureStrategy.LATEST)
                        .map { it.map() }
                        .let(positionDealerService::closePositionStream)
        )

        // Only responses that carry a margin emit here. Other responses on the shared stream pass
        // by without producing a value.
        val margin = closePositions.toObservable()
                .filter { it.hasMargin() }
                .map { it.margin.parse() }

        val validationStatus = closePositions.toObservable()
                .filter { it.hasValidation() }
                .map { it.validation.parse() }

        // Unlike margin and validationStatus, this stays a Flowable. The consumer type of each
        // field depends on this choice.
        val bidOfferLimit = closePositions.filter { it.hasBidOfferLimit() }
                .map { response ->
                    with(response.bidOfferLimit) {
                        // A present field equal to the default instance means a message with
                        // nothing set. It becomes Empty, so consumers clear the shown value
                        // instead of parsing default zero values.
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }
        // Same rule as bidOfferLimit: present but default maps to Empty, otherwise the parsed
        // value is wrapped.
        val closingPositionValue = closePositions.filter { it.hasClosingPositionValue() }
                .map { response ->
                    with(response.closingPositionValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // Commission is parsed as-is with no default-instance check. A default commission message
        // still produces a parsed value, not Empty.
        val commission = closePositions.filter { it.hasCommission() }
                .map { it.commission.parse() }

        val closingProfitLoss = closePositions.filter { it.hasClosingProfitLoss() }
                .map { response ->
                    with(response.closingProfitLoss) {
                        // Default-instance check as above, so an unset P&L clears downstream
                        // rather than showing a parsed default.
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        return ClosePositionStreams(
                margin = margin,
                validationStatus = validationStatus,
                bidOfferLimit = bidOfferLimit,
                closingPositionValue = closingPositionValue,
                commission = commission,
                closingProfitLoss = closingProfitLoss
        )
    }

    /**
     * Maps each CreateOrderModel to its proto and shares one createOrderStreams call among all
     * returned outputs.
     */
    fun createOrderStreams(marketDealerService: MarketDealerService,
                           input: Observable<CreateOrderModel>): CreateOrderStreams {

        val createOrderProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.map() }

        // Shared and replaying the last response, so late subscribers such as a newly shown field
        // get the current state at once.
        val createOrderStreams = replayLatest(marketDealerService.createOrderStreams(createOrderProtoInput))

        val margin = createOrderStreams.toObservable()
                .filter { it.hasMargin() }
                .map { it.margin.parse() }

        val validationStatus = createOrderStreams.toObservable()
                .filter { it.hasValidation() }
                .map { it.validation.parse() }

        val stopEstimateCost = createOrderStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        // A default-instance estimate means nothing was set, and it becomes Empty
                        // rather than a parsed zero estimate.
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }
        val limitEstimateCost = createOrderStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }
        val notionalValue = createOrderStreams.filter { it.hasNotionalValue() }
                .map { response ->
                    with(response.notionalValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val valuePerPip = createOrderStreams.filter { it.hasValidation() }
                .map { response ->
                    with(response.valuePerPip) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // Order type is read from the oneof case rather than a has check. It emits only when the
        // response's oneof is ORDER_TYPE, and it is always wrapped in an Optional with no Empty
        // branch.
        val orderType = createOrderStreams
                .filter { it.createOrderStreamsCase == ProtoCreateOrderStreams.CreateOrderStreamsCase.ORDER_TYPE }
                .map { it.orderType.parse().toOptional() }

        // This is converted to an Observable, unlike the other Optional-valued outputs. A
        // default-instance size boundary maps to Empty.
        val sizeBoundary = createOrderStreams.toObservable()
                .filter { it.hasSizeBoundary() }
                .map { response ->
                    with(response.sizeBoundary) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        return CreateOrderStreams(
                margin = margin,
                validationStatus = validationStatus,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                notionalValue = notionalValue,
                valuePerPip = valuePerPip,
                orderType = orderType,
                sizeBoundary = sizeBoundary)
    }

    /**
     * Takes no input stream. The service call is driven entirely by the service, and only margin
     * and validation are exposed.
     */
    fun deleteOrderStreams(service: OrderDealerService): DeleteOrderStreams {
        // Shared so that margin and validationStatus observe the same single delete call.
        val deleteOrders = replayLatest(service.deleteOrderStreams())
        val margin = deleteOrders.toObservable()
                .filter { it.hasMargin() }
                .map { it.margin.parse() }
        val validationStatus = deleteOrders.toObservable()
                .filter { it.hasValidation() }
                .map { it.validation.parse() }
        return DeleteOrderStreams(
                margin = margin,
                validationStatus = validationStatus)
    }

    fun editOrderStreams(service: OrderDealerService,
                         input: Observable<EditOrderModel>): EditOrderStreams {
        // LATEST backpressure applies here as well: only the newest edit model is kept when the
        // service falls behind.
        val editOrderProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.map() }

        // The explicit type pins the element type for the oneof-case filter below.
        val editOrderStreams: Flowable<ProtoEditOrderStreams> =
                replayLatest(service.editOrderStreams(editOrderProtoInput))

        val margin = editOrderStreams.toObservable().filter { it.hasMargin() }.map { it.margin.parse() }

        val validationStatus = editOrderStreams.toObservable()
                .filter { it.hasValidation() }
                .map { it.validation.parse() }

        val stopEstimateCost = editOrderStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val limitEstimateCost = editOrderStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // Emits only when the oneof case is ORDER_TYPE, wrapped in an Optional without a
        // default-instance check.
        val orderType = editOrderStreams
                .filter { it.editOrderStreamsCase == ProtoEditOrderStreams.EditOrderStreamsCase.ORDER_TYPE }
                .map { it.orderType.parse().toOptional() }

        return EditOrderStreams(
                margin = margin,
                validationStatus = validationStatus,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                orderType = orderType)
    }

    fun createPositionStreams(marketDealerService: MarketDealerService,
                              input: Observable<CreatePositionModel>): CreatePositionStreams {
        // Newest-wins input mapping, matching the other ticket flows.
        val createPositionProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.map() }

        // One shared call feeds all thirteen outputs below. Without the sharing, each subscribed
        // output would start its own createPositionStreams call.
        val createPositionStreams = replayLatest(
                marketDealerService.createPositionStreams(createPositionProtoInput))

        val margin = createPositionStreams.toObservable()
                .filter { it.hasMargin() }
                .map { it.margin.parse() }

        val validationStatus = createPositionStreams.toObservable()
                .filter { it.hasValidation() }
                .map { it.validation.parse() }

        val stopEstimateCost = createPositionStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val limitEstimateCost = createPositionStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val notionalValue = createPositionStreams.filter { it.hasNotionalValue() }
                .map { response ->
                    with(response.notionalValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val valuePerPip = createPositionStreams.filter { it.hasValidation() }
                .map { response ->
                    with(response.valuePerPip) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // A present but default bid/offer limit maps to Empty, so downstream sees an explicit
        // cleared value.
        val bidOfferLimit = createPositionStreams.filter { it.hasBidOfferLimit() }
                .map { response ->
                    with(response.bidOfferLimit) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // This is an Observable like margin and validation. A default-instance size boundary maps
        // to Empty.
        val sizeBoundary = createPositionStreams.toObservable()
                .filter { it.hasSizeBoundary() }
                .map { response ->
                    with(response.sizeBoundary) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val potentialPositionValue = createPositionStreams.filter { it.hasPotentialPositionValue() }
                .map { response ->
                    with(response.potentialPositionValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // Parsed with no default-instance check, same as in the close flow.
        val commission = createPositionStreams.filter { it.hasCommission() }
                .map { it.commission.parse() }

        // Hints are selected by the oneof case and passed through raw without parse. A response
        // whose oneof holds a different field never emits here.
        val stopHint = createPositionStreams
                .filter { it.createPositionStreamsCase == ProtoCreatePositionStreams.CreatePositionStreamsCase.STOP_HINT }
                .map { it.stopHint }

        // Same oneof rule as stopHint, and it also emits the raw proto value.
        val limitHint = createPositionStreams
                .filter { it.createPositionStreamsCase == ProtoCreatePositionStreams.CreatePositionStreamsCase.LIMIT_HINT }
                .map { it.limitHint }

        // A default-instance swap cost maps to Empty, otherwise the parsed value is wrapped.
        val swapCost = createPositionStreams.filter { it.hasSwapCost() }
                .map { response ->
                    with(response.swapCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }
        return CreatePositionStreams(
                margin = margin,
                validationStatus = validationStatus,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                notionalValue = notionalValue,
                valuePerPip = valuePerPip,
                bidOfferLimit = bidOfferLimit,
                sizeBoundary = sizeBoundary,
                potentialPositionValue = potentialPositionValue,
                commission = commission,
                stopHint = stopHint,
                limitHint = limitHint,
                swapCost = swapCost)
    }

    fun editPositionStreams(
            positionDealerService: PositionDealerService,
            input: Observable<EditPositionModel>): EditPositionStreams {
        val editPositionProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.map() }

        // A single shared edit call with the latest response replayed to each output.
        val editPositionStream = replayLatest(
                positionDealerService.editPositionStream(editPositionProtoInput))

        val margin = editPositionStream.toObservable()
                .filter { it.hasMargin() }
                .map { it.margin.parse() }

        val validationStatus = editPositionStream.toObservable()
                .filter { it.hasValidation() }
                .map { it.validation.parse() }

        val stopEstimateCost = editPositionStream.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val limitEstimateCost = editPositionStream.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // Emits the raw stopHint only when the oneof case is STOP_HINT.
        val stopHint = editPositionStream
                .filter { it.editPositionStreamsCase == ProtoEditPositionStreams.EditPositionStreamsCase.STOP_HINT }
                .map { it.stopHint }

        // Emits the raw limitHint only when the oneof case is LIMIT_HINT.
        val limitHint = editPositionStream
                .filter { it.editPositionStreamsCase == ProtoEditPositionStreams.EditPositionStreamsCase.LIMIT_HINT }
                .map { it.limitHint }


        return EditPositionStreams(
                margin = margin,
                validationStatus = validationStatus,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                stopHint = stopHint,
                limitHint = limitHint)
    }

    /**
     * Knockout variant of position creation. It takes the same CreatePositionModel input but calls
     * knockoutCreatePositionStream and adds distanceAway and rates.
     */
    fun createKnockoutPositionStreams(marketDealerService: MarketDealerService, input: Observable<CreatePositionModel>): KnockoutCreatePositionStreams {
        val createKnockoutPositionProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.map() }

        // Shared like the other flows, so all eleven outputs ride on one knockout call.
        val createKnockoutPositionStreams = replayLatest(marketDealerService.knockoutCreatePositionStream(createKnockoutPositionProtoInput))

        val validationStatus = createKnockoutPositionStreams.toObservable()
                .filter { it.hasValidation() }
                .map { it.validation.parse() }

        val margin = createKnockoutPositionStreams.toObservable()
                .filter { it.hasMargin() }
                .map { it.margin.parse() }

        val bidOfferLimit = createKnockoutPositionStreams.filter { it.hasBidOfferLimit() }
                .map { response ->
                    with(response.bidOfferLimit) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val stopEstimateCost = createKnockoutPositionStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }
        val limitEstimateCost = createKnockoutPositionStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val sizeBoundary = createKnockoutPositionStreams.toObservable()
                .filter { it.hasSizeBoundary() }
                .map { response ->
                    with(response.sizeBoundary) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val valuePerPip = createKnockoutPositionStreams.filter { it.hasValidation() }
                .map { response ->
                    with(response.valuePerPip) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val potentialPositionValue = createKnockoutPositionStreams.filter { it.hasPotentialPositionValue() }
                .map { response ->
                    with(response.potentialPositionValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        val commission = createKnockoutPositionStreams.filter { it.hasCommission() }
                .map { it.commission.parse() }

        // A default-instance distance maps to Empty, otherwise the parsed value is wrapped.
        val distanceAway = createKnockoutPositionStreams.filter { it.hasDistanceAway() }
                .map { response ->
                    with(response.distanceAway) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            parse().toOptional()
                        }
                    }
                }

        // Rates are parsed directly with no Empty branch, so a present default message still
        // yields a parsed value.
        val rates = createKnockoutPositionStreams.filter { it.hasRates() }
                .map { it.rates.parse() }

        return KnockoutCreatePositionStreams(
                validationStatus = validationStatus,
                margin = margin,
                bidOfferLimit = bidOfferLimit,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                sizeBoundary = sizeBoundary,
                valuePerPip = valuePerPip,
                potentialPositionValue = potentialPositionValue,
                commission = commission,
                distanceAway = distanceAway,
                rates = rates)
    }
}
