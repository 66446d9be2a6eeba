/*
 * Converts the app's dealing, pricing and validation domain objects into protobuf messages, with
 * one extension function per domain type. Each converter opens a generated builder, copies fields
 * inside apply and returns build(). For a sealed hierarchy, a parent converter switches on the
 * runtime subtype and hands off to the child's converter, so one call such as Rates.toProto() or
 * ModelValidationStatus.Error.toProto() walks the whole object tree. Enum converters are
 * exhaustive when expressions that map each constant to one prefixed protobuf constant. Nullable
 * values are written only when present, decimals go out as plain strings and data-less variants
 * become boolean flags; the functions hold no state and need no call order.
 */
package unnamed

import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedRiskType
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.RiskType
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmationRejection
import com.ig.android.core.dealing.trade.confirmation.data.DealReport
import com.ig.android.core.dealing.trade.confirmation.data.ReportType
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.AuditedTickInfo
import com.ig.android.core.instruments.data.KnockoutRates
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.Statistics
import com.ig.mobile.ProtoAggregatedLimit
import com.ig.mobile.ProtoAggregatedRiskType
import com.ig.mobile.ProtoAggregatedStop
import com.ig.mobile.ProtoAuditedTickInfo
import com.ig.mobile.ProtoClosePositionModel
import com.ig.mobile.ProtoConfirmSource
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.ProtoCurrency
import com.ig.mobile.ProtoDealConfirmation
import com.ig.mobile.ProtoDealConfirmationRejection
import com.ig.mobile.ProtoDealReport
import com.ig.mobile.ProtoDirection
import com.ig.mobile.ProtoDmaOrderType
import com.ig.mobile.ProtoEditOrderModel
import com.ig.mobile.ProtoEditPositionModel
import com.ig.mobile.ProtoKnockoutRates
import com.ig.mobile.ProtoLimit
import com.ig.mobile.ProtoLimitInput
import com.ig.mobile.ProtoMarketStatus
import com.ig.mobile.ProtoModelValidationStatus
import com.ig.mobile.ProtoOrderRates
import com.ig.mobile.ProtoOrderTimeInForce
import com.ig.mobile.ProtoOtcOrderType
import com.ig.mobile.ProtoPositionOrderType
import com.ig.mobile.ProtoPositionRates
import com.ig.mobile.ProtoPositionTimeInForce
import com.ig.mobile.ProtoPrice
import com.ig.mobile.ProtoPriceDirection
import com.ig.mobile.ProtoPrices
import com.ig.mobile.ProtoRates
import com.ig.mobile.ProtoReportType
import com.ig.mobile.ProtoRiskType
import com.ig.mobile.ProtoSlippage
import com.ig.mobile.ProtoStatistics
import com.ig.mobile.ProtoStop
import com.ig.mobile.ProtoStopInput
import com.ig.mobile.ProtoStopType
import com.ig.mobile.ProtoTimeInForce

// ── EXT: AggregatedLimit.Single.toProto(): ProtoAggregatedLimit.Single ───────

fun AggregatedLimit.Single.toProto(): ProtoAggregatedLimit.Single {
    // Builds a wrapper whose only field is the converted limit. The nested conversion finishes
    // before build(), so the returned message is complete and can no longer be changed.
    return ProtoAggregatedLimit.Single.newBuilder().apply {
        // The this@toProto label is needed because inside apply the builder is the innermost
        // receiver, so a bare limit would name the builder's own property rather than the domain
        // field. The same pattern recurs in every converter below.
        limit = this@toProto.limit.toProto()
    }.build()
}

// ── EXT: AggregatedLimit.toProto(): ProtoAggregatedLimit ─────────────────────

fun AggregatedLimit.toProto(): ProtoAggregatedLimit {
    // Records which of the three aggregated-limit cases applies. Empty and Multiple carry no data
    // into the message, only a true flag, so Single is the only case that contributes an actual
    // limit value.
    return ProtoAggregatedLimit.newBuilder().apply {
        // The is checks smart-cast this@toProto, so the bare toProto() in the Single branch
        // resolves to the more specific Single overload above instead of re-entering this
        // function. Adding a subtype to AggregatedLimit requires a new branch here.
        when (this@toProto) {
            is AggregatedLimit.Empty    -> empty = true
            is AggregatedLimit.Multiple -> multiple = true
            is AggregatedLimit.Single   -> single = toProto()
        }
    }.build()
}

// ── EXT: AggregatedRiskType.toProto(): ProtoAggregatedRiskType ───────────────

fun AggregatedRiskType.toProto(): ProtoAggregatedRiskType {
    // Exhaustive when expression: each domain constant has exactly one protobuf target, and adding
    // a constant to AggregatedRiskType stops this from compiling until a mapping is added. For
    // example, MIXED becomes AGGREGATED_RISK_TYPE_MIXED.
    return when (this) {
        AggregatedRiskType.CONTROLLED     -> ProtoAggregatedRiskType.AGGREGATED_RISK_TYPE_CONTROLLED
        AggregatedRiskType.NON_CONTROLLED -> ProtoAggregatedRiskType.AGGREGATED_RISK_TYPE_NON_CONTROLLED
        AggregatedRiskType.MIXED          -> ProtoAggregatedRiskType.AGGREGATED_RISK_TYPE_MIXED
    }
}

// ── EXT: AggregatedStop.Multiple.ControlledRisk.toProto(): ProtoAggregatedStop.Multiple.ControlledRisk

fun AggregatedStop.Multiple.ControlledRisk.toProto(): ProtoAggregatedStop.Multiple.ControlledRisk {
    // Converts each stop of a controlled-risk group in list order, and addAllStops appends them in
    // that order, so index i of the repeated field matches index i of stops. An empty list gives a
    // message with no stops.
    return ProtoAggregatedStop.Multiple.ControlledRisk.newBuilder().apply {
        addAllStops(stops.map { it?.toProto() })
    }.build()
}

// ── EXT: AggregatedStop.Multiple.MixedRisk.toProto(): ProtoAggregatedStop.Multiple.MixedRisk

fun AggregatedStop.Multiple.MixedRisk.toProto(): ProtoAggregatedStop.Multiple.MixedRisk {
    // Same stop-list conversion as the controlled-risk group but built into the MixedRisk message,
    // so the risk classification survives only through which message type wraps the stops.
    return ProtoAggregatedStop.Multiple.MixedRisk.newBuilder().apply {
        addAllStops(stops.map { it?.toProto() })
    }.build()
}

// ── EXT: AggregatedStop.Multiple.NonControlledRisk.toProto(): ProtoAggregatedStop.Multiple.NonControlledRisk

fun AggregatedStop.Multiple.NonControlledRisk.toProto(): ProtoAggregatedStop.Multiple.NonControlledRisk {
    // Third copy of the stop-list conversion. The three group converters differ only in builder
    // type, so any change to how a group's stops are encoded has to be made in all three.
    return ProtoAggregatedStop.Multiple.NonControlledRisk.newBuilder().apply {
        addAllStops(stops.map { it?.toProto() })
    }.build()
}

// ── EXT: AggregatedStop.Multiple.toProto(): ProtoAggregatedStop.Multiple ─────

fun AggregatedStop.Multiple.toProto(): ProtoAggregatedStop.Multiple {
    // Chooses the message field by the group's risk classification. Each branch assigns one field,
    // so a call sets exactly one of controlledRisk, nonControlledRisk or mixedRisk.
    return ProtoAggregatedStop.Multiple.newBuilder().apply {
        // Smart casting this@toProto routes each bare toProto() to the subtype's converter above.
        // Without the is checks the call would resolve back to this function and recurse.
        when (this@toProto) {
            is AggregatedStop.Multiple.ControlledRisk    -> controlledRisk = toProto()
            is AggregatedStop.Multiple.NonControlledRisk -> nonControlledRisk = toProto()
            is AggregatedStop.Multiple.MixedRisk         -> mixedRisk = toProto()
        }
    }.build()
}

// ── EXT: AggregatedStop.Single.toProto(): ProtoAggregatedStop.Single ─────────

fun AggregatedStop.Single.toProto(): ProtoAggregatedStop.Single {
    // Wraps one converted stop. The stop is converted without a safe call, so the Single variant
    // always carries a stop and the field is always set.
    return ProtoAggregatedStop.Single.newBuilder().apply {
        stop = this@toProto.stop.toProto()
    }.build()
}

// ── EXT: AggregatedStop.toProto(): ProtoAggregatedStop ───────────────────────

fun AggregatedStop.toProto(): ProtoAggregatedStop {
    // Top of the aggregated-stop tree: Empty becomes a true flag, while Multiple and Single are
    // delegated so that their nested stops are kept.
    return ProtoAggregatedStop.newBuilder().apply {
        // Example: a Multiple.MixedRisk value goes to AggregatedStop.Multiple.toProto(), which
        // sets mixedRisk with the converted stops, and this branch stores that result in the
        // multiple field.
        when (this@toProto) {
            is AggregatedStop.Empty    -> empty = true
            is AggregatedStop.Multiple -> multiple = toProto()
            is AggregatedStop.Single   -> single = toProto()
        }
    }.build()
}

// ── EXT: AuditedTickInfo.toProto(): ProtoAuditedTickInfo ────────────────────

fun AuditedTickInfo.toProto(): ProtoAuditedTickInfo {
    // Copies the two tick counters unchanged. Nothing here checks how currentTick relates to
    // totalTicks, so whatever the domain object holds is passed on.
    return ProtoAuditedTickInfo.newBuilder().apply {
        currentTick = this@toProto.currentTick
        totalTicks = this@toProto.totalTicks
    }.build()
}

// ── EXT: ClosePositionModel.Aggregated.toProto(): ProtoClosePositionModel.Aggregated

fun ClosePositionModel.Aggregated.toProto(): ProtoClosePositionModel.Aggregated {
    // Every field of the aggregated close model is optional. Each ?.let writes a field only when
    // it is present, because generated protobuf setters throw NullPointerException on null; a
    // skipped field keeps its default.
    return ProtoClosePositionModel.Aggregated.newBuilder().apply {
        // toPlainString writes the decimal without an exponent, so a size stored as 1E+2 is sent
        // as "100" rather than "1E+2".
        this@toProto.closingSize?.let { closingSize = it.toPlainString() }
        this@toProto.positionRates?.let { positionRates = it.toProto() }
        // The time-in-force, the rates and the slippage each go through their own converter, for
        // example PositionTimeInForce.toProto, which maps the enum constant to its
        // POSITION_TIME_IN_FORCE_ counterpart.
        this@toProto.positionTimeInForce?.let { positionTimeInForce = it.toProto() }
        this@toProto.rates?.let { rates = it.toProto() }
        this@toProto.slippage?.let { slippage = it.toProto() }
    }.build()
}

// ── EXT: ClosePositionModel.Individual.toProto(): ProtoClosePositionModel.Individual

