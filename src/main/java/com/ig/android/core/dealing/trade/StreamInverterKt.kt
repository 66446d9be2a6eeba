package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Observable

/**
 * Inverts a series of [Observable]s of create order streams to hot side-by-side streams.
 */
fun invertCreateOrderStreams(invert: Observable<CreateOrderStreams>): CreateOrderStreams {
    // replay(1).refCount() shares one upstream subscription among all derived streams and hands
    // the latest streams object to late subscribers; the upstream is subscribed on the first
    // subscriber and disposed when the last one leaves.
    val shared = invert.replay(1).refCount()
    // Each switchMap drops the previous inner stream when a new streams object arrives, so outputs
    // always follow the most recent one. Flowable fields go through toFlowable(LATEST), which
    // keeps only the newest upstream item when downstream falls behind on demand.
    return CreateOrderStreams(
        margin = shared.switchMap(OrderMarginSelector),
        validation = shared.switchMap(OrderValidationSelector),
        stopEstimateCost = shared.toFlowable(LATEST).switchMap(OrderStopEstimateCostSelector),
        limitEstimateCost = shared.toFlowable(LATEST).switchMap(OrderLimitEstimateCostSelector),
        notionalValue = shared.toFlowable(LATEST).switchMap(OrderNotionalValueSelector),
        valuePerPip = shared.toFlowable(LATEST).switchMap(OrderValuePerPipSelector),
        orderType = shared.toFlowable(LATEST).switchMap(OrderTypeSelector),
        sizeBoundary = shared.switchMap(OrderSizeBoundarySelector))
}

/**
 * Inverts a series of [Observable]s of ticket streams to hot side-by-side streams.
 */
fun invertTicketStreams(invert: Observable<TicketStreams>): TicketStreams {
    // Same sharing as above: both fields read from a single replayed subscription to the upstream.
    val shared = invert.replay(1).refCount()
    // An anonymous object is returned here, while the other inverters build the streams class
    // through its constructor.
    return object : TicketStreams {
        // Properties are initialised once, so every read returns the same switched stream.
        override val margin: Observable<Margin> = shared.switchMap(TicketMarginSelector)
        override val validation: Observable<ModelValidationStatus> = shared.switchMap(TicketValidationSelector)
    }
}

/**
 * Inverts a series of [Observable]s of edit order streams to hot side-by-side streams.
 */
fun invertEditOrderStreams(invert: Observable<EditOrderStreams>): EditOrderStreams {
    // A single replayed subscription feeds all five edit order streams.
    val shared = invert.replay(1).refCount()
    // Fields typed as Observable switch directly; Flowable fields are first converted with the
    // LATEST strategy.
    return EditOrderStreams(
        margin = shared.switchMap(EditOrderMarginMapper),
        validation = shared.switchMap(EditOrderValidationStatusMapper),
        stopEstimateCost = shared.toFlowable(LATEST).switchMap(EditOrderEstimateCostMapper),
        limitEstimateCost = shared.toFlowable(LATEST).switchMap(EditOrderLimitEstimateCostMapper),
        orderType = shared.toFlowable(LATEST).switchMap(EditOrderOtcOrderTypeMapper))
}

/**
 * Inverts a series of [Observable]s of delete order streams to hot side-by-side streams.
 */
internal fun invertDeleteOrderStreams(invert: Observable<DeleteOrderStreams>): DeleteOrderStreams {
    // Shared so that margin and validation are both driven by one upstream subscription.
    val shared = invert.replay(1).refCount()
    return DeleteOrderStreams(
        margin = shared.switchMap(DeleteOrderMarginMapper),
        validation = shared.switchMap(DeleteOrderValidationStatusMapper))
}

/**
 * Inverts a series of [Observable]s of close position streams to hot side-by-side streams.
 */
fun invertClosePositionStreams(invert: Observable<ClosePositionStreams>): ClosePositionStreams {
    // One subscription backs all six close position streams, and new subscribers get the last
    // streams object replayed.
    val shared = invert.replay(1).refCount()
    // closingProfitLoss is selected by ClosePositionProfitLossMapper; when this field's type
    // changes, that selector has to change with it.
    return ClosePositionStreams(
        margin = shared.switchMap(ClosePositionMarginMapper),
        validation = shared.switchMap(ClosePositionValidationStatusMapper),
        bidOfferLimit = shared.toFlowable(LATEST).switchMap(ClosePositionBidOfferLimit),
        closingPositionValue = shared.toFlowable(LATEST).switchMap(ClosePositionClosingPositionValue),
        commission = shared.toFlowable(LATEST).switchMap(ClosePositionCommission),
        closingProfitLoss = shared.toFlowable(LATEST).switchMap(ClosePositionProfitLossMapper))
}

/**
 * Inverts a series of [Observable]s of knockout position streams to hot side-by-side streams.
 */
