/*
 * Turns dealing-ticket model streams into typed result streams. Each model is converted to a proto
 * message and sent to a dealer service, and the service's response stream is split into one stream
 * per result field. Every public method follows the same path. The input Observable becomes a
 * Flowable that keeps only the newest model under backpressure. The service's response Flowable is
 * wrapped by replayLatest so all derived streams share one upstream subscription. Each derived
 * stream then keeps only the responses that carry its field and parses that field with
 * DealingProtoMapper, emitting Empty for a sub-message equal to its default instance. The nested
 * objects repeat single filter or mapping steps as named RxJava Predicate and Function instances.
 */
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
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.mobile.ProtoClosePositionStreams
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.ProtoCreatePositionStreams
import com.ig.mobile.ProtoDeleteOrderStreams
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoEditPositionModel
import com.ig.mobile.ProtoEditPositionStreams
import com.ig.mobile.ProtoKnockoutCreatePositionStreams
import com.ig.mobile.services.MarketDealerService
import com.ig.mobile.services.OrderDealerService
import com.ig.mobile.services.PositionDealerService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import unnamed.DealingProtoMapper
import unnamed.toProto

/**
 * Holds no state. Each method builds a new pipeline on every call, so two calls with the same
 * service and input subscribe to that service separately and share no replay buffer.
 */
class RemoteTicketStreamsFactory {
    /**
     * Shares a single upstream subscription among all subscribers and replays
     * the latest item to each new subscriber.
     */
    private fun <T> replayLatest(flowable: Flowable<T>): Flowable<T> = flowable.replay(1).refCount()