fun ClosePositionModel.Individual.toProto(): ProtoClosePositionModel.Individual {
    // Individual closes use the same five optional fields as Aggregated, mapped the same way. They
    // are written separately only because the two builders are distinct message types, so edits
    // must be mirrored in both.
    return ProtoClosePositionModel.Individual.newBuilder().apply {
        // A null closingSize leaves the field unset; it is never written as zero.
        this@toProto.closingSize?.let { closingSize = it.toPlainString() }
        this@toProto.positionRates?.let { positionRates = it.toProto() }
        this@toProto.positionTimeInForce?.let { positionTimeInForce = it.toProto() }
        this@toProto.rates?.let { rates = it.toProto() }
        this@toProto.slippage?.let { slippage = it.toProto() }
    }.build()
}

// ── EXT: ClosePositionModel.toProto(): ProtoClosePositionModel ───────────────

fun ClosePositionModel.toProto(): ProtoClosePositionModel {
    // Sets either individual or aggregated according to the model's subtype, so the field that is
    // populated tells a reader of the message which variant was sent.
    return ProtoClosePositionModel.newBuilder().apply {
        // The smart cast of this@toProto picks the Individual or Aggregated converter above for
        // each bare toProto() call.
        when (this@toProto) {
            is ClosePositionModel.Individual -> individual = toProto()
            is ClosePositionModel.Aggregated -> aggregated = toProto()
        }
    }.build()
}

// ── EXT: ConfirmSource.toProto(): ProtoConfirmSource ─────────────────────────

fun ConfirmSource.toProto(): ProtoConfirmSource {
    // Exhaustive when: a new ConfirmSource constant will not compile until it has a protobuf
    // counterpart here.
    return when (this) {
        ConfirmSource.REST           -> ProtoConfirmSource.CONFIRM_SOURCE_REST
        ConfirmSource.LIGHTSTREAMER  -> ProtoConfirmSource.CONFIRM_SOURCE_LIGHTSTREAMER
    }
}

// ── EXT: CreateOrderModel.TicketType.toProto(): ProtoCreateOrderModel.TicketType

fun CreateOrderModel.TicketType.toProto(): ProtoCreateOrderModel.TicketType {
    // Maps the four order ticket types. This enum is nested under CreateOrderModel and is separate
    // from CreatePositionModel.TicketType, so each has its own converter and its own protobuf
    // enum.
    return when (this) {
        CreateOrderModel.TicketType.FX_NORMAL -> ProtoCreateOrderModel.TicketType.TICKET_TYPE_FX_NORMAL
        CreateOrderModel.TicketType.IFD_STOP  -> ProtoCreateOrderModel.TicketType.TICKET_TYPE_IFD_STOP
        CreateOrderModel.TicketType.IFD_LIMIT -> ProtoCreateOrderModel.TicketType.TICKET_TYPE_IFD_LIMIT
        CreateOrderModel.TicketType.IFO       -> ProtoCreateOrderModel.TicketType.TICKET_TYPE_IFO
    }
}

// ── EXT: CreateOrderModel.toProto(): ProtoCreateOrderModel ───────────────────

fun CreateOrderModel.toProto(): ProtoCreateOrderModel {
    // Converts a create-order request. Most inputs are nullable and written only when present, but
    // forceOpen and goodTillDate are always written.
    return ProtoCreateOrderModel.newBuilder().apply {
        this@toProto.currency?.let { currency = it.toProto() }
        this@toProto.dealSize?.let { dealSize = it.toPlainString() }
        this@toProto.direction?.let { direction = it.toProto() }
        // forceOpen is assigned directly to the builder's boolean, so it must be non-null and
        // false is always written explicitly.
        forceOpen = this@toProto.forceOpen
        // A missing goodTillDate is written as -1 instead of being skipped, so this field is
        // always set: null gives -1, and a present value such as 5 is passed on as 5.
        goodTillDate = this@toProto.goodTillDate ?: -1L
        this@toProto.limitInput?.let { limitInput = it.toProto() }
        // Plain-string form keeps small levels readable: a level of 0.00000012 is sent as
        // "0.00000012", whereas the decimal's toString would give "1.2E-7".
        this@toProto.orderLevel?.let { orderLevel = it.toPlainString() }
        this@toProto.rates?.let { rates = it.toProto() }
        this@toProto.stopInput?.let { stopInput = it.toProto() }
        // ticketType is converted by CreateOrderModel.TicketType.toProto, so, for example,
        // IFD_STOP becomes TICKET_TYPE_IFD_STOP.
        this@toProto.ticketType?.let { ticketType = it.toProto() }
        this@toProto.timeInForce?.let { timeInForce = it.toProto() }
    }.build()
}

// ── EXT: CreatePositionModel.TicketType.toProto(): ProtoCreatePositionModel.TicketType

fun CreatePositionModel.TicketType.toProto(): ProtoCreatePositionModel.TicketType {
    // Two position ticket types map to their prefixed protobuf constants. Exhaustiveness forces a
    // mapping for any new constant.
    return when (this) {
        CreatePositionModel.TicketType.FX_MARKET -> ProtoCreatePositionModel.TicketType.TICKET_TYPE_FX_MARKET
        CreatePositionModel.TicketType.QUICK_FX  -> ProtoCreatePositionModel.TicketType.TICKET_TYPE_QUICK_FX
    }
}

// ── EXT: CreatePositionModel.toProto(): ProtoCreatePositionModel ─────────────

fun CreatePositionModel.toProto(): ProtoCreatePositionModel {
    // Converts a create-position request. Unlike the order model, limitInput and stopInput are
    // converted without a null check and so are always set, while the remaining inputs are
    // optional.
    return ProtoCreatePositionModel.newBuilder().apply {
        this@toProto.currency?.let { currency = it.toProto() }
        this@toProto.direction?.let { direction = it.toProto() }
        // forceOpen is always copied, so false is explicit in the message.
        forceOpen = this@toProto.forceOpen
        // knockoutLevel is written as a plain decimal string when set and otherwise left unset.
        this@toProto.knockoutLevel?.let { knockoutLevel = it.toPlainString() }
        // Set unconditionally, so every create-position message carries a limit input, while the
        // order model omits its limitInput when it is null.
        limitInput = this@toProto.limitInput.toProto()
        this@toProto.positionTimeInForce?.let { positionTimeInForce = it.toProto() }
        this@toProto.rates?.let { rates = it.toProto() }
        this@toProto.size?.let { size = it.toPlainString() }
        this@toProto.slippage?.let { slippage = it.toProto() }
        // Written unconditionally, like limitInput; here, too, the order model instead skips a
        // null stopInput.
        stopInput = this@toProto.stopInput.toProto()
        this@toProto.ticketType?.let { ticketType = it.toProto() }
    }.build()
}

// ── EXT: Currency.Basic.toProto(): ProtoCurrency.Basic ───────────────────────

fun Currency.Basic.toProto(): ProtoCurrency.Basic {
    // The basic currency carries only a code and a symbol, and both are copied unchanged.
    return ProtoCurrency.Basic.newBuilder().apply {
        code = this@toProto.code
        symbol = this@toProto.symbol
    }.build()
}

// ── EXT: Currency.Detailed.toProto(): ProtoCurrency.Detailed ─────────────────

fun Currency.Detailed.toProto(): ProtoCurrency.Detailed {
    // The detailed currency adds exchange rates, a default flag and a name. Only baseExchangeRate
    // is nullable; exchangeRate is required and always serialized.
    return ProtoCurrency.Detailed.newBuilder().apply {
        // A currency without a base rate produces a message where that field is unset, not one
        // holding a zero rate.
        this@toProto.baseExchangeRate?.let { baseExchangeRate = it.toPlainString() }
        code = this@toProto.code
        // The exchange rate is sent through toPlainString, so no digits are lost to exponent
        // notation.
        exchangeRate = this@toProto.exchangeRate.toPlainString()
        isDefault = this@toProto.isDefault
        name = this@toProto.name
        symbol = this@toProto.symbol
    }.build()
}

// ── EXT: DealConfirmation.toProto(): ProtoDealConfirmation ───────────────────

fun DealConfirmation.toProto(): ProtoDealConfirmation {
    // Builds a deal confirmation from its required source, reference and report type, plus an
    // optional mode and rejection; the report list is converted element by element.
    return ProtoDealConfirmation.newBuilder().apply {
        confirmSource = this@toProto.confirmSource.toProto()
        dealReference = this@toProto.dealReference
        // Each report is converted by the overload for its element type, and addAllDealReports
        // keeps list order; an empty list leaves the repeated field empty.
        addAllDealReports(dealReports.map { it.toProto() })
        // lightstreamerMode is copied unconverted when non-null. Inside let, the bare name refers
        // to the builder's property, which is why it can be assigned from it.
        this@toProto.lightstreamerMode?.let { lightstreamerMode = it }
        // A rejection is attached only when the confirmation has one; its converter copies body,
        // reason and title.
        this@toProto.rejection?.let { rejection = it.toProto() }
        // reportType is required and mapped by ReportType.toProto, so, for example, PARTIAL_FILL
        // becomes REPORT_TYPE_PARTIAL_FILL.
        reportType = this@toProto.reportType.toProto()
    }.build()
}

// ── EXT: DealConfirmationRejection.toProto(): ProtoDealConfirmationRejection ─

fun DealConfirmationRejection.toProto(): ProtoDealConfirmationRejection {
    // Copies the three rejection texts as they are. None is read through a safe call, so all three
    // are always set.
    return ProtoDealConfirmationRejection.newBuilder().apply {
        body = this@toProto.body
        reason = this@toProto.reason
        title = this@toProto.title
    }.build()
}

// ── EXT: DealReport.CurrencyLabeledValue.toProto(): ProtoDealReport.CurrencyLabeledValue

fun DealReport.CurrencyLabeledValue.toProto(): ProtoDealReport.CurrencyLabeledValue {
    // Currency-labeled report entries add a currency to the key, label and value triple. The
    // currency is converted by the overload for its static type and is always set.
    return ProtoDealReport.CurrencyLabeledValue.newBuilder().apply {
        currency = this@toProto.currency.toProto()
        key = this@toProto.key
        label = this@toProto.label
        value = this@toProto.value
    }.build()
}

// ── EXT: DealReport.LabeledValue.toProto(): ProtoDealReport.LabeledValue ─────

fun DealReport.LabeledValue.toProto(): ProtoDealReport.LabeledValue {
    // Plain labeled entry: key, label and value are copied unchanged.
    return ProtoDealReport.LabeledValue.newBuilder().apply {
        key = this@toProto.key
        label = this@toProto.label
        value = this@toProto.value
    }.build()
}

// ── EXT: DealReport.toProto(): ProtoDealReport ───────────────────────────────

fun DealReport.toProto(): ProtoDealReport {
    // Wraps either report form, and the field that is set tells the receiver which form was sent.
    return ProtoDealReport.newBuilder().apply {
        // The is checks narrow this@toProto so that each bare toProto() picks the LabeledValue or
        // CurrencyLabeledValue converter above.
        when (this@toProto) {
            is DealReport.LabeledValue         -> labeledValue = toProto()
            is DealReport.CurrencyLabeledValue -> currencyLabeledValue = toProto()
        }
    }.build()
}