internal fun invertKnockoutCreatePositionStreams(invert: Observable<KnockoutCreatePositionStreams>): KnockoutCreatePositionStreams {
    // A single replayed subscription feeds all eleven knockout streams.
    val shared = invert.replay(1).refCount()
    return KnockoutCreatePositionStreams(
        validation = shared.switchMap(KnockoutPositionValidationSelector),
        margin = shared.switchMap(KnockoutPositionMarginSelector),
        limitEstimateCost = shared.toFlowable(LATEST).switchMap(KnockoutPositionLimitEstimateCostSelector),
        stopEstimateCost = shared.toFlowable(LATEST).switchMap(KnockoutPositionStopEstimateCostSelector),
        sizeBoundary = shared.switchMap(KnockoutPositionSizeBoundarySelector),
        bidOfferLimit = shared.toFlowable(LATEST).switchMap(KnockoutPositionBidOfferLimitSelector),
        valuePerPip = shared.toFlowable(LATEST).switchMap(KnockoutPositionValuePerPipSelector),
        rates = shared.toFlowable(LATEST).switchMap(KnockoutPositionRatesSelector),
        distanceAway = shared.toFlowable(LATEST).switchMap(KnockoutDistanceAwayMapper),
        potentialPositionValue = shared.toFlowable(LATEST).switchMap(KnockoutPotentialPositionValueMapper),
        commission = shared.toFlowable(LATEST).switchMap(KnockoutCommissionMapper))
}

/**
 * Inverts a series of [Observable]s of create position streams to hot side-by-side streams.
 */
fun invertCreatePositionStreams(invert: Observable<CreatePositionStreams>): CreatePositionStreams {
    // A single replayed subscription feeds all thirteen create position streams.
    val shared = invert.replay(1).refCount()
    // Each selector is named after the field it takes: swapCost, for example, comes from
    // PositionSwapCostSelector.
    return CreatePositionStreams(
        margin = shared.switchMap(PositionMarginSelector),
        validation = shared.switchMap(CreatePositionValidationStatusMapper),
        stopEstimateCost = shared.toFlowable(LATEST).switchMap(PositionStopEstimateCostSelector),
        limitEstimateCost = shared.toFlowable(LATEST).switchMap(CreatePositionLimitEstimateCostMapper),
        notionalValue = shared.toFlowable(LATEST).switchMap(PositionNotionalValueSelector),
        valuePerPip = shared.toFlowable(LATEST).switchMap(PositionValuePerPipSelector),
        bidOfferLimit = shared.toFlowable(LATEST).switchMap(PositionBidOfferLimitSelector),
        sizeBoundary = shared.switchMap(PositionSizeBoundarySelector),
        potentialPositionValue = shared.toFlowable(LATEST).switchMap(PositionPotentialValueSelector),
        commission = shared.toFlowable(LATEST).switchMap(CreatePositionCommission),
        stopHint = shared.toFlowable(LATEST).switchMap(CreatePositionStopHint),
        limitHint = shared.toFlowable(LATEST).switchMap(CreatePositionLimitHint),
        swapCost = shared.toFlowable(LATEST).switchMap(PositionSwapCostSelector)
    )
}

/**
 * Inverts a series of [Observable]s of edit position streams to hot side-by-side streams.
 */
fun invertEditPositionStreams(invert: Observable<EditPositionStreams>): EditPositionStreams {
    // Shared so every edit position field switches on the same latest streams object.
    val shared = invert.replay(1).refCount()
    // stopHint and limitHint are taken by the String mappers in that order; swapping the two would
    // swap the hints.
    return EditPositionStreams(
        margin = shared.switchMap(EditPositionMarginMapper),
        validation = shared.switchMap(EditPositionValidationStatusMapper),
        stopEstimateCost = shared.toFlowable(LATEST).switchMap(EditPositionEstimateCostMapper),
        limitEstimateCost = shared.toFlowable(LATEST).switchMap(EditPositionLimitEstimateCostMapper),
        stopHint = shared.toFlowable(LATEST).switchMap(EditPositionStopHintMapper),
        limitHint = shared.toFlowable(LATEST).switchMap(EditPositionLimitHintMapper))
}

/**
 * Inverts a series of [Observable]s of MTF create order streams to hot side-by-side streams.
 */
internal fun invertMtfCreateOrderStreams(invert: Observable<MtfCreateOrderStreams>): MtfCreateOrderStreams {
    // One replayed subscription feeds all seven MTF create order streams.
    val shared = invert.replay(1).refCount()
    // estimateCharges and sizeBoundary stay Observables, while the others are converted to
    // Flowable with LATEST.
    return MtfCreateOrderStreams(
        margin = shared.switchMap(MtfCreateOrderMarginMapper),
        validation = shared.switchMap(MtfCreateOrderValidationStatusMapper),
        estimateCharges = shared.switchMap(MtfCreateOrderEstimateChargesMapper),
        potentialPositionValue = shared.toFlowable(LATEST).switchMap(MtfCreateOrderPotentialPositionValueMapper),
        sizeBoundary = shared.switchMap(MtfCreateOrderSizeBoundaryMapper),
        dealRestrictions = shared.toFlowable(LATEST).switchMap(MtfCreateOrderDealRestrictions),
        sellProfitLoss = shared.toFlowable(LATEST).switchMap(MtfCreateOrderSellProfitLossMapper))
}

/**
 * Inverts a series of [Observable]s of MTF edit order streams to hot side-by-side streams.
 */
internal fun invertMtfEditOrderStreams(invert: Observable<MtfEditOrderStreams>): MtfEditOrderStreams {
    // One replayed subscription feeds all four MTF edit order streams.
    val shared = invert.replay(1).refCount()
    return MtfEditOrderStreams(
        margin = shared.switchMap(MtfEditOrderMargin),
        validation = shared.switchMap(MtfEditOrderValidationSelector),
        estimateCharges = shared.switchMap(MtfEditOrderChargesSelector),
        potentialPositionValue = shared.toFlowable(LATEST).switchMap(MtfEditOrderPotentialPositionValueSelector))
}