    /**
     * The converted models are handed to closePositionStream through let, and the one shared
     * response stream feeds six derived streams. Nothing is sent until one of them is subscribed,
     * because refCount connects only on the first subscriber.
     */
    fun createClosePositionStreams(
            positionDealerService: PositionDealerService,
            input: Observable<ClosePositionModel>): ClosePositionStreams {

        // LATEST matters when models arrive faster than the service requests them. If models 1, 2
        // and 3 arrive while nothing has been requested, 2 is dropped and the service next
        // receives 3. Without replayLatest, each of the six derived streams would subscribe to
        // closePositionStream on its own.
        val closePositions = replayLatest(
                input.toFlowable(BackpressureStrategy.LATEST)
                        .map { it.toProto() }
                        .let(positionDealerService::closePositionStream)
        )

        // Margin and validation are converted to Observable, while most other fields stay
        // Flowable, matching the types ClosePositionStreams takes. A response without margin is
        // skipped, and margin is parsed with no default-instance check.
        val margin = closePositions.toObservable()
                .filter { it.hasMargin() }
                .map { DealingProtoMapper.parseMargin(it.margin) }

        // Only the latest response is replayed, not the latest of each field. A validation
        // subscriber that arrives after a response lacking validation gets nothing until the next
        // response that carries one.
        val validationStatus = closePositions.toObservable()
                .filter { it.hasValidation() }
                .map { DealingProtoMapper.parseModelValidationStatus(it.validation) }

        // Each response has three possible outcomes. With no bidOfferLimit field it emits nothing,
        // with a field equal to its default instance it emits Empty, and with any other value it
        // emits the parsed limit wrapped by toOptional.
        val bidOfferLimit = closePositions.filter { it.hasBidOfferLimit() }
                .map { response ->
                    with(response.bidOfferLimit) {
                        // Inside with, this is the bidOfferLimit sub-message, so the comparison is
                        // proto value equality against the same message type with every field
                        // unset.
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            // Parsing is skipped for the default instance, so parseBidOfferLimit
                            // only receives sub-messages that differ from the default.
                            DealingProtoMapper.parseBidOfferLimit(this).toOptional()
                        }
                    }
                }
        // Follows the same three-way rule as bidOfferLimit, but the value is parsed as a
        // multiple-currency amount.
        val closingPositionValue = closePositions.filter { it.hasClosingPositionValue() }
                .map { response ->
                    with(response.closingPositionValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMultipleCurrencyAmount(this).toOptional()
                        }
                    }
                }

        // Commission has no default-instance branch and no Optional wrapper. Any response that has
        // a commission emits the parsed Commission, even when that sub-message is blank.
        val commission = closePositions.filter { it.hasCommission() }
                .map { DealingProtoMapper.parseCommission(it.commission) }

        // Closing profit or loss uses the same three-way rule, with the value parsed by
        // parseMonetaryAmount.
        val closingProfitLoss = closePositions.filter { it.hasClosingProfitLoss() }
                .map { response ->
                    with(response.closingProfitLoss) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMonetaryAmount(this).toOptional()
                        }
                    }
                }

        // Every field here comes from the same shared response stream. A service error therefore
        // reaches every subscribed field stream, and disposing all of them cancels the service
        // subscription.
        return ClosePositionStreams(
                margin = margin,
                validation = validationStatus,
                bidOfferLimit = bidOfferLimit,
                closingPositionValue = closingPositionValue,
                commission = commission,
                closingProfitLoss = closingProfitLoss
        )
    }

    /**
     * Same pipeline as close position but for new orders. The service is called directly on the
     * converted input instead of through let, and eight streams are derived.
     */
    fun createOrderStreams(marketDealerService: MarketDealerService,
                           input: Observable<CreateOrderModel>): CreateOrderStreams {

        // Because map sits after the LATEST conversion, models dropped under backpressure are
        // never converted to proto.
        val createOrderProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.toProto() }

        // One service subscription is shared by all eight derived streams. A subscriber that joins
        // late receives the last response at once, which then passes through its own field check.
        val createOrderStreams = replayLatest(marketDealerService.createOrderStreams(createOrderProtoInput))

        // Emits the parsed margin of each response that has one. Like validation, it is exposed as
        // an Observable.
        val margin = createOrderStreams.toObservable()
                .filter { it.hasMargin() }
                .map { DealingProtoMapper.parseMargin(it.margin) }

        // Responses without validation are skipped, and the status is parsed without any Empty
        // branch.
        val validationStatus = createOrderStreams.toObservable()
                .filter { it.hasValidation() }
                .map { DealingProtoMapper.parseModelValidationStatus(it.validation) }

        // The stop and limit estimate costs both go through parseEstimateCost but are kept apart
        // by their has checks. A response carrying only a stop cost emits on this stream alone.
        val stopEstimateCost = createOrderStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }
        // Mirrors stopEstimateCost for the limit side. A blank limit cost emits Empty here, while
        // the stop stream stays silent unless the same response also has a stop cost.
        val limitEstimateCost = createOrderStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }
        // Notional value and value per pip both parse a monetary amount and follow the three-way
        // rule. An absent field emits nothing, a default instance emits Empty, and anything else
        // emits the parsed amount.
        val notionalValue = createOrderStreams.filter { it.hasNotionalValue() }
                .map { response ->
                    with(response.notionalValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMonetaryAmount(this).toOptional()
                        }
                    }
                }

        // Same three-way rule as notionalValue, applied to the valuePerPip sub-message.
        val valuePerPip = createOrderStreams.filter { it.hasValuePerPip() }
                .map { response ->
                    with(response.valuePerPip) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMonetaryAmount(this).toOptional()
                        }
                    }
                }

        // Order type is read from the oneof case rather than a has check. It emits only when the
        // response's oneof is ORDERTYPE, and it is always wrapped in an Optional with no Empty
        // branch.
        val orderType = createOrderStreams
                .filter { it.createOrderStreamsCase == ProtoCreateOrderStreams.CreateOrderStreamsCase.ORDERTYPE }
                .map { DealingProtoMapper.parseOtcOrderType(it.orderType).toOptional() }

        // Unlike the other optional fields, sizeBoundary is converted to Observable before
        // filtering, so its Empty or parsed value arrives on an Observable stream.
        val sizeBoundary = createOrderStreams.toObservable()
                .filter { it.hasSizeBoundary() }
                .map { response ->
                    with(response.sizeBoundary) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseSizeBoundary(this).toOptional()
                        }
                    }
                }

        // The eight streams are passed as named arguments, so their order here need not match the
        // constructor's parameter order.
        return CreateOrderStreams(
                margin = margin,
                validation = validationStatus,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                notionalValue = notionalValue,
                valuePerPip = valuePerPip,
                orderType = orderType,
                sizeBoundary = sizeBoundary)
    }

    /**
     * Takes no input stream, because the service supplies the delete-order responses by itself.
     * Only margin and validation are derived from them.
     */
    fun deleteOrderStreams(service: OrderDealerService): DeleteOrderStreams {
        // Shared so that margin and validation subscribe to deleteOrderStreams once between them
        // rather than once each.
        val deleteOrders = replayLatest(service.deleteOrderStreams())
        // Both derived streams skip responses that lack their field and parse without a
        // default-instance check.
        val margin = deleteOrders.toObservable()
                .filter { it.hasMargin() }
                .map { DealingProtoMapper.parseMargin(it.margin) }
        val validationStatus = deleteOrders.toObservable()
                .filter { it.hasValidation() }
                .map { DealingProtoMapper.parseModelValidationStatus(it.validation) }
        return DeleteOrderStreams(
                margin = margin,
                validation = validationStatus)
    }

    /**
     * Same pipeline as createOrderStreams but through OrderDealerService. It returns five streams,
     * with no notional value, value per pip or size boundary.
     */
    fun editOrderStreams(service: OrderDealerService,
                         input: Observable<EditOrderModel>): EditOrderStreams {
        val editOrderProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.toProto() }

        // The explicit type shows that the shared stream carries ProtoEditOrderStreams, whose
        // oneof case the orderType stream reads.
        val editOrderStreams: Flowable<ProtoEditOrderStreams> =
                replayLatest(service.editOrderStreams(editOrderProtoInput))

        // Margin is parsed for every response that has one, with no Empty branch.
        val margin = editOrderStreams.toObservable().filter { it.hasMargin() }.map { DealingProtoMapper.parseMargin(it.margin) }

        val validationStatus = editOrderStreams.toObservable()
                .filter { it.hasValidation() }
                .map { DealingProtoMapper.parseModelValidationStatus(it.validation) }

        // Estimate costs follow the three-way rule. A stop cost equal to its default instance
        // emits Empty, which differs from a response without the field, which emits nothing.
        val stopEstimateCost = editOrderStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }

        // Same rule for the limit side, kept separate by hasLimitEstimateCost.
        val limitEstimateCost = editOrderStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }

        // Emits only when the oneof case is ORDERTYPE, wrapped in an Optional without a
        // default-instance check.
        val orderType = editOrderStreams
                .filter { it.editOrderStreamsCase == ProtoEditOrderStreams.EditOrderStreamsCase.ORDERTYPE }
                .map { DealingProtoMapper.parseOtcOrderType(it.orderType).toOptional() }

        // All five streams share one service subscription through replayLatest. Subscribing to
        // orderType alone therefore still starts the edit-order flow.
        return EditOrderStreams(
                margin = margin,
                validation = validationStatus,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                orderType = orderType)
    }

    /**
     * The largest of the pipelines: thirteen streams are derived from one shared
     * createPositionStreams response Flowable.
     */
    fun createPositionStreams(marketDealerService: MarketDealerService,
                              input: Observable<CreatePositionModel>): CreatePositionStreams {
        // Models dropped under LATEST backpressure are never converted, as in the order pipelines.
        val createPositionProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.toProto() }

        // Wrapped once, so the thirteen derived streams open a single subscription to
        // marketDealerService.createPositionStreams between them.
        val createPositionStreams = replayLatest(
                marketDealerService.createPositionStreams(createPositionProtoInput))

        // Margin and validation here are Observables parsed without an Empty branch, as in the
        // other pipelines.
        val margin = createPositionStreams.toObservable()
                .filter { it.hasMargin() }
                .map { DealingProtoMapper.parseMargin(it.margin) }

        val validationStatus = createPositionStreams.toObservable()
                .filter { it.hasValidation() }
                .map { DealingProtoMapper.parseModelValidationStatus(it.validation) }

        // The estimate costs, notional value and value per pip below all apply the same three-way
        // rule to their own sub-messages.
        val stopEstimateCost = createPositionStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }

        val limitEstimateCost = createPositionStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }

        val notionalValue = createPositionStreams.filter { it.hasNotionalValue() }
                .map { response ->
                    with(response.notionalValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMonetaryAmount(this).toOptional()
                        }
                    }
                }

        val valuePerPip = createPositionStreams.filter { it.hasValuePerPip() }
                .map { response ->
                    with(response.valuePerPip) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMonetaryAmount(this).toOptional()
                        }
                    }
                }

        // Bid-offer limit uses the three-way rule, as in the close-position pipeline.
        val bidOfferLimit = createPositionStreams.filter { it.hasBidOfferLimit() }
                .map { response ->
                    with(response.bidOfferLimit) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseBidOfferLimit(this).toOptional()
                        }
                    }
                }

        // As in createOrderStreams, sizeBoundary becomes an Observable before filtering, unlike
        // the neighbouring Flowable fields.
        val sizeBoundary = createPositionStreams.toObservable()
                .filter { it.hasSizeBoundary() }
                .map { response ->
                    with(response.sizeBoundary) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseSizeBoundary(this).toOptional()
                        }
                    }
                }

        // Potential position value and swap cost both parse multiple-currency amounts. A default
        // sub-message emits Empty instead of reaching parseMultipleCurrencyAmount.
        val potentialPositionValue = createPositionStreams.filter { it.hasPotentialPositionValue() }
                .map { response ->
                    with(response.potentialPositionValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMultipleCurrencyAmount(this).toOptional()
                        }
                    }
                }

        // Commission is parsed for every response that has one, with no Empty branch, matching the
        // close-position pipeline.
        val commission = createPositionStreams.filter { it.hasCommission() }
                .map { DealingProtoMapper.parseCommission(it.commission) }

        // Hints are selected by oneof case and emitted raw as the proto's stopHint value, with no
        // mapper or Optional. A response whose case is LIMITHINT or any other field emits nothing
        // here.
        val stopHint = createPositionStreams
                .filter { it.createPositionStreamsCase == ProtoCreatePositionStreams.CreatePositionStreamsCase.STOPHINT }
                .map { it.stopHint }

        // A oneof holds one case at a time, so a single response emits on stopHint or on
        // limitHint, never on both.
        val limitHint = createPositionStreams
                .filter { it.createPositionStreamsCase == ProtoCreatePositionStreams.CreatePositionStreamsCase.LIMITHINT }
                .map { it.limitHint }

        // Swap cost uses the same three-way rule and parser as potentialPositionValue.
        val swapCost = createPositionStreams.filter { it.hasSwapCost() }
                .map { response ->
                    with(response.swapCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMultipleCurrencyAmount(this).toOptional()
                        }
                    }
                }
        return CreatePositionStreams(
                margin = margin,
                validation = validationStatus,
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

    /**
     * Edit-position pipeline through PositionDealerService. It derives margin, validation, the two
     * estimate costs and the two hints from one shared stream.
     */
    fun editPositionStreams(
            positionDealerService: PositionDealerService,
            input: Observable<EditPositionModel>): EditPositionStreams {
        // Only the newest pending edit model survives backpressure before conversion.
        val editPositionProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.toProto() }

        // One shared subscription to editPositionStream serves all six derived streams.
        val editPositionStream = replayLatest(
                positionDealerService.editPositionStream(editPositionProtoInput))

        val margin = editPositionStream.toObservable()
                .filter { it.hasMargin() }
                .map { DealingProtoMapper.parseMargin(it.margin) }

        val validationStatus = editPositionStream.toObservable()
                .filter { it.hasValidation() }
                .map { DealingProtoMapper.parseModelValidationStatus(it.validation) }

        // The stop and limit estimate costs follow the three-way rule, each gated by its own has
        // check.
        val stopEstimateCost = editPositionStream.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }

        val limitEstimateCost = editPositionStream.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }

        // Emits the raw stopHint only when the oneof case is STOPHINT.
        val stopHint = editPositionStream
                .filter { it.editPositionStreamsCase == ProtoEditPositionStreams.EditPositionStreamsCase.STOPHINT }
                .map { it.stopHint }

        // Emits the raw limitHint only when the oneof case is LIMITHINT.
        val limitHint = editPositionStream
                .filter { it.editPositionStreamsCase == ProtoEditPositionStreams.EditPositionStreamsCase.LIMITHINT }
                .map { it.limitHint }


        // Disposing every subscriber of these six streams cancels the service subscription, and a
        // later subscriber starts a new one through refCount.
        return EditPositionStreams(
                margin = margin,
                validation = validationStatus,
                stopEstimateCost = stopEstimateCost,
                limitEstimateCost = limitEstimateCost,
                stopHint = stopHint,
                limitHint = limitHint)
    }

    /**
     * Takes the same CreatePositionModel as createPositionStreams and converts it with the same
     * toProto, but sends it to knockoutCreatePositionStream. It derives eleven streams, adding
     * distanceAway and rates and omitting notional value, swap cost and the hints.
     */
    fun createKnockoutPositionStreams(marketDealerService: MarketDealerService, input: Observable<CreatePositionModel>): KnockoutCreatePositionStreams {
        val createKnockoutPositionProtoInput = input.toFlowable(BackpressureStrategy.LATEST)
                .map { it.toProto() }

        // A single shared subscription serves all eleven knockout streams.
        val createKnockoutPositionStreams = replayLatest(marketDealerService.knockoutCreatePositionStream(createKnockoutPositionProtoInput))

        // Validation is declared before margin here. The order of these declarations has no
        // effect, since nothing subscribes until the returned streams are used.
        val validationStatus = createKnockoutPositionStreams.toObservable()
                .filter { it.hasValidation() }
                .map { DealingProtoMapper.parseModelValidationStatus(it.validation) }

        val margin = createKnockoutPositionStreams.toObservable()
                .filter { it.hasMargin() }
                .map { DealingProtoMapper.parseMargin(it.margin) }

        // Bid-offer limit, the estimate costs, size boundary, value per pip and potential position
        // value below follow the same three-way rule as in createPositionStreams.
        val bidOfferLimit = createKnockoutPositionStreams.filter { it.hasBidOfferLimit() }
                .map { response ->
                    with(response.bidOfferLimit) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseBidOfferLimit(this).toOptional()
                        }
                    }
                }

        val stopEstimateCost = createKnockoutPositionStreams.filter { it.hasStopEstimateCost() }
                .map { response ->
                    with(response.stopEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }
        val limitEstimateCost = createKnockoutPositionStreams.filter { it.hasLimitEstimateCost() }
                .map { response ->
                    with(response.limitEstimateCost) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseEstimateCost(this).toOptional()
                        }
                    }
                }

        // Converted to Observable before filtering, like sizeBoundary in the other pipelines.
        val sizeBoundary = createKnockoutPositionStreams.toObservable()
                .filter { it.hasSizeBoundary() }
                .map { response ->
                    with(response.sizeBoundary) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseSizeBoundary(this).toOptional()
                        }
                    }
                }

        val valuePerPip = createKnockoutPositionStreams.filter { it.hasValuePerPip() }
                .map { response ->
                    with(response.valuePerPip) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMonetaryAmount(this).toOptional()
                        }
                    }
                }

        val potentialPositionValue = createKnockoutPositionStreams.filter { it.hasPotentialPositionValue() }
                .map { response ->
                    with(response.potentialPositionValue) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseMultipleCurrencyAmount(this).toOptional()
                        }
                    }
                }

        // Commission is emitted for every response that has one, with no Empty branch.
        val commission = createKnockoutPositionStreams.filter { it.hasCommission() }
                .map { DealingProtoMapper.parseCommission(it.commission) }

        // Distance away follows the three-way rule, with non-default sub-messages parsed by
        // parseDistanceAway.
        val distanceAway = createKnockoutPositionStreams.filter { it.hasDistanceAway() }
                .map { response ->
                    with(response.distanceAway) {
                        if (this == defaultInstanceForType) {
                            Empty
                        } else {
                            DealingProtoMapper.parseDistanceAway(this).toOptional()
                        }
                    }
                }

        // Rates are parsed for every response with a rates field, with no default-instance check
        // and no Optional wrapper.
        val rates = createKnockoutPositionStreams.filter { it.hasRates() }
                .map { DealingProtoMapper.parseKnockoutRateSet(it.rates) }

        // Named arguments make the declaration order above independent of the constructor's
        // parameter order.
        return KnockoutCreatePositionStreams(
                validation = validationStatus,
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

    /**
     * Same test as the notional-value filter lambda in createOrderStreams, packaged as an RxJava
     * Predicate.
     */
    internal object CreateOrderNotionalValueFilter : Predicate<ProtoCreateOrderStreams> {
        override fun test(streams: ProtoCreateOrderStreams): Boolean = streams.hasNotionalValue()
    }

    /**
     * Calls the CreateOrderModel toProto extension, the same step the map lambda in
     * createOrderStreams performs.
     */
    internal object CreateOrderModelMapper : Function<CreateOrderModel, ProtoCreateOrderModel> {
        override fun apply(model: CreateOrderModel): ProtoCreateOrderModel = model.toProto()
    }

    /**
     * Presence test for the limit estimate cost only. It does not apply the default-instance check
     * that the stream adds after filtering.
     */
    internal object CreateOrderLimitEstimateCostFilter : Predicate<ProtoCreateOrderStreams> {
        override fun test(streams: ProtoCreateOrderStreams): Boolean = streams.hasLimitEstimateCost()
    }

    /**
     * Parses streams.validation without checking hasValidation. Pairing it with
     * EditPositionValidationFilter reproduces the filter-then-map step of editPositionStreams.
     */
    internal object EditPositionValidationMapper : Function<ProtoEditPositionStreams, ModelValidationStatus> {
        override fun apply(streams: ProtoEditPositionStreams): ModelValidationStatus =
                    DealingProtoMapper.parseModelValidationStatus(streams.validation)
    }

    /**
     * Tests the oneof case, like the stopHint stream in editPositionStreams, rather than a has
     * check.
     */
    internal object EditPositionStopHintFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(streams: ProtoEditPositionStreams): Boolean =
             streams.editPositionStreamsCase ==  ProtoEditPositionStreams.EditPositionStreamsCase.STOPHINT
    }

    /**
     * Presence test for the stop estimate cost of create-order responses.
     */
    internal object CreateOrderStopEstimateCostFilter : Predicate<ProtoCreateOrderStreams> {
        override fun test(streams: ProtoCreateOrderStreams): Boolean = streams.hasStopEstimateCost()
    }

    /**
     * Calls the EditPositionModel toProto extension, as the map lambda in editPositionStreams
     * does.
     */
    internal object EditPositionModelMapper : Function<EditPositionModel, ProtoEditPositionModel> {
        override fun apply(model: EditPositionModel): ProtoEditPositionModel = model.toProto()
    }

    /**
     * Margin and validation presence tests for delete-order responses. They match the two filters
     * in deleteOrderStreams.
     */
    internal object DeleteOrderMarginFilter : Predicate<ProtoDeleteOrderStreams> {
        override fun test(streams: ProtoDeleteOrderStreams): Boolean = streams.hasMargin()
    }

    internal object DeleteOrderValidationFilter : Predicate<ProtoDeleteOrderStreams> {
        override fun test(streams: ProtoDeleteOrderStreams): Boolean = streams.hasValidation()
    }

    /**
     * Presence test for the stop estimate cost of edit-position responses.
     */
    internal object EditPositionStopEstimateCostFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(streams: ProtoEditPositionStreams): Boolean = streams.hasStopEstimateCost()
    }

    /**
     * Parses validation without a presence check; pairing it with ClosePositionValidationFilter
     * matches the close-position validation stream.
     */
    internal object ClosePositionValidationMapper : Function<ProtoClosePositionStreams, ModelValidationStatus> {
        override fun apply(streams: ProtoClosePositionStreams): ModelValidationStatus =
                DealingProtoMapper.parseModelValidationStatus(streams.validation)
    }

    /**
     * Tests only for the presence of closing profit or loss. It does not apply the
     * default-instance check that the closingProfitLoss stream adds after filtering.
     */
    internal object ClosePositionClosingProfitLossFilter : Predicate<ProtoClosePositionStreams> {
        override fun test(streams: ProtoClosePositionStreams): Boolean = streams.hasClosingProfitLoss()
    }

    /**
     * Parses margin with no presence check and no Empty branch, matching the margin stream of
     * editPositionStreams.
     */
    internal object EditPositionMarginMapper : Function<ProtoEditPositionStreams, Margin> {
        override fun apply(streams: ProtoEditPositionStreams): Margin =
                DealingProtoMapper.parseMargin(streams.margin)
    }

    internal object EditPositionValidationFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(streams: ProtoEditPositionStreams): Boolean = streams.hasValidation()
    }

    /**
     * Parses validation of create-position responses without checking hasValidation first.
     */
    internal object CreatePositionValidationMapper : Function<ProtoCreatePositionStreams, ModelValidationStatus> {
        override fun apply(streams: ProtoCreatePositionStreams): ModelValidationStatus =
                DealingProtoMapper.parseModelValidationStatus(streams.validation)
    }

    /**
     * Parses validation of delete-order responses. It matches the mapping step in
     * deleteOrderStreams.
     */
    internal object DeleteOrderValidationMapper : Function<ProtoDeleteOrderStreams, ModelValidationStatus> {
        override fun apply(streams: ProtoDeleteOrderStreams): ModelValidationStatus =
                DealingProtoMapper.parseModelValidationStatus(streams.validation)
    }

    internal object ClosePositionMarginFilter : Predicate<ProtoClosePositionStreams> {
        override fun test(streams: ProtoClosePositionStreams): Boolean = streams.hasMargin()
    }

    /**
     * Performs the same conversion as CreatePositionModelMapper below, since both call the
     * CreatePositionModel toProto extension.
     */
    internal object CreatePositionModelConverter : Function<CreatePositionModel, ProtoCreatePositionModel> {
        override fun apply(model: CreatePositionModel): ProtoCreatePositionModel = model.toProto()
    }

    /**
     * Parses margin of close-position responses without a presence check.
     */
    internal object ClosePositionMarginMapper : Function<ProtoClosePositionStreams, Margin> {
        override fun apply(streams: ProtoClosePositionStreams): Margin = DealingProtoMapper.parseMargin(streams.margin)
    }

    /**
     * Parses commission without a presence check. Pairing it with a hasCommission test matches the
     * commission stream in createClosePositionStreams.
     */
    internal object ClosePositionCommissionMapper : Function<ProtoClosePositionStreams, Commission> {
        override fun apply(streams: ProtoClosePositionStreams): Commission = DealingProtoMapper.parseCommission(streams.commission)
    }
    
    /**
     * Presence test for notional value on create-position responses.
     */
    internal object CreatePositionNotionalValueFilter : Predicate<ProtoCreatePositionStreams> {
        override fun test(streams: ProtoCreatePositionStreams): Boolean = streams.hasNotionalValue()
    }

    internal object DeleteOrderMarginMapper : Function<ProtoDeleteOrderStreams, Margin> {
        override fun apply(streams: ProtoDeleteOrderStreams): Margin = DealingProtoMapper.parseMargin(streams.margin)
    }

    /**
     * The stop and limit estimate-cost presence tests for create-position responses.
     */
    internal object CreatePositionStopEstimateCostFilter : Predicate<ProtoCreatePositionStreams> {
        override fun test(streams: ProtoCreatePositionStreams): Boolean = streams.hasStopEstimateCost()
    }

    internal object CreatePositionLimitEstimateCostFilter : Predicate<ProtoCreatePositionStreams> {
        override fun test(streams: ProtoCreatePositionStreams): Boolean = streams.hasLimitEstimateCost()
    }

    /**
     * Presence test for the limit estimate cost of edit-position responses.
     */
    internal object EditPositionLimitEstimateCostFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(streams: ProtoEditPositionStreams): Boolean = streams.hasLimitEstimateCost()
    }

    /**
     * Knockout counterpart of the limit estimate-cost filter. The stop version follows below.
     */
    internal object KnockoutCreatePositionLimitEstimateCostFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
        override fun test(streams: ProtoKnockoutCreatePositionStreams): Boolean = streams.hasLimitEstimateCost()
    }

    internal object KnockoutCreatePositionStopEstimateCostFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
        override fun test(streams: ProtoKnockoutCreatePositionStreams): Boolean = streams.hasStopEstimateCost()
    }

    internal object CreatePositionModelMapper : Function<CreatePositionModel, ProtoCreatePositionModel> {
        override fun apply(model: CreatePositionModel): ProtoCreatePositionModel = model.toProto()
    }

    /**
     * Presence test for bid-offer limit on knockout responses. It does not apply the
     * default-instance check.
     */
    internal object KnockoutCreatePositionBidOfferLimitFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
        override fun test(streams: ProtoKnockoutCreatePositionStreams): Boolean = streams.hasBidOfferLimit()
    }

    /**
     * Presence test for validation on close-position responses, matching the filter in
     * createClosePositionStreams.
     */
    internal object ClosePositionValidationFilter : Predicate<ProtoClosePositionStreams> {
        override fun test(streams: ProtoClosePositionStreams): Boolean = streams.hasValidation()
    }
}