// ── EXT: Direction.toProto(): ProtoDirection ─────────────────────────────────

fun Direction.toProto(): ProtoDirection {
    // Maps the dealing Direction imported at the top, BUY or SELL. The price-movement Direction is
    // a different type with the same simple name and has its own converter further down.
    return when (this) {
        Direction.BUY  -> ProtoDirection.DIRECTION_BUY
        Direction.SELL -> ProtoDirection.DIRECTION_SELL
    }
}

// ── EXT: DmaOrderType.toProto(): ProtoDmaOrderType ───────────────────────────

fun DmaOrderType.toProto(): ProtoDmaOrderType {
    // Three DMA order types map one to one; the exhaustive when keeps the mapping complete.
    return when (this) {
        DmaOrderType.MARKET_LIMIT -> ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET_LIMIT
        DmaOrderType.MARKET       -> ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET
        DmaOrderType.MARKET_STOP  -> ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET_STOP
    }
}

// ── EXT: EditOrderModel.toProto(): ProtoEditOrderModel ───────────────────────

fun EditOrderModel.toProto(): ProtoEditOrderModel {
    // Converts an order edit. goodTillDate is always written, using -1 for null, while every other
    // field is skipped when null, so only non-null values reach the message.
    return ProtoEditOrderModel.newBuilder().apply {
        goodTillDate = this@toProto.goodTillDate ?: -1L
        // Distances and levels go out as plain decimal strings, for example 12.5 as "12.5".
        this@toProto.limitDistance?.let { limitDistance = it.toPlainString() }
        this@toProto.orderLevel?.let { orderLevel = it.toPlainString() }
        this@toProto.orderRates?.let { orderRates = it.toProto() }
        this@toProto.rates?.let { rates = it.toProto() }
        this@toProto.stopDistance?.let { stopDistance = it.toPlainString() }
        this@toProto.stopType?.let { stopType = it.toProto() }
        this@toProto.timeInForce?.let { timeInForce = it.toProto() }
    }.build()
}

// ── EXT: EditPositionModel.Aggregated.toProto(): ProtoEditPositionModel.Aggregated

fun EditPositionModel.Aggregated.toProto(): ProtoEditPositionModel.Aggregated {
    // Edits to an aggregated position. The two remove-all flags are always written, while levels,
    // rates and trailing settings appear only when non-null.
    return ProtoEditPositionModel.Aggregated.newBuilder().apply {
        this@toProto.limitLevel?.let { limitLevel = it.toPlainString() }
        this@toProto.positionRates?.let { positionRates = it.toProto() }
        this@toProto.rates?.let { rates = it.toProto() }
        // removeAllLimits and removeAllStops are assigned directly, so they are non-null and false
        // is explicit; the Individual edit model has no such flags.
        removeAllLimits = this@toProto.removeAllLimits
        removeAllStops = this@toProto.removeAllStops
        this@toProto.stopLevel?.let { stopLevel = it.toPlainString() }
        this@toProto.stopType?.let { stopType = it.toProto() }
        // Trailing distance and increment are independent optionals, so either can be present in
        // the message without the other.
        this@toProto.trailingDistance?.let { trailingDistance = it.toPlainString() }
        this@toProto.trailingIncrement?.let { trailingIncrement = it.toPlainString() }
    }.build()
}

// ── EXT: EditPositionModel.Individual.toProto(): ProtoEditPositionModel.Individual

fun EditPositionModel.Individual.toProto(): ProtoEditPositionModel.Individual {
    // Same optional fields as the aggregated edit without the two remove-all flags; each one is
    // left unset when it is null.
    return ProtoEditPositionModel.Individual.newBuilder().apply {
        this@toProto.limitLevel?.let { limitLevel = it.toPlainString() }
        this@toProto.positionRates?.let { positionRates = it.toProto() }
        this@toProto.rates?.let { rates = it.toProto() }
        this@toProto.stopLevel?.let { stopLevel = it.toPlainString() }
        this@toProto.stopType?.let { stopType = it.toProto() }
        this@toProto.trailingDistance?.let { trailingDistance = it.toPlainString() }
        this@toProto.trailingIncrement?.let { trailingIncrement = it.toPlainString() }
    }.build()
}

// ── EXT: EditPositionModel.toProto(): ProtoEditPositionModel ─────────────────

fun EditPositionModel.toProto(): ProtoEditPositionModel {
    // Top-level edit converter: sets individual or aggregated according to the subtype and
    // delegates to the converters above.
    return ProtoEditPositionModel.newBuilder().apply {
        when (this@toProto) {
            is EditPositionModel.Individual -> individual = toProto()
            is EditPositionModel.Aggregated -> aggregated = toProto()
        }
    }.build()
}

// ── EXT: KnockoutRates.toProto(): ProtoKnockoutRates ─────────────────────────

fun KnockoutRates.toProto(): ProtoKnockoutRates {
    // Knockout rates: premium is copied directly, knockoutLevel is an optional plain string, and
    // both underlying quotes are converted by their own converters and always set.
    return ProtoKnockoutRates.newBuilder().apply {
        this@toProto.knockoutLevel?.let { knockoutLevel = it.toPlainString() }
        premium = this@toProto.premium
        underlyingBid = this@toProto.underlyingBid.toProto()
        underlyingOffer = this@toProto.underlyingOffer.toProto()
    }.build()
}

// ── EXT: Limit.Distance.toProto(): ProtoLimit.Distance ───────────────────────

fun Limit.Distance.toProto(): ProtoLimit.Distance {
    // A limit given as a distance. The single decimal is required here, so it is always written as
    // a plain string.
    return ProtoLimit.Distance.newBuilder().apply {
        distance = this@toProto.distance.toPlainString()
    }.build()
}

// ── EXT: Limit.Level.toProto(): ProtoLimit.Level ─────────────────────────────

fun Limit.Level.toProto(): ProtoLimit.Level {
    // A limit given as an absolute level, required and therefore always written.
    return ProtoLimit.Level.newBuilder().apply {
        level = this@toProto.level.toPlainString()
    }.build()
}

// ── EXT: LimitInput.Distance.toProto(): ProtoLimitInput.Distance ─────────────

fun LimitInput.Distance.toProto(): ProtoLimitInput.Distance {
    // Input form of a distance limit. Unlike Limit.Distance, the value may be null and is then
    // left unset, which yields a Distance message with no distance inside.
    return ProtoLimitInput.Distance.newBuilder().apply {
        this@toProto.distance?.let { distance = it.toPlainString() }
    }.build()
}

// ── EXT: LimitInput.Level.toProto(): ProtoLimitInput.Level ───────────────────

fun LimitInput.Level.toProto(): ProtoLimitInput.Level {
    // Input form of a level limit; a null level leaves the nested field unset.
    return ProtoLimitInput.Level.newBuilder().apply {
        this@toProto.level?.let { level = it.toPlainString() }
    }.build()
}

// ── EXT: LimitInput.toProto(): ProtoLimitInput ───────────────────────────────

fun LimitInput.toProto(): ProtoLimitInput {
    // Chooses level or distance for the input. A Level holding a null level still sets the level
    // field, only with an empty nested message, so presence of the branch does not imply a value.
    return ProtoLimitInput.newBuilder().apply {
        when (this@toProto) {
            is LimitInput.Level    -> level = toProto()
            is LimitInput.Distance -> distance = toProto()
        }
    }.build()
}

// ── EXT: MarketStatus.toProto(): ProtoMarketStatus ───────────────────────────

fun MarketStatus.toProto(): ProtoMarketStatus {
    // Nine market statuses map one to one. MarketStatusIsNotAllowedToTrade reuses this converter
    // both for its current status and for each allowed status.
    return when (this) {
        MarketStatus.UNAVAILABLE      -> ProtoMarketStatus.MARKET_STATUS_UNAVAILABLE
        MarketStatus.CLOSED           -> ProtoMarketStatus.MARKET_STATUS_CLOSED
        MarketStatus.CALL             -> ProtoMarketStatus.MARKET_STATUS_CALL
        MarketStatus.TRADEABLE        -> ProtoMarketStatus.MARKET_STATUS_TRADEABLE
        MarketStatus.EDIT             -> ProtoMarketStatus.MARKET_STATUS_EDIT
        MarketStatus.TRADEABLE_NO_EDIT -> ProtoMarketStatus.MARKET_STATUS_TRADEABLE_NO_EDIT
        MarketStatus.AUCTION          -> ProtoMarketStatus.MARKET_STATUS_AUCTION
        MarketStatus.AUCTION_NO_EDIT  -> ProtoMarketStatus.MARKET_STATUS_AUCTION_NO_EDIT
        MarketStatus.SUSPENDED        -> ProtoMarketStatus.MARKET_STATUS_SUSPENDED
    }
}

// ── EXT: ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize.toProto ──

fun ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize.toProto()
        : ProtoModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize {
    // Carries both sides of the failed size comparison, closingSize and positionSize, copied
    // without conversion.
    return ProtoModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize.newBuilder().apply {
        closingSize = this@toProto.closingSize
        positionSize = this@toProto.positionSize
    }.build()
}

// ── EXT: ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller.toProto ──

fun ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller.toProto()
        : ProtoModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller {
    // Carries the rejected closing size alone.
    return ProtoModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller.newBuilder().apply {
        closingSize = this@toProto.closingSize
    }.build()
}

// ── EXT: ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller.toProto ──

fun ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller.toProto()
        : ProtoModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller {
    // The only payload is size, copied unchanged.
    return ProtoModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller.newBuilder().apply {
        size = this@toProto.size
    }.build()
}

// ── EXT: ModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero.toProto ──

fun ModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero.toProto()
        : ProtoModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero {
    // Carries the single offending value, copied unchanged.
    return ProtoModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero.newBuilder().apply {
        value = this@toProto.value
    }.build()
}

// ── EXT: ModelValidationStatus.Error.ClosePosition.toProto(): ProtoModelValidationStatus.Error.ClosePosition ──

fun ModelValidationStatus.Error.ClosePosition.toProto(): ProtoModelValidationStatus.Error.ClosePosition {
    // Close-position errors: eight data-less cases become true flags and four cases that carry
    // values are delegated to the converters above. Each branch assigns one field, so exactly one
    // is set per call.
    return ProtoModelValidationStatus.Error.ClosePosition.newBuilder().apply {
        // Delegated branches rely on the smart cast of this@toProto to reach the leaf converter,
        // and any new close-position error subtype needs its own branch here.
        when (this@toProto) {
            is ModelValidationStatus.Error.ClosePosition.MissingClosingSize                       -> missingClosingSize = true
            is ModelValidationStatus.Error.ClosePosition.MissingPositionOrderType                 -> missingPositionOrderType = true
            is ModelValidationStatus.Error.ClosePosition.MissingPointThroughCurrentLimit          -> missingPointThroughCurrentLimit = true
            is ModelValidationStatus.Error.ClosePosition.MissingPositionTimeInForce               -> missingPositionTimeInForce = true
            is ModelValidationStatus.Error.ClosePosition.MissingSlippage                          -> missingSlippage = true
            is ModelValidationStatus.Error.ClosePosition.NotExpectedPointsThroughCurrentWhenNotLimit -> notExpectedPointsThroughCurrentWhenNotLimit = true
            is ModelValidationStatus.Error.ClosePosition.LastPositionDetailsNotAvailable           -> lastPositionDetailsNotAvailable = true
            is ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize            -> closingSizeExceedsPositionSize = toProto()
            is ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller                  -> closingSizeZeroOrSmaller = toProto()
            is ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller    -> pointsThroughCurrentPriceZeroOrSmaller = toProto()
            is ModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero               -> slippageAsValueLessThenZero = toProto()
            is ModelValidationStatus.Error.ClosePosition.ClosingEmptyAggregatedPositions            -> closingEmptyAggregatedPositions = true
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize.toProto ──

fun ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize {
    // The order size is below the minimum; both the requested size and the minimum are kept.
    return ProtoModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize.newBuilder().apply {
        createSize = this@toProto.createSize
        minDealSize = this@toProto.minDealSize
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture.toProto ──

fun ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture {
    // Stores the current and requested dates as they are, without conversion.
    return ProtoModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture.newBuilder().apply {
        currentDateValue = this@toProto.currentDateValue
        tillDateValue = this@toProto.tillDateValue
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh.toProto ──

fun ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh {
    // The limit distance is above the allowed maximum; the distance and the ceiling are copied.
    return ProtoModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh.newBuilder().apply {
        limitDistance = this@toProto.limitDistance
        maxDistance = this@toProto.maxDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow.toProto ──

fun ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow {
    // The limit distance is below the minimum; the distance and the floor are copied.
    return ProtoModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow.newBuilder().apply {
        limitDistance = this@toProto.limitDistance
        minDistance = this@toProto.minDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.NotAllowedStopType.toProto ──

fun ModelValidationStatus.Error.CreateOrder.NotAllowedStopType.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.NotAllowedStopType {
    // Unlike the neighbouring leaves, the payload is converted rather than copied: the disallowed
    // stop type goes through its enum converter.
    return ProtoModelValidationStatus.Error.CreateOrder.NotAllowedStopType.newBuilder().apply {
        stopType = this@toProto.stopType.toProto()
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar.toProto ────

fun ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.OrderLevelTooFar {
    // For order creation the bound is named maxLevel, while the edit-order version of this error
    // carries maxDistance instead.
    return ProtoModelValidationStatus.Error.CreateOrder.OrderLevelTooFar.newBuilder().apply {
        maxLevel = this@toProto.maxLevel
        orderLevel = this@toProto.orderLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh.toProto ──

fun ModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh {
    // The stop distance is above the maximum; maxDistance and stopDistance are copied.
    return ProtoModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh.newBuilder().apply {
        maxDistance = this@toProto.maxDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow.toProto ──

fun ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow.toProto()
        : ProtoModelValidationStatus.Error.CreateOrder.StopDistanceTooLow {
    // The stop distance is below the minimum; minDistance and stopDistance are copied.
    return ProtoModelValidationStatus.Error.CreateOrder.StopDistanceTooLow.newBuilder().apply {
        minDistance = this@toProto.minDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreateOrder.toProto(): ProtoModelValidationStatus.Error.CreateOrder ─

fun ModelValidationStatus.Error.CreateOrder.toProto(): ProtoModelValidationStatus.Error.CreateOrder {
    // Create-order errors: fourteen flag cases and eight delegated cases, with one field set per
    // call. Flags cover missing inputs and combinations that clash with the ticket type or time in
    // force.
    return ProtoModelValidationStatus.Error.CreateOrder.newBuilder().apply {
        // The order of branches does not matter, because the sealed subtypes are disjoint and at
        // most one is check matches any value.
        when (this@toProto) {
            is ModelValidationStatus.Error.CreateOrder.MissingOrderLevel                          -> missingOrderLevel = true
            is ModelValidationStatus.Error.CreateOrder.MissingDealSize                            -> missingDealSize = true
            is ModelValidationStatus.Error.CreateOrder.MissingCurrency                            -> missingCurrency = true
            is ModelValidationStatus.Error.CreateOrder.MissingDirection                           -> missingDirection = true
            is ModelValidationStatus.Error.CreateOrder.MissingStopDistance                        -> missingStopDistance = true
            is ModelValidationStatus.Error.CreateOrder.MissingTimeInForce                         -> missingTimeInForce = true
            is ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfdStopTicketType   -> missingStopDistanceWhenIfdStopTicketType = true
            is ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfdLimitTicketType -> missingLimitDistanceWhenIfdLimitTicketType = true
            is ModelValidationStatus.Error.CreateOrder.NotExpectedLimitDistanceWhenIfdStopTicketType -> notExpectedLimitDistanceWhenIfdStopTicketType = true
            is ModelValidationStatus.Error.CreateOrder.NotExpectedStopDistanceWhenIfdLimitTicketType -> notExpectedStopDistanceWhenIfdLimitTicketType = true
            is ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfoTicketType       -> missingStopDistanceWhenIfoTicketType = true
            is ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfoTicketType      -> missingLimitDistanceWhenIfoTicketType = true
            is ModelValidationStatus.Error.CreateOrder.MissingGoodTillWhenGoodTillTimeInForce     -> missingGoodTillWhenGoodTillTimeInForce = true
            is ModelValidationStatus.Error.CreateOrder.NotExpectedGoodTillWhenNotGoodTillDate     -> notExpectedGoodTillWhenNotGoodTillDate = true
            is ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize              -> createSizeLessThenMinDealSize = toProto()
            is ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture              -> goodTillDateMustBeInTheFuture = toProto()
            is ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar                           -> orderLevelTooFar = toProto()
            is ModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh                        -> stopDistanceTooHigh = toProto()
            is ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow                         -> stopDistanceTooLow = toProto()
            is ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh                       -> limitDistanceTooHigh = toProto()
            is ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow                        -> limitDistanceTooLow = toProto()
            is ModelValidationStatus.Error.CreateOrder.NotAllowedStopType                         -> notAllowedStopType = toProto()
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize.toProto ──

fun ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize {
    // The position size is below the minimum deal size; a separate message type from the
    // create-order version, with the same two fields.
    return ProtoModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize.newBuilder().apply {
        createSize = this@toProto.createSize
        minDealSize = this@toProto.minDealSize
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh.toProto ──

fun ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh {
    // The limit distance is above the maximum for a new position; both values are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh.newBuilder().apply {
        limitDistance = this@toProto.limitDistance
        maxDistance = this@toProto.maxDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow.toProto ──

fun ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow {
    // The limit distance is below the minimum for a new position; both values are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow.newBuilder().apply {
        limitDistance = this@toProto.limitDistance
        minDistance = this@toProto.minDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh.toProto ─

fun ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh {
    // The limit level is above the bound; the fields are limitLevel and maxLimit rather than
    // distances.
    return ProtoModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh.newBuilder().apply {
        limitLevel = this@toProto.limitLevel
        maxLimit = this@toProto.maxLimit
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow.toProto ──

fun ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.LimitLevelTooLow {
    // The limit level is below the bound; limitLevel and minLimit are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.LimitLevelTooLow.newBuilder().apply {
        limitLevel = this@toProto.limitLevel
        minLimit = this@toProto.minLimit
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.NotAllowedStopType.toProto ──

fun ModelValidationStatus.Error.CreatePosition.NotAllowedStopType.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.NotAllowedStopType {
    // The disallowed stop type is converted through its enum converter, as in the order and edit
    // versions.
    return ProtoModelValidationStatus.Error.CreatePosition.NotAllowedStopType.newBuilder().apply {
        stopType = this@toProto.stopType.toProto()
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller.toProto ──

fun ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller {
    // The only payload is size, copied unchanged.
    return ProtoModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller.newBuilder().apply {
        size = this@toProto.size
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero.toProto ──

fun ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero {
    // Carries the single offending slippage value.
    return ProtoModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero.newBuilder().apply {
        value = this@toProto.value
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh.toProto ──

fun ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh {
    // The stop distance is above the maximum; both values are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh.newBuilder().apply {
        maxDistance = this@toProto.maxDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow.toProto ──

fun ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.StopDistanceTooLow {
    // The stop distance is below the minimum; both values are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.StopDistanceTooLow.newBuilder().apply {
        minDistance = this@toProto.minDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh.toProto ──

fun ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.StopLevelTooHigh {
    // The stop level is above the bound; maxStop and stopLevel are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.StopLevelTooHigh.newBuilder().apply {
        maxStop = this@toProto.maxStop
        stopLevel = this@toProto.stopLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.StopLevelTooLow.toProto ───

fun ModelValidationStatus.Error.CreatePosition.StopLevelTooLow.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.StopLevelTooLow {
    // The stop level is below the bound; minStop and stopLevel are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.StopLevelTooLow.newBuilder().apply {
        minStop = this@toProto.minStop
        stopLevel = this@toProto.stopLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow.toProto ──

fun ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow.toProto()
        : ProtoModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow {
    // The trailing step is below the minimum; stepDistance and minStepDistance are copied.
    return ProtoModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow.newBuilder().apply {
        minStepDistance = this@toProto.minStepDistance
        stepDistance = this@toProto.stepDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.CreatePosition.toProto(): ProtoModelValidationStatus.Error.CreatePosition ──

fun ModelValidationStatus.Error.CreatePosition.toProto(): ProtoModelValidationStatus.Error.CreatePosition {
    // Create-position errors: nine flag cases and thirteen delegated cases, one field per call.
    // Level checks exist here, as well as distance checks, unlike the create-order errors.
    return ProtoModelValidationStatus.Error.CreatePosition.newBuilder().apply {
        // Each delegated branch reaches its leaf converter through the smart cast; a missing
        // branch would leave the category message with nothing set.
        when (this@toProto) {
            is ModelValidationStatus.Error.CreatePosition.MissingDirection                               -> missingDirection = true
            is ModelValidationStatus.Error.CreatePosition.MissingSize                                    -> missingSize = true
            is ModelValidationStatus.Error.CreatePosition.MissingCurrency                                -> missingCurrency = true
            is ModelValidationStatus.Error.CreatePosition.MissingPositionTimeInForce                     -> missingPositionTimeInForce = true
            is ModelValidationStatus.Error.CreatePosition.MissingPointThroughCurrentLimit                -> missingPointThroughCurrentLimit = true
            is ModelValidationStatus.Error.CreatePosition.MissingTrailingIncrement                       -> missingTrailingIncrement = true
            is ModelValidationStatus.Error.CreatePosition.MissingSlippage                                -> missingSlippage = true
            is ModelValidationStatus.Error.CreatePosition.MissingStopDistance                            -> missingStopDistance = true
            is ModelValidationStatus.Error.CreatePosition.NotExpectedPointsThroughCurrentWhenNotLimit    -> notExpectedPointsThroughCurrentWhenNotLimit = true
            is ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize                  -> createSizeLessThanMinDealSize = toProto()
            is ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller         -> pointsThroughCurrentPriceZeroOrSmaller = toProto()
            is ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero                    -> slippageAsValueLessThenZero = toProto()
            is ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow                             -> stopDistanceTooLow = toProto()
            is ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh                            -> stopDistanceTooHigh = toProto()
            is ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow                    -> trailingStopIncrementTooLow = toProto()
            is ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh                           -> limitDistanceTooHigh = toProto()
            is ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow                            -> limitDistanceTooLow = toProto()
            is ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh                              -> limitLevelTooHigh = toProto()
            is ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow                               -> limitLevelTooLow = toProto()
            is ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh                               -> stopLevelTooHigh = toProto()
            is ModelValidationStatus.Error.CreatePosition.StopLevelTooLow                                -> stopLevelTooLow = toProto()
            is ModelValidationStatus.Error.CreatePosition.NotAllowedStopType                             -> notAllowedStopType = toProto()
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture.toProto ──

fun ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture.toProto()
        : ProtoModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture {
    // The same two date fields as the create-order version, but in the edit-order message type.
    return ProtoModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture.newBuilder().apply {
        currentDateValue = this@toProto.currentDateValue
        tillDateValue = this@toProto.tillDateValue
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh.toProto ───

fun ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh.toProto()
        : ProtoModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh {
    // The limit distance is above the maximum for an order edit.
    return ProtoModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh.newBuilder().apply {
        limitDistance = this@toProto.limitDistance
        maxDistance = this@toProto.maxDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.LimitDistanceTooLow.toProto ────

fun ModelValidationStatus.Error.EditOrder.LimitDistanceTooLow.toProto()
        : ProtoModelValidationStatus.Error.EditOrder.LimitDistanceTooLow {
    // The limit distance is below the minimum for an order edit.
    return ProtoModelValidationStatus.Error.EditOrder.LimitDistanceTooLow.newBuilder().apply {
        limitDistance = this@toProto.limitDistance
        minDistance = this@toProto.minDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.NotAllowedStopType.toProto ─────

fun ModelValidationStatus.Error.EditOrder.NotAllowedStopType.toProto()
        : ProtoModelValidationStatus.Error.EditOrder.NotAllowedStopType {
    // The disallowed stop type on an order edit, converted through its enum converter.
    return ProtoModelValidationStatus.Error.EditOrder.NotAllowedStopType.newBuilder().apply {
        stopType = this@toProto.stopType.toProto()
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.OrderLevelTooFar.toProto ──────

fun ModelValidationStatus.Error.EditOrder.OrderLevelTooFar.toProto()
        : ProtoModelValidationStatus.Error.EditOrder.OrderLevelTooFar {
    // The edit version carries maxDistance with the order level, where the create version carried
    // maxLevel.
    return ProtoModelValidationStatus.Error.EditOrder.OrderLevelTooFar.newBuilder().apply {
        maxDistance = this@toProto.maxDistance
        orderLevel = this@toProto.orderLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh.toProto ────

fun ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh.toProto()
        : ProtoModelValidationStatus.Error.EditOrder.StopDistanceTooHigh {
    // The stop distance is above the maximum for an order edit.
    return ProtoModelValidationStatus.Error.EditOrder.StopDistanceTooHigh.newBuilder().apply {
        maxDistance = this@toProto.maxDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.StopDistanceTooLow.toProto ─────

fun ModelValidationStatus.Error.EditOrder.StopDistanceTooLow.toProto()
        : ProtoModelValidationStatus.Error.EditOrder.StopDistanceTooLow {
    // The stop distance is below the minimum for an order edit.
    return ProtoModelValidationStatus.Error.EditOrder.StopDistanceTooLow.newBuilder().apply {
        minDistance = this@toProto.minDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditOrder.toProto(): ProtoModelValidationStatus.Error.EditOrder ──

fun ModelValidationStatus.Error.EditOrder.toProto(): ProtoModelValidationStatus.Error.EditOrder {
    // Edit-order errors: ten flag cases and seven delegated cases. Both order-level-versus-price
    // checks are flags here and carry no prices.
    return ProtoModelValidationStatus.Error.EditOrder.newBuilder().apply {
        when (this@toProto) {
            is ModelValidationStatus.Error.EditOrder.MissingOrderLevel                       -> missingOrderLevel = true
            is ModelValidationStatus.Error.EditOrder.MissingStopDistance                     -> missingStopDistance = true
            is ModelValidationStatus.Error.EditOrder.MissingTimeInForce                      -> missingTimeInForce = true
            is ModelValidationStatus.Error.EditOrder.MissingGoodTillWhenGoodTillTimeInForce  -> missingGoodTillWhenGoodTillTimeInForce = true
            is ModelValidationStatus.Error.EditOrder.NotExpectedGoodTillWhenNotGoodTillDate  -> notExpectedGoodTillWhenNotGoodTillDate = true
            is ModelValidationStatus.Error.EditOrder.NotExpectedStopDistanceWhenStopTypeNotSet -> notExpectedStopDistanceWhenStopTypeNotSet = true
            is ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture           -> goodTillDateMustBeInTheFuture = toProto()
            is ModelValidationStatus.Error.EditOrder.OrderLevelMustBeHigherThanCurrentPrice  -> orderLevelMustBeHigherThanCurrentPrice = true
            is ModelValidationStatus.Error.EditOrder.OrderLevelMustBeLowerThanCurrentPrice   -> orderLevelMustBeLowerThanCurrentPrice = true
            is ModelValidationStatus.Error.EditOrder.OrderLevelTooFar                        -> orderLevelTooFar = toProto()
            is ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh                     -> stopDistanceTooHigh = toProto()
            is ModelValidationStatus.Error.EditOrder.StopDistanceTooLow                      -> stopDistanceTooLow = toProto()
            is ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh                    -> limitDistanceTooHigh = toProto()
            is ModelValidationStatus.Error.EditOrder.LimitDistanceTooLow                     -> limitDistanceTooLow = toProto()
            is ModelValidationStatus.Error.EditOrder.NothingToEdit                           -> nothingToEdit = true
            is ModelValidationStatus.Error.EditOrder.LastOrderDetailsNotAvailable            -> lastOrderDetailsNotAvailable = true
            is ModelValidationStatus.Error.EditOrder.NotAllowedStopType                      -> notAllowedStopType = toProto()
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh.toProto ───

fun ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.LimitLevelTooHigh {
    // The limit level is above the bound for a position edit; limitLevel and maxLimit are copied.
    return ProtoModelValidationStatus.Error.EditPosition.LimitLevelTooHigh.newBuilder().apply {
        limitLevel = this@toProto.limitLevel
        maxLimit = this@toProto.maxLimit
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.LimitLevelTooLow.toProto ────

fun ModelValidationStatus.Error.EditPosition.LimitLevelTooLow.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.LimitLevelTooLow {
    // The limit level is below the bound for a position edit.
    return ProtoModelValidationStatus.Error.EditPosition.LimitLevelTooLow.newBuilder().apply {
        limitLevel = this@toProto.limitLevel
        minLimit = this@toProto.minLimit
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.NotAllowedStopType.toProto ──

fun ModelValidationStatus.Error.EditPosition.NotAllowedStopType.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.NotAllowedStopType {
    // The disallowed stop type on a position edit, converted through its enum converter.
    return ProtoModelValidationStatus.Error.EditPosition.NotAllowedStopType.newBuilder().apply {
        stopType = this@toProto.stopType.toProto()
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.StopLevelTooHigh.toProto ────

fun ModelValidationStatus.Error.EditPosition.StopLevelTooHigh.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.StopLevelTooHigh {
    // The stop level is above the bound for a position edit.
    return ProtoModelValidationStatus.Error.EditPosition.StopLevelTooHigh.newBuilder().apply {
        maxStop = this@toProto.maxStop
        stopLevel = this@toProto.stopLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.StopLevelTooLow.toProto ─────

fun ModelValidationStatus.Error.EditPosition.StopLevelTooLow.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.StopLevelTooLow {
    // The stop level is below the bound for a position edit.
    return ProtoModelValidationStatus.Error.EditPosition.StopLevelTooLow.newBuilder().apply {
        minStop = this@toProto.minStop
        stopLevel = this@toProto.stopLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh.toProto ──

fun ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh {
    // The trailing stop distance is above the maximum; maxDistance and stopDistance are copied.
    return ProtoModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh.newBuilder().apply {
        maxDistance = this@toProto.maxDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow.toProto ──

fun ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow {
    // The trailing stop distance is below the minimum; minDistance and stopDistance are copied.
    return ProtoModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow.newBuilder().apply {
        minDistance = this@toProto.minDistance
        stopDistance = this@toProto.stopDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel.toProto ──

fun ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel {
    // The only leaf with three values: distance, step and stopLevel are all copied so that the
    // conflicting trailing settings can be compared on the other side.
    return ProtoModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel.newBuilder().apply {
        distance = this@toProto.distance
        step = this@toProto.step
        stopLevel = this@toProto.stopLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow.toProto ──

fun ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow.toProto()
        : ProtoModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow {
    // The trailing step is below the minimum on an edit.
    return ProtoModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow.newBuilder().apply {
        minStepDistance = this@toProto.minStepDistance
        stepDistance = this@toProto.stepDistance
    }.build()
}

// ── EXT: ModelValidationStatus.Error.EditPosition.toProto(): ProtoModelValidationStatus.Error.EditPosition ──

fun ModelValidationStatus.Error.EditPosition.toProto(): ProtoModelValidationStatus.Error.EditPosition {
    // Edit-position errors: eleven flag cases and nine delegated cases. The trailing-stop checks
    // are all delegated because they carry bounds.
    return ProtoModelValidationStatus.Error.EditPosition.newBuilder().apply {
        // A new EditPosition error subtype must get a branch here as well as a leaf converter if
        // it carries data.
        when (this@toProto) {
            is ModelValidationStatus.Error.EditPosition.MissingStopLevel                                      -> missingStopLevel = true
            is ModelValidationStatus.Error.EditPosition.MissingTrailingDistance                               -> missingTrailingDistance = true
            is ModelValidationStatus.Error.EditPosition.MissingTrailingIncrement                              -> missingTrailingIncrement = true
            is ModelValidationStatus.Error.EditPosition.NotExpectedTrailingDistanceWhenStopNotTrailing        -> notExpectedTrailingDistanceWhenStopNotTrailing = true
            is ModelValidationStatus.Error.EditPosition.NotExpectedTrailingIncrementWhenStopNotTrailing       -> notExpectedTrailingIncrementWhenStopNotTrailing = true
            is ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh                                    -> limitLevelTooHigh = toProto()
            is ModelValidationStatus.Error.EditPosition.LimitLevelTooLow                                     -> limitLevelTooLow = toProto()
            is ModelValidationStatus.Error.EditPosition.StopLevelTooHigh                                     -> stopLevelTooHigh = toProto()
            is ModelValidationStatus.Error.EditPosition.StopLevelTooLow                                      -> stopLevelTooLow = toProto()
            is ModelValidationStatus.Error.EditPosition.LastPositionDetailsNotAvailable                     -> lastPositionDetailsNotAvailable = true
            is ModelValidationStatus.Error.EditPosition.NothingToEdit                                        -> nothingToEdit = true
            is ModelValidationStatus.Error.EditPosition.StopSetButRemoveAllStopsWasSet                       -> stopSetButRemoveAllStopsWasSet = true
            is ModelValidationStatus.Error.EditPosition.LimitSetButRemoveAllLimitsWasSet                     -> limitSetButRemoveAllLimitsWasSet = true
            is ModelValidationStatus.Error.EditPosition.EditingEmptyAggregatedPositions                      -> editingEmptyAggregatedPositions = true
            is ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh                          -> trailingStopDistanceTooHigh = toProto()
            is ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow                           -> trailingStopDistanceTooLow = toProto()
            is ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow                                -> trailingStopStepTooLow = toProto()
            is ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel -> trailingStopStepAndDistanceAreCloserThanStopLevel = toProto()
            is ModelValidationStatus.Error.EditPosition.NotAllowedStopType                                   -> notAllowedStopType = toProto()
            is ModelValidationStatus.Error.EditPosition.RemovingStopNotAllowed                               -> removingStopNotAllowed = true
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.KnockoutCreatePosition.toProto ────────────

fun ModelValidationStatus.Error.KnockoutCreatePosition.toProto()
        : ProtoModelValidationStatus.Error.KnockoutCreatePosition {
    // Knockout create-position errors currently have one case, a missing knockout level, encoded
    // as a flag.
    return ProtoModelValidationStatus.Error.KnockoutCreatePosition.newBuilder().apply {
        when (this@toProto) {
            is ModelValidationStatus.Error.KnockoutCreatePosition.MissingKnockoutLevel -> missingKnockoutLevel = true
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade.toProto ──

fun ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade.toProto()
        : ProtoModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade {
    // Records the status that blocked trading and the statuses that would have been accepted.
    // allowedStatuses is mapped in order, so, for example, [TRADEABLE, EDIT] becomes
    // [MARKET_STATUS_TRADEABLE, MARKET_STATUS_EDIT].
    return ProtoModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade.newBuilder().apply {
        addAllAllowedStatuses(allowedStatuses.map { it.toProto() })
        marketStatus = this@toProto.marketStatus.toProto()
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel.toProto ──

fun ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel.toProto()
        : ProtoModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel {
    // Unlike the other missing-level errors, this one carries the order type it was missing for,
    // converted through that type's enum converter.
    return ProtoModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel.newBuilder().apply {
        orderType = this@toProto.orderType.toProto()
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow.toProto ──

fun ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow.toProto()
        : ProtoModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow {
    // Carries the minimum order level only, not the rejected level.
    return ProtoModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow.newBuilder().apply {
        minOrderLevel = this@toProto.minOrderLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable.toProto ──

fun ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable.toProto()
        : ProtoModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable {
    // Carries the available amount the order size exceeded.
    return ProtoModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable.newBuilder().apply {
        available = this@toProto.available
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow.toProto ───

fun ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow.toProto()
        : ProtoModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow {
    // Carries the minimum order size only.
    return ProtoModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow.newBuilder().apply {
        minOrderSize = this@toProto.minOrderSize
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MtfCreateOrder.toProto(): ProtoModelValidationStatus.Error.MtfCreateOrder ──

fun ModelValidationStatus.Error.MtfCreateOrder.toProto(): ProtoModelValidationStatus.Error.MtfCreateOrder {
    // MTF create-order errors: six flag cases and four delegated cases. MissingOrderLevel is
    // delegated here, while in MtfEditOrder the same name is a flag.
    return ProtoModelValidationStatus.Error.MtfCreateOrder.newBuilder().apply {
        when (this@toProto) {
            is ModelValidationStatus.Error.MtfCreateOrder.ExposureIsEmpty             -> exposureIsEmpty = true
            is ModelValidationStatus.Error.MtfCreateOrder.MissingDirection            -> missingDirection = true
            is ModelValidationStatus.Error.MtfCreateOrder.MissingSize                 -> missingSize = true
            is ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel           -> missingOrderLevel = toProto()
            is ModelValidationStatus.Error.MtfCreateOrder.MissingOrderType            -> missingOrderType = true
            is ModelValidationStatus.Error.MtfCreateOrder.MissingTimeInForce          -> missingTimeInForce = true
            is ModelValidationStatus.Error.MtfCreateOrder.MissingExpiresAt            -> missingExpiresAt = true
            is ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow            -> orderLevelTooLow = toProto()
            is ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow             -> orderSizeTooLow = toProto()
            is ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable -> orderSizeBiggerThanAvailable = toProto()
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow.toProto ────

fun ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow.toProto()
        : ProtoModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow {
    // Carries the minimum order level for an MTF edit.
    return ProtoModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow.newBuilder().apply {
        minOrderLevel = this@toProto.minOrderLevel
    }.build()
}

// ── EXT: ModelValidationStatus.Error.MtfEditOrder.toProto(): ProtoModelValidationStatus.Error.MtfEditOrder ──

fun ModelValidationStatus.Error.MtfEditOrder.toProto(): ProtoModelValidationStatus.Error.MtfEditOrder {
    // MTF edit errors: three flags and one delegated case.
    return ProtoModelValidationStatus.Error.MtfEditOrder.newBuilder().apply {
        when (this@toProto) {
            is ModelValidationStatus.Error.MtfEditOrder.MissingOrderLevel        -> missingOrderLevel = true
            is ModelValidationStatus.Error.MtfEditOrder.LastOrderDetailsNotAvailable -> lastOrderDetailsNotAvailable = true
            is ModelValidationStatus.Error.MtfEditOrder.NothingToEdit            -> nothingToEdit = true
            is ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow         -> orderLevelTooLow = toProto()
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.QuickClosePosition.toProto ────────────────

fun ModelValidationStatus.Error.QuickClosePosition.toProto()
        : ProtoModelValidationStatus.Error.QuickClosePosition {
    // Quick-close errors are all data-less, so every branch sets a true flag.
    return ProtoModelValidationStatus.Error.QuickClosePosition.newBuilder().apply {
        when (this@toProto) {
            is ModelValidationStatus.Error.QuickClosePosition.EmptyAggregate      -> emptyAggregate = true
            is ModelValidationStatus.Error.QuickClosePosition.MalformedAggregate -> malformedAggregate = true
            is ModelValidationStatus.Error.QuickClosePosition.WrongDirection     -> wrongDirection = true
            is ModelValidationStatus.Error.QuickClosePosition.MissingDirection   -> missingDirection = true
        }
    }.build()
}

// ── EXT: ModelValidationStatus.Error.toProto(): ProtoModelValidationStatus.Error ──

fun ModelValidationStatus.Error.toProto(): ProtoModelValidationStatus.Error {
    // Root of the validation-error tree: eleven general cases become flags, and ten cases are
    // delegated, of which nine are category converters above that recurse down to the leaf
    // messages.
    return ProtoModelValidationStatus.Error.newBuilder().apply {
        // Example: CreateOrder.StopDistanceTooLow matches the CreateOrder branch,
        // CreateOrder.toProto sets stopDistanceTooLow from the leaf converter, which copies
        // minDistance and stopDistance, and the result is an Error with createOrder set.
        when (this@toProto) {
            is ModelValidationStatus.Error.StreamingNotAvailable                             -> streamingNotAvailable = true
            is ModelValidationStatus.Error.RatesAreEmpty                                     -> ratesAreEmpty = true
            is ModelValidationStatus.Error.PricesNotAvailable                                -> pricesNotAvailable = true
            is ModelValidationStatus.Error.PricesAreDelayed                                  -> pricesAreDelayed = true
            is ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade                   -> marketStatusIsNotAllowedToTrade = toProto()
            is ModelValidationStatus.Error.KnockoutMarketDoesNotSupportRegularCreatePosition -> knockoutMarketDoesNotSupportRegularCreatePosition = true
            is ModelValidationStatus.Error.KnockoutCreatePositionIsSupportedOnlyFromKnockoutMarket -> knockoutCreatePositionIsSupportedOnlyFromKnockoutMarket = true
            is ModelValidationStatus.Error.KnockoutMarketDoesNotSupportCreateOrder           -> knockoutMarketDoesNotSupportCreateOrder = true
            is ModelValidationStatus.Error.KnockoutMarketDoesNotSupportEditOrder             -> knockoutMarketDoesNotSupportEditOrder = true
            is ModelValidationStatus.Error.KnockoutMarketDoesNotSupportDeleteOrder           -> knockoutMarketDoesNotSupportDeleteOrder = true
            is ModelValidationStatus.Error.OrdersAreNotSupportedOnOptionsAccountSubtype      -> ordersAreNotSupportedOnOptionsAccountSubtype = true
            is ModelValidationStatus.Error.AggregatedBucketIsEmpty                           -> aggregatedBucketIsEmpty = true
            is ModelValidationStatus.Error.KnockoutCreatePosition                            -> knockoutCreatePosition = toProto()
            is ModelValidationStatus.Error.ClosePosition                                     -> closePosition = toProto()
            is ModelValidationStatus.Error.CreatePosition                                    -> createPosition = toProto()
            is ModelValidationStatus.Error.EditPosition                                      -> editPosition = toProto()
            is ModelValidationStatus.Error.CreateOrder                                       -> createOrder = toProto()
            is ModelValidationStatus.Error.EditOrder                                         -> editOrder = toProto()
            is ModelValidationStatus.Error.MtfCreateOrder                                    -> mtfCreateOrder = toProto()
            is ModelValidationStatus.Error.MtfEditOrder                                      -> mtfEditOrder = toProto()
            is ModelValidationStatus.Error.QuickClosePosition                                -> quickClosePosition = toProto()
        }
    }.build()
}

// ── EXT: OrderRates.Otc.toProto(): ProtoOrderRates.Otc ────────────────────────

fun OrderRates.Otc.toProto(): ProtoOrderRates.Otc {
    // OTC order rates: levelFormatted, orderType, size and timeInForce are required and always
    // written, and only limitDistance and stopDistance are optional.
    return ProtoOrderRates.Otc.newBuilder().apply {
        levelFormatted = this@toProto.levelFormatted
        this@toProto.limitDistance?.let { limitDistance = it.toProto() }
        orderType = this@toProto.orderType.toProto()
        // The size goes out as a plain decimal string, for example 2.50 as "2.50", keeping its
        // scale.
        size = this@toProto.size.toPlainString()
        this@toProto.stopDistance?.let { stopDistance = it.toProto() }
        // timeInForce is converted by its own converter and is always set.
        timeInForce = this@toProto.timeInForce.toProto()
    }.build()
}

// ── EXT: OrderTimeInForce.GoodTillDate.toProto(): ProtoOrderTimeInForce.GoodTillDate ──

fun OrderTimeInForce.GoodTillDate.toProto(): ProtoOrderTimeInForce.GoodTillDate {
    // The good-till date is copied unchanged.
    return ProtoOrderTimeInForce.GoodTillDate.newBuilder().apply {
        date = this@toProto.date
    }.build()
}

// ── EXT: OrderTimeInForce.toProto(): ProtoOrderTimeInForce ───────────────────

fun OrderTimeInForce.toProto(): ProtoOrderTimeInForce {
    // Good-till-cancelled has no data and becomes a true flag; good-till-date is delegated so that
    // its date is kept.
    return ProtoOrderTimeInForce.newBuilder().apply {
        when (this@toProto) {
            is OrderTimeInForce.GoodTillCancelled -> goodTillCancelled = true
            is OrderTimeInForce.GoodTillDate      -> goodTillDate = toProto()
        }
    }.build()
}

// ── EXT: OtcOrderType.toProto(): ProtoOtcOrderType ────────────────────────────

fun OtcOrderType.toProto(): ProtoOtcOrderType {
    // Two OTC order types; exhaustiveness forces a mapping for any new one.
    return when (this) {
        OtcOrderType.LIMIT -> ProtoOtcOrderType.OTC_ORDER_TYPE_LIMIT
        OtcOrderType.STOP  -> ProtoOtcOrderType.OTC_ORDER_TYPE_STOP
    }
}

// ── EXT: PositionOrderType.toProto(): ProtoPositionOrderType ─────────────────

fun PositionOrderType.toProto(): ProtoPositionOrderType {
    // Three position order types map one to one.
    return when (this) {
        PositionOrderType.MARKET           -> ProtoPositionOrderType.POSITION_ORDER_TYPE_MARKET
        PositionOrderType.PREVIOUSLY_QUOTED -> ProtoPositionOrderType.POSITION_ORDER_TYPE_PREVIOUSLY_QUOTED
        PositionOrderType.LIMIT            -> ProtoPositionOrderType.POSITION_ORDER_TYPE_LIMIT
    }
}

// ── EXT: PositionRates.Otc.Aggregated.toProto(): ProtoPositionRates.Otc.Aggregated

fun PositionRates.Otc.Aggregated.toProto(): ProtoPositionRates.Otc.Aggregated {
    // Aggregated position rates always write all seven fields; the three aggregated values use the
    // converters near the top.
    return ProtoPositionRates.Otc.Aggregated.newBuilder().apply {
        aggregatedLimit = this@toProto.aggregatedLimit.toProto()
        aggregatedRiskType = this@toProto.aggregatedRiskType.toProto()
        aggregatedStop = this@toProto.aggregatedStop.toProto()
        // addAllDealIds appends, so on a fresh builder the repeated field equals the domain list
        // in order; an empty list leaves it empty.
        addAllDealIds(this@toProto.dealIds)
        openingLevelFormatted = this@toProto.openingLevelFormatted
        // The numeric opening level is sent as a plain string, next to the separately formatted
        // string copied as is.
        openingLevelValue = this@toProto.openingLevelValue.toPlainString()
        size = this@toProto.size.toPlainString()
    }.build()
}

// ── EXT: PositionRates.Otc.Individual.toProto(): ProtoPositionRates.Otc.Individual

fun PositionRates.Otc.Individual.toProto(): ProtoPositionRates.Otc.Individual {
    // Individual position rates: dealId, the opening level, riskType and size are required, while
    // limitLevel and stopLevel are written only when present.
    return ProtoPositionRates.Otc.Individual.newBuilder().apply {
        dealId = this@toProto.dealId
        this@toProto.limitLevel?.let { limitLevel = it.toProto() }
        openingLevelFormatted = this@toProto.openingLevelFormatted
        openingLevelValue = this@toProto.openingLevelValue.toPlainString()
        // riskType goes through its enum converter, so, for example, CONTROLLED becomes
        // RISK_TYPE_CONTROLLED.
        riskType = this@toProto.riskType.toProto()
        size = this@toProto.size.toPlainString()
        this@toProto.stopLevel?.let { stopLevel = it.toProto() }
    }.build()
}

// ── EXT: PositionTimeInForce.toProto(): ProtoPositionTimeInForce ──────────────

fun PositionTimeInForce.toProto(): ProtoPositionTimeInForce {
    // Two position time-in-force constants map to their POSITION_TIME_IN_FORCE_ counterparts.
    return when (this) {
        PositionTimeInForce.EXECUTE_AND_ELIMINATE -> ProtoPositionTimeInForce.POSITION_TIME_IN_FORCE_EXECUTE_AND_ELIMINATE
        PositionTimeInForce.FILL_OR_KILL          -> ProtoPositionTimeInForce.POSITION_TIME_IN_FORCE_FILL_OR_KILL
    }
}

// ── EXT: Price.toProto(): ProtoPrice ───────────────────────────────────────────

fun Price.toProto(): ProtoPrice {
    // Converts one side of a quote. Overload resolution picks the Direction converter by the
    // static type of direction, so the right one of the two same-named enums is used.
    return ProtoPrice.newBuilder().apply {
        direction = this@toProto.direction.toProto()
        displayValue = this@toProto.displayValue
        quoteId = this@toProto.quoteId
        // The value is sent as a plain decimal string, alongside the preformatted displayValue and
        // an unchanged quoteId.
        value = this@toProto.value.toPlainString()
    }.build()
}

// ── EXT: com.ig.android.core.instruments.data.Direction.toProto(): ProtoPriceDirection ──

fun com.ig.android.core.instruments.data.Direction.toProto(): ProtoPriceDirection {
    // Fully qualified because the dealing Direction imported at the top has the same simple name.
    // This maps price movement (UP, DOWN, SAME, UNKNOWN) to ProtoPriceDirection.
    return when (this) {
        com.ig.android.core.instruments.data.Direction.UP      -> ProtoPriceDirection.PRICE_DIRECTION_UP
        com.ig.android.core.instruments.data.Direction.DOWN    -> ProtoPriceDirection.PRICE_DIRECTION_DOWN
        com.ig.android.core.instruments.data.Direction.SAME    -> ProtoPriceDirection.PRICE_DIRECTION_SAME
        com.ig.android.core.instruments.data.Direction.UNKNOWN -> ProtoPriceDirection.PRICE_DIRECTION_UNKNOWN
    }
}

// ── EXT: Prices.toProto(): ProtoPrices ─────────────────────────────────────────

fun Prices.toProto(): ProtoPrices {
    // Bid and offer are each converted by the overload for their type and are always set; spread
    // and isDelayed are copied unchanged.
    return ProtoPrices.newBuilder().apply {
        bid = this@toProto.bid.toProto()
        isDelayed = this@toProto.isDelayed
        offer = this@toProto.offer.toProto()
        spread = this@toProto.spread
    }.build()
}

// ── EXT: Rates.Audited.toProto(): ProtoRates.Audited ──────────────────────────

fun Rates.Audited.toProto(): ProtoRates.Audited {
    // Every rates variant writes marketStatus, prices and statistics; Audited adds the converted
    // tick counters.
    return ProtoRates.Audited.newBuilder().apply {
        auditedTickInfo = this@toProto.auditedTickInfo.toProto()
        marketStatus = this@toProto.marketStatus.toProto()
        prices = this@toProto.prices.toProto()
        statistics = this@toProto.statistics.toProto()
    }.build()
}

// ── EXT: Rates.Knockout.toProto(): ProtoRates.Knockout ────────────────────────

fun Rates.Knockout.toProto(): ProtoRates.Knockout {
    // The knockout variant adds the knockout rates next to the three common fields.
    return ProtoRates.Knockout.newBuilder().apply {
        knockoutRates = this@toProto.knockoutRates.toProto()
        marketStatus = this@toProto.marketStatus.toProto()
        prices = this@toProto.prices.toProto()
        statistics = this@toProto.statistics.toProto()
    }.build()
}

// ── EXT: Rates.Mtf.toProto(): ProtoRates.Mtf ──────────────────────────────────

fun Rates.Mtf.toProto(): ProtoRates.Mtf {
    // The MTF variant adds leverage, copied directly, and a converted reference price.
    return ProtoRates.Mtf.newBuilder().apply {
        leverage = this@toProto.leverage
        marketStatus = this@toProto.marketStatus.toProto()
        prices = this@toProto.prices.toProto()
        referencePrice = this@toProto.referencePrice.toProto()
        statistics = this@toProto.statistics.toProto()
    }.build()
}

// ── EXT: Rates.Regular.toProto(): ProtoRates.Regular ──────────────────────────

fun Rates.Regular.toProto(): ProtoRates.Regular {
    // The regular variant carries only the three fields that every variant shares.
    return ProtoRates.Regular.newBuilder().apply {
        marketStatus = this@toProto.marketStatus.toProto()
        prices = this@toProto.prices.toProto()
        statistics = this@toProto.statistics.toProto()
    }.build()
}

// ── EXT: Rates.toProto(): ProtoRates ───────────────────────────────────────────

fun Rates.toProto(): ProtoRates {
    // Dispatch on the rates variant: exactly one of regular, knockout, mtf or audited is set. A
    // Rates.Knockout, for instance, goes to the knockout field through Rates.Knockout.toProto,
    // which fills all four of its fields.
    return ProtoRates.newBuilder().apply {
        when (this@toProto) {
            is Rates.Regular   -> regular = toProto()
            is Rates.Knockout  -> knockout = toProto()
            is Rates.Mtf       -> mtf = toProto()
            is Rates.Audited   -> audited = toProto()
        }
    }.build()
}

// ── EXT: ReportType.toProto(): ProtoReportType ───────────────────────────────

fun ReportType.toProto(): ProtoReportType {
    // Eight report types map one to one, so, for example, EDIT_BOOKCOST becomes
    // REPORT_TYPE_EDIT_BOOKCOST.
    return when (this) {
        ReportType.ACKNOWLEDGE  -> ProtoReportType.REPORT_TYPE_ACKNOWLEDGE
        ReportType.PARTIAL_FILL -> ProtoReportType.REPORT_TYPE_PARTIAL_FILL
        ReportType.FULL_FILL    -> ProtoReportType.REPORT_TYPE_FULL_FILL
        ReportType.CANCELED     -> ProtoReportType.REPORT_TYPE_CANCELED
        ReportType.EDIT         -> ProtoReportType.REPORT_TYPE_EDIT
        ReportType.EDIT_BOOKCOST -> ProtoReportType.REPORT_TYPE_EDIT_BOOKCOST
        ReportType.REJECTION    -> ProtoReportType.REPORT_TYPE_REJECTION
        ReportType.UNSUPPORTED  -> ProtoReportType.REPORT_TYPE_UNSUPPORTED
    }
}

// ── EXT: RiskType.toProto(): ProtoRiskType ───────────────────────────────────

fun RiskType.toProto(): ProtoRiskType {
    // Two risk types for a single position. AggregatedRiskType, with its extra MIXED case, has a
    // separate converter.
    return when (this) {
        RiskType.CONTROLLED     -> ProtoRiskType.RISK_TYPE_CONTROLLED
        RiskType.NON_CONTROLLED -> ProtoRiskType.RISK_TYPE_NON_CONTROLLED
    }
}

// ── EXT: Slippage.OrderType.toProto(): ProtoSlippage.OrderType ───────────────

fun Slippage.OrderType.toProto(): ProtoSlippage.OrderType {
    // Slippage given with an order type: ptsValue is optional and written as a plain string, while
    // type is required and converted.
    return ProtoSlippage.OrderType.newBuilder().apply {
        this@toProto.ptsValue?.let { ptsValue = it.toPlainString() }
        type = this@toProto.type.toProto()
    }.build()
}

// ── EXT: Slippage.Value.toProto(): ProtoSlippage.Value ───────────────────────

fun Slippage.Value.toProto(): ProtoSlippage.Value {
    // Slippage given as a value; a null ptsValue yields a Value message with nothing set inside.
    return ProtoSlippage.Value.newBuilder().apply {
        this@toProto.ptsValue?.let { ptsValue = it.toPlainString() }
    }.build()
}

// ── EXT: Slippage.toProto(): ProtoSlippage ───────────────────────────────────

fun Slippage.toProto(): ProtoSlippage {
    // Chooses value or orderType by subtype, and the branch chosen is recorded even when its inner
    // value is empty.
    return ProtoSlippage.newBuilder().apply {
        when (this@toProto) {
            is Slippage.Value     -> value = toProto()
            is Slippage.OrderType -> orderType = toProto()
        }
    }.build()
}

// ── EXT: Statistics.toProto(): ProtoStatistics ────────────────────────────────

fun Statistics.toProto(): ProtoStatistics {
    // Copies the five statistics fields unchanged, with no conversion or null handling.
    return ProtoStatistics.newBuilder().apply {
        changePercentage = this@toProto.changePercentage
        high = this@toProto.high
        low = this@toProto.low
        netChange = this@toProto.netChange
        updateTime = this@toProto.updateTime
    }.build()
}

// ── EXT: Stop.Distance.Guaranteed.toProto(): ProtoStop.Distance.Guaranteed ──

fun Stop.Distance.Guaranteed.toProto(): ProtoStop.Distance.Guaranteed {
    // A guaranteed stop given as a distance; the distance is required and sent as a plain string.
    return ProtoStop.Distance.Guaranteed.newBuilder().apply {
        distance = this@toProto.distance.toPlainString()
    }.build()
}

// ── EXT: Stop.Distance.Normal.toProto(): ProtoStop.Distance.Normal ──────────

fun Stop.Distance.Normal.toProto(): ProtoStop.Distance.Normal {
    // A normal stop given as a distance, required.
    return ProtoStop.Distance.Normal.newBuilder().apply {
        distance = this@toProto.distance.toPlainString()
    }.build()
}

// ── EXT: Stop.Distance.Trailing.toProto(): ProtoStop.Distance.Trailing ──────

fun Stop.Distance.Trailing.toProto(): ProtoStop.Distance.Trailing {
    // A trailing stop needs both a distance and an increment, and both are always written.
    return ProtoStop.Distance.Trailing.newBuilder().apply {
        distance = this@toProto.distance.toPlainString()
        increment = this@toProto.increment.toPlainString()
    }.build()
}

// ── EXT: Stop.Distance.toProto(): ProtoStop.Distance ─────────────────────────

fun Stop.Distance.toProto(): ProtoStop.Distance {
    // Dispatch over the three distance-based stop kinds, one field per call.
    return ProtoStop.Distance.newBuilder().apply {
        when (this@toProto) {
            is Stop.Distance.Normal     -> normal = toProto()
            is Stop.Distance.Guaranteed -> guaranteed = toProto()
            is Stop.Distance.Trailing   -> trailing = toProto()
        }
    }.build()
}

// ── EXT: Stop.Level.Guaranteed.toProto(): ProtoStop.Level.Guaranteed ───────

fun Stop.Level.Guaranteed.toProto(): ProtoStop.Level.Guaranteed {
    // A guaranteed stop given as a level, required.
    return ProtoStop.Level.Guaranteed.newBuilder().apply {
        level = this@toProto.level.toPlainString()
    }.build()
}

// ── EXT: Stop.Level.Normal.toProto(): ProtoStop.Level.Normal ────────────────

fun Stop.Level.Normal.toProto(): ProtoStop.Level.Normal {
    // A normal stop given as a level, required.
    return ProtoStop.Level.Normal.newBuilder().apply {
        level = this@toProto.level.toPlainString()
    }.build()
}

// ── EXT: Stop.Level.Trailing.toProto(): ProtoStop.Level.Trailing ────────────

fun Stop.Level.Trailing.toProto(): ProtoStop.Level.Trailing {
    // A trailing stop by level also carries its trailing distance and increment, all three
    // required.
    return ProtoStop.Level.Trailing.newBuilder().apply {
        distance = this@toProto.distance.toPlainString()
        increment = this@toProto.increment.toPlainString()
        level = this@toProto.level.toPlainString()
    }.build()
}

// ── EXT: Stop.Level.toProto(): ProtoStop.Level ──────────────────────────────

fun Stop.Level.toProto(): ProtoStop.Level {
    // Dispatch over the three level-based stop kinds.
    return ProtoStop.Level.newBuilder().apply {
        when (this@toProto) {
            is Stop.Level.Normal     -> normal = toProto()
            is Stop.Level.Guaranteed -> guaranteed = toProto()
            is Stop.Level.Trailing   -> trailing = toProto()
        }
    }.build()
}

// ── EXT: StopInput.Distance.Guaranteed.toProto(): ProtoStopInput.Distance.Guaranteed

fun StopInput.Distance.Guaranteed.toProto(): ProtoStopInput.Distance.Guaranteed {
    // Input form: the distance may be null and is then left unset.
    return ProtoStopInput.Distance.Guaranteed.newBuilder().apply {
        this@toProto.distance?.let { distance = it.toPlainString() }
    }.build()
}

// ── EXT: StopInput.Distance.Normal.toProto(): ProtoStopInput.Distance.Normal ─

fun StopInput.Distance.Normal.toProto(): ProtoStopInput.Distance.Normal {
    // Input form of a normal distance stop; a null distance leaves the nested message empty.
    return ProtoStopInput.Distance.Normal.newBuilder().apply {
        this@toProto.distance?.let { distance = it.toPlainString() }
    }.build()
}

// ── EXT: StopInput.Distance.Trailing.toProto(): ProtoStopInput.Distance.Trailing

fun StopInput.Distance.Trailing.toProto(): ProtoStopInput.Distance.Trailing {
    // Distance and increment are checked separately, so a trailing input can carry either one
    // alone.
    return ProtoStopInput.Distance.Trailing.newBuilder().apply {
        this@toProto.distance?.let { distance = it.toPlainString() }
        this@toProto.increment?.let { increment = it.toPlainString() }
    }.build()
}

// ── EXT: StopInput.Distance.toProto(): ProtoStopInput.Distance ───────────────

fun StopInput.Distance.toProto(): ProtoStopInput.Distance {
    // Distance input dispatch; the chosen kind is recorded even when its values are missing.
    return ProtoStopInput.Distance.newBuilder().apply {
        when (this@toProto) {
            is StopInput.Distance.Normal     -> normal = toProto()
            is StopInput.Distance.Guaranteed -> guaranteed = toProto()
            is StopInput.Distance.Trailing   -> trailing = toProto()
        }
    }.build()
}

// ── EXT: StopInput.Level.Guaranteed.toProto(): ProtoStopInput.Level.Guaranteed

fun StopInput.Level.Guaranteed.toProto(): ProtoStopInput.Level.Guaranteed {
    // Input form of a guaranteed level stop; a null level stays unset.
    return ProtoStopInput.Level.Guaranteed.newBuilder().apply {
        this@toProto.level?.let { level = it.toPlainString() }
    }.build()
}

// ── EXT: StopInput.Level.Normal.toProto(): ProtoStopInput.Level.Normal ──────

fun StopInput.Level.Normal.toProto(): ProtoStopInput.Level.Normal {
    // Input form of a normal level stop; a null level stays unset.
    return ProtoStopInput.Level.Normal.newBuilder().apply {
        this@toProto.level?.let { level = it.toPlainString() }
    }.build()
}

// ── EXT: StopInput.Level.Trailing.toProto(): ProtoStopInput.Level.Trailing ──

fun StopInput.Level.Trailing.toProto(): ProtoStopInput.Level.Trailing {
    // All three trailing-by-level inputs are independent optionals.
    return ProtoStopInput.Level.Trailing.newBuilder().apply {
        this@toProto.distance?.let { distance = it.toPlainString() }
        this@toProto.increment?.let { increment = it.toPlainString() }
        this@toProto.level?.let { level = it.toPlainString() }
    }.build()
}

// ── EXT: StopInput.Level.toProto(): ProtoStopInput.Level ────────────────────

fun StopInput.Level.toProto(): ProtoStopInput.Level {
    // Level input dispatch over normal, guaranteed and trailing.
    return ProtoStopInput.Level.newBuilder().apply {
        when (this@toProto) {
            is StopInput.Level.Normal     -> normal = toProto()
            is StopInput.Level.Guaranteed -> guaranteed = toProto()
            is StopInput.Level.Trailing   -> trailing = toProto()
        }
    }.build()
}

// ── EXT: StopInput.toProto(): ProtoStopInput ───────────────────────────────

fun StopInput.toProto(): ProtoStopInput {
    // Stop inputs nest two levels deep. Example: StopInput.Distance.Trailing with distance 10 and
    // no increment goes to the distance branch, then the trailing branch, giving a Trailing
    // message with distance "10" and no increment.
    return ProtoStopInput.newBuilder().apply {
        when (this@toProto) {
            is StopInput.Level    -> level = toProto()
            is StopInput.Distance -> distance = toProto()
        }
    }.build()
}

// ── EXT: StopType.toProto(): ProtoStopType ───────────────────────────────────

fun StopType.toProto(): ProtoStopType {
    // Three stop types map one to one; the NotAllowedStopType errors also rely on this mapping.
    return when (this) {
        StopType.NORMAL     -> ProtoStopType.STOP_TYPE_NORMAL
        StopType.GUARANTEED -> ProtoStopType.STOP_TYPE_GUARANTEED
        StopType.TRAILING   -> ProtoStopType.STOP_TYPE_TRAILING
    }
}

// ── EXT: TimeInForce.toProto(): ProtoTimeInForce ─────────────────────────────

fun TimeInForce.toProto(): ProtoTimeInForce {
    // Two order time-in-force constants; this enum is separate from the OrderTimeInForce sealed
    // type converted above.
    return when (this) {
        TimeInForce.GOOD_TILL_CANCELLED   -> ProtoTimeInForce.TIME_IN_FORCE_GOOD_TILL_CANCELLED
        TimeInForce.GOOD_TILL_DATE        -> ProtoTimeInForce.TIME_IN_FORCE_GOOD_TILL_DATE
    }
}
