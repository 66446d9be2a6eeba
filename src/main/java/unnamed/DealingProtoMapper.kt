/*
 * Converts generated protobuf messages into the Kotlin dealing and instrument models that the rest
 * of the app works with, one public parse function per message, enum or oneof. Enum parsers turn
 * each *_UNDEFINED constant into null and send UNRECOGNIZED to throwTypeError. Callers that need a
 * value add an elvis to throwStatusException that names the missing field. Oneof parsers switch on
 * the generated case enum, delegate to a leaf parser and send the NOT_SET case to throwTypeError.
 * Optional sub-messages are found by equality with the generated default instance, and optional
 * numeric strings by emptiness; both become null, while required numeric strings go straight into
 * BigDecimal. Larger results such as market detail, position detail and validation status are
 * built by nesting calls to the smaller parsers, and the object keeps no state between calls.
 */
package unnamed

import com.ig.android.core.dealing.data.CommissionsRateData
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.RateType
import com.ig.android.core.dealing.data.RiskType
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.AllowedStopTypes
import com.ig.android.core.dealing.markets.data.DealSettings
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.markets.data.KnockoutData
import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.dealing.markets.data.MarketOrderPreference
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.markets.data.SizeUnit
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmationRejection
import com.ig.android.core.dealing.trade.confirmation.data.DealReport
import com.ig.android.core.dealing.trade.confirmation.data.ReportType
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.knockouts.DistanceAway
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.margin.data.MarginAmount
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.AuditedTickInfo
import com.ig.android.core.instruments.data.KnockoutRates
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.Statistics
import com.ig.android.core.instruments.data.UpdateTime
import com.ig.mapping.throwStatusException
import com.ig.mapping.throwTypeError
import com.ig.mobile.ProtoAllowedStopTypes
import com.ig.mobile.ProtoAuditedTickInfo
import com.ig.mobile.ProtoBidOfferLimit
import com.ig.mobile.ProtoCommission
import com.ig.mobile.ProtoCommissionsRateData
import com.ig.mobile.ProtoConfirmSource
import com.ig.mobile.ProtoCurrency
import com.ig.mobile.ProtoDealConfirmation
import com.ig.mobile.ProtoDealConfirmationRejection
import com.ig.mobile.ProtoDealReport
import com.ig.mobile.ProtoDealSettings
import com.ig.mobile.ProtoDealingRules
import com.ig.mobile.ProtoDirection
import com.ig.mobile.ProtoDistanceAway
import com.ig.mobile.ProtoDmaOrderType
import com.ig.mobile.ProtoEstimateCost
import com.ig.mobile.ProtoKnockoutData
import com.ig.mobile.ProtoKnockoutRates
import com.ig.mobile.ProtoKnockoutType
import com.ig.mobile.ProtoLimit
import com.ig.mobile.ProtoMargin
import com.ig.mobile.ProtoMarginAmount
import com.ig.mobile.ProtoMarketData
import com.ig.mobile.ProtoMarketOrderPreference
import com.ig.mobile.ProtoMarketStatus
import com.ig.mobile.ProtoModelValidationStatus
import com.ig.mobile.ProtoMonetaryAmount
import com.ig.mobile.ProtoMultipleCurrencyAmount
import com.ig.mobile.ProtoOrderDetails
import com.ig.mobile.ProtoOrderRates
import com.ig.mobile.ProtoOrderTimeInForce
import com.ig.mobile.ProtoOtcOrderType
import com.ig.mobile.ProtoPositionDetails
import com.ig.mobile.ProtoPositionRates
import com.ig.mobile.ProtoPrice
import com.ig.mobile.ProtoPriceDirection
import com.ig.mobile.ProtoPrices
import com.ig.mobile.ProtoRateType
import com.ig.mobile.ProtoRates
import com.ig.mobile.ProtoRatesSnapshot
import com.ig.mobile.ProtoReportType
import com.ig.mobile.ProtoRiskType
import com.ig.mobile.ProtoSizeBoundary
import com.ig.mobile.ProtoSizeUnit
import com.ig.mobile.ProtoStatistics
import com.ig.mobile.ProtoStop
import com.ig.mobile.ProtoStopType
import com.ig.mobile.ProtoUnitValue
import com.ig.mobile.ProtoUpdateTime
import com.ig.mobile.ProtoValidationStatus
import java.math.BigDecimal

/**
 * A singleton with no fields, so every parse function depends only on its argument and calls can
 * be made in any order. Some list mappings pass function references such as
 * DealingProtoMapper::parseDetailedCurrency, so renaming a parser also means updating those
 * references.
 */
object DealingProtoMapper {

    /**
     * Factory method for [com.ig.android.core.dealing.data.CommissionsRateData]
     */
    fun parseCommissionsRateData(proto: ProtoCommissionsRateData): CommissionsRateData {
        // charge is required: BigDecimal(String) throws NumberFormatException on text it cannot
        // parse, so "1.5" gives 1.5 but a non-numeric charge aborts the whole parse. An empty
        // currencyCode becomes null. RATE_TYPE_UNDEFINED makes parseRateType return null, and the
        // elvis then raises a status exception, so this type accepts only RATE or PERCENT.
        return CommissionsRateData(
                charge = BigDecimal(proto.charge),
                currencyCode = proto.currencyCode.takeIf { it.isNotEmpty() },
                rateType = parseRateType(proto.rateType)
                        ?: throwStatusException("Missing a required field rateType of type ${RateType::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Currency.Basic]
     */
    fun parseBasicCurrency(proto: ProtoCurrency.Basic): Currency.Basic {
        // Both strings are copied exactly as they come, with no emptiness check, so an empty code
        // or symbol stays an empty string rather than becoming null. parseCurrency reaches this
        // for the BASIC case, and parseCurrencyLabeledValue always uses it for the currency of a
        // deal report line.
        return Currency.Basic(
                code = proto.code,
                symbol = proto.symbol
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Currency.Detailed]
     */
    fun parseDetailedCurrency(proto: ProtoCurrency.Detailed): Currency.Detailed {
        // baseExchangeRate is optional: an empty string gives null and "1.25" gives 1.25.
        // exchangeRate has no such guard, so it must always hold a number or BigDecimal throws.
        // The let block reads proto.baseExchangeRate again rather than it, which is the same
        // value. Reused for the market detail currency list, firstFxCurrency and OTC order
        // details.
        return Currency.Detailed(
                baseExchangeRate = proto.baseExchangeRate.takeIf { it.isNotEmpty() }?.let { BigDecimal(proto.baseExchangeRate) },
                code = proto.code,
                exchangeRate = BigDecimal(proto.exchangeRate),
                isDefault = proto.isDefault,
                name = proto.name,
                symbol = proto.symbol
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Currency]
     */
    fun parseCurrency(proto: ProtoCurrency): Currency {
        // The generated case enum tells which member of the currency oneof is set. Because this
        // when is an expression over an enum with no else branch, a new oneof member added to the
        // proto stops this from compiling until it gets its own branch.
        return when (proto.currencyCase) {
            // Reads the detailed member only after the case enum has confirmed it is the one set,
            // so the leaf parser never sees a member that was left empty because the other one was
            // chosen.
            ProtoCurrency.CurrencyCase.DETAILED -> parseDetailedCurrency(proto.detailed)
            ProtoCurrency.CurrencyCase.BASIC -> parseBasicCurrency(proto.basic)
            // NOT_SET means the message carried neither member of the oneof, and the whole message
            // is handed to throwTypeError instead of guessing a currency kind.
            ProtoCurrency.CurrencyCase.CURRENCY_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.EstimateCost].
     */
    fun parseEstimateCost(proto: ProtoEstimateCost): EstimateCost {
        // cost is parsed unconditionally, with no default-instance check, so an EstimateCost whose
        // cost was never set still goes through parseMonetaryAmount and its amount must still be
        // numeric. estimate is copied as it comes.
        return EstimateCost(
                cost = parseMonetaryAmount(proto.cost),
                estimate = proto.estimate
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Limit.Distance]
     */
    fun parseLimitDistance(proto: ProtoLimit.Distance): Limit.Distance {
        // Both callers in this object, parseDealSettings and parseOtcOrderRates, call this only
        // after ruling out the default instance. A distance message that was set but carries a
        // non-numeric distance still fails here in the BigDecimal constructor.
        return Limit.Distance(
                distance = BigDecimal(proto.distance)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Limit.Level]
     */
    fun parseLimitLevel(proto: ProtoLimit.Level): Limit.Level {
        // Only parseIndividualPositionRates calls this, and only for a limit level that differs
        // from the default instance. The level string must be numeric, for example "7450.5"
        // becomes 7450.5.
        return Limit.Level(
                level = BigDecimal(proto.level)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.MarketData.Detail]
     */
    fun parseMarketDataDetail(proto: ProtoMarketData.Detail): MarketData.Detail {
        // Required parts have no guard and abort the whole detail if bad: controlledSpread,
        // lotSize and scalingFactor go through BigDecimal, unit must not be UNDEFINED, and
        // dealSettings, dealingRules and ratesSnapshot are always parsed. Optional parts become
        // null: commissionsRateData, firstFxCurrency, knockoutData and limitedRiskPremium when
        // equal to their default instance, and contractSize, valueOfOnePip, instrumentType and
        // marketId when empty. For example, an unset knockoutData field returns the default
        // instance, compares equal and gives null; a knockout message sent with every field at its
        // default value also gives null. Other strings and flags are copied as they come.
        return MarketData.Detail(
                commissionsRateData = proto.commissionsRateData
                        .takeUnless { it == ProtoCommissionsRateData.getDefaultInstance() }
                        ?.let { parseCommissionsRateData(it) },
                contractSize = proto.contractSize.takeIf { it.isNotEmpty() }?.let { BigDecimal(proto.contractSize) },
                controlledSpread = BigDecimal(proto.controlledSpread),
                currencies = proto.currenciesList.map(DealingProtoMapper::parseDetailedCurrency),
                dealSettings = parseDealSettings(proto.dealSettings),
                dealingRules = parseDealingRules(proto.dealingRules),
                decimalPlacesFactor = proto.decimalPlacesFactor,
                isEditable = proto.editable,
                epic = proto.epic,
                firstFxCurrency = proto.firstFxCurrency
                        .takeUnless { it == ProtoCurrency.Detailed.getDefaultInstance() }
                        ?.let { parseDetailedCurrency(it) },
                instrumentName = proto.instrumentName,
                instrumentType = proto.instrumentType.takeIf { it.isNotEmpty() },
                knockoutData = proto.knockoutData
                        .takeUnless { it == ProtoKnockoutData.Detail.getDefaultInstance() }
                        ?.let { parseKnockoutDataDetail(it) },
                limitedRiskPremium = proto.limitedRiskPremium.takeUnless { it == ProtoUnitValue.getDefaultInstance() }?.let { parseUnitValue(it) },
                lotSize = BigDecimal(proto.lotSize),
                isMarketAnalysisAvailable = proto.marketAnalysisAvailable,
                marketId = proto.marketId.takeIf { it.isNotEmpty() },
                mtfAvailable = proto.mtfAvailable,
                prompt = proto.prompt,
                ratesSnapshot = parseRatesSnapshot(proto.ratesSnapshot),
                scalingFactor = BigDecimal(proto.scalingFactor),
                isStopsLimitsAllowed = proto.stopsLimitsAllowed,
                unit = parseSizeUnit(proto.unit)
                        ?: throwStatusException("Missing a required field unit of type ${SizeUnit::class.java.simpleName}"),
                valueOfOnePip = proto.valueOfOnePip.takeIf { it.isNotEmpty() }?.let { BigDecimal(proto.valueOfOnePip) },
                viewPermission = proto.viewPermission
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.MonetaryAmount]
     */
    fun parseMonetaryAmount(proto: ProtoMonetaryAmount): MonetaryAmount {
        // Goes through MonetaryAmount.create rather than a constructor. The amount must be a
        // numeric string or BigDecimal throws, while currencyCode is passed on even when empty.
        // Estimate costs, multi-currency amounts, position values and commission values all end up
        // here.
        return MonetaryAmount.create(
                amount = BigDecimal(proto.amount),
                currencyCode = proto.currencyCode
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.MultipleCurrencyAmount].
     * The account currency is optional.
     */
    fun parseMultipleCurrencyAmount(proto: ProtoMultipleCurrencyAmount): MultipleCurrencyAmount {
        // accountCurrency is null when the field equals the default MonetaryAmount, which is both
        // the unset case and the case of a message sent with every field at its default.
        // tradeCurrency has no such check and is always parsed, so its amount must be numeric.
        return MultipleCurrencyAmount(
                accountCurrency = proto.accountCurrency
                        .takeUnless { it == ProtoMonetaryAmount.getDefaultInstance() }
                        ?.let { parseMonetaryAmount(it) },
                tradeCurrency = parseMonetaryAmount(proto.tradeCurrency)
        )
    }

    /*
     * Order details.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.data.OrderDetails.Otc.Detail]
     */
    fun parseOtcOrderDetail(proto: ProtoOrderDetails.Otc.Detail): OrderDetails.Otc.Detail {
        // direction and marketStatus must both be defined; an UNDEFINED value becomes null from
        // the enum parser and then a status exception that names the field. currency is parsed as
        // a Detailed currency directly, not through the currency oneof, and orderRates is always
        // parsed, so its order type and time in force must be present too.
        return OrderDetails.Otc.Detail(
                currency = parseDetailedCurrency(proto.currency),
                direction = parseDirection(proto.direction)
                        ?: throwStatusException("Missing a required field direction of type ${Direction::class.java.simpleName}"),
                marketStatus = parseMarketStatus(proto.marketStatus)
                        ?: throwStatusException("Missing a required field marketStatus of type ${MarketStatus::class.java.simpleName}"),
                orderRates = parseOtcOrderRates(proto.orderRates)
        )
    }

    /*
     * Position details.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.data.PositionDetails.Otc.Detail]
     */
    fun parsePositionDetailsOtcDetail(proto: ProtoPositionDetails.Otc.Detail): PositionDetails.Otc.Detail {
        // parsePrice needs a numeric value, so an absent price message fails here. knockoutLevel is optional and only parsed when not empty.
        return PositionDetails.Otc.Detail(
                currency = parseCurrency(proto.currency),
                currentLevel = parsePrice(proto.currentLevel),
                direction = parseDirection(proto.direction)
                        ?: throwStatusException("Missing a required field direction of type ${Direction::class.java.simpleName}"),
                displayPeriod = proto.displayPeriod,
                knockoutLevel = proto.knockoutLevel.takeIf { it.isNotEmpty() }?.let { BigDecimal(proto.knockoutLevel) },
                marketStatus = parseMarketStatus(proto.marketStatus)
                        ?: throwStatusException("Missing a required field marketStatus of type ${MarketStatus::class.java.simpleName}"),
                openingPositionValue = parseMonetaryAmount(proto.openingPositionValue),
                positionRates = parseIndividualPositionRates(proto.positionRates),
                positionValue = parseMonetaryAmount(proto.positionValue),
                profitLoss = parseMultipleCurrencyAmount(proto.profitLoss),
                underlyingLevel = parsePrice(proto.underlyingLevel)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.RateType]
     */
    fun parseRateType(proto: ProtoRateType): RateType? {
        // Maps the rate type enum one to one. UNDEFINED gives null so that each caller decides
        // whether the field is required. UNRECOGNIZED is the constant protobuf-java returns for a
        // number the generated enum does not know, for example when the sender uses a newer
        // schema, and that case goes to throwTypeError.
        return when (proto) {
            ProtoRateType.RATE_TYPE_RATE -> RateType.RATE
            ProtoRateType.RATE_TYPE_PERCENT -> RateType.PERCENT
            // Returning null here rather than failing is what lets parseCommissionsRateData
            // produce its own status exception naming rateType.
            ProtoRateType.RATE_TYPE_UNDEFINED -> null
            ProtoRateType.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.RiskType]
     */
    fun parseRiskType(proto: ProtoRiskType): RiskType? {
        // Only parseIndividualPositionRates uses this, and it turns the null from
        // RISK_TYPE_UNDEFINED into a status exception naming riskType. Only CONTROLLED and
        // NON_CONTROLLED reach a position.
        return when (proto) {
            ProtoRiskType.RISK_TYPE_CONTROLLED -> RiskType.CONTROLLED
            ProtoRiskType.RISK_TYPE_NON_CONTROLLED -> RiskType.NON_CONTROLLED
            ProtoRiskType.RISK_TYPE_UNDEFINED -> null
            ProtoRiskType.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /*
     * Stop Distance.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Distance.Guaranteed]
     */
    fun parseGuaranteedStopDistance(proto: ProtoStop.Distance.Guaranteed): Stop.Distance.Guaranteed {
        // The guaranteed, normal and trailing stop distance parsers differ only in the subtype
        // they build; each needs a numeric distance string.
        return Stop.Distance.Guaranteed(
                distance = BigDecimal(proto.distance)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Distance.Normal]
     */
    fun parseNormalStopDistance(proto: ProtoStop.Distance.Normal): Stop.Distance.Normal {
        // Same shape as the guaranteed variant. Which of the two is built depends only on the
        // oneof case that parseStopDistance matched.
        return Stop.Distance.Normal(
                distance = BigDecimal(proto.distance)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Distance.Trailing]
     */
    fun parseTrailingStopDistance(proto: ProtoStop.Distance.Trailing): Stop.Distance.Trailing {
        // A trailing distance needs two numbers. For example, distance "20" with increment "5"
        // gives 20 and 5. An empty increment throws even when the distance is valid, because
        // neither field has an emptiness guard.
        return Stop.Distance.Trailing(
                distance = BigDecimal(proto.distance),
                increment = BigDecimal(proto.increment)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Distance]
     */
    fun parseStopDistance(proto: ProtoStop.Distance): Stop.Distance {
        // Callers in this object pass only stop distances that differ from the default instance,
        // so an unset stop field is turned into null before this when runs. A direct call with an
        // empty Distance message reaches DISTANCE_NOT_SET and throwTypeError.
        return when (proto.distanceCase) {
            ProtoStop.Distance.DistanceCase.NORMAL -> parseNormalStopDistance(proto.normal)
            ProtoStop.Distance.DistanceCase.GUARANTEED -> parseGuaranteedStopDistance(proto.guaranteed)
            ProtoStop.Distance.DistanceCase.TRAILING -> parseTrailingStopDistance(proto.trailing)
            // No stop kind can be inferred from an empty oneof, so the message is rejected rather
            // than mapped to a default stop kind.
            ProtoStop.Distance.DistanceCase.DISTANCE_NOT_SET -> throwTypeError(proto)
        }
    }

    /*
     * Stop Level.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Level.Guaranteed]
     */
    fun parseGuaranteedStopLevel(proto: ProtoStop.Level.Guaranteed): Stop.Level.Guaranteed {
        // The guaranteed, normal and trailing level parsers each need a numeric level string, and
        // they differ only in the subtype they build.
        return Stop.Level.Guaranteed(
                level = BigDecimal(proto.level)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Level.Normal]
     */
    fun parseNormalStopLevel(proto: ProtoStop.Level.Normal): Stop.Level.Normal {
        // Same shape as the guaranteed variant. Which of the two is built depends only on the
        // oneof case that parseStopLevel matched.
        return Stop.Level.Normal(
                level = BigDecimal(proto.level)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Level.Trailing]
     */
    fun parseTrailingStopLevel(proto: ProtoStop.Level.Trailing): Stop.Level.Trailing {
        // A trailing stop level carries three numbers, all required. For example, level "7400",
        // distance "50" and increment "10" give 7400, 50 and 10. Any one of them being empty or
        // non-numeric aborts the stop.
        return Stop.Level.Trailing(
                distance = BigDecimal(proto.distance),
                increment = BigDecimal(proto.increment),
                level = BigDecimal(proto.level)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.Stop.Level]
     */
    fun parseStopLevel(proto: ProtoStop.Level): Stop.Level {
        // Mirrors parseStopDistance for level-based stops. parseIndividualPositionRates calls it
        // only when the stop level differs from the default instance, so here too LEVEL_NOT_SET is
        // reached only by a direct call with an empty message.
        return when (proto.levelCase) {
            ProtoStop.Level.LevelCase.NORMAL -> parseNormalStopLevel(proto.normal)
            ProtoStop.Level.LevelCase.GUARANTEED -> parseGuaranteedStopLevel(proto.guaranteed)
            ProtoStop.Level.LevelCase.TRAILING -> parseTrailingStopLevel(proto.trailing)
            ProtoStop.Level.LevelCase.LEVEL_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.data.StopType]
     */
    fun parseStopType(proto: ProtoStopType): StopType? {
        // Callers treat the null from UNDEFINED differently. parseAllowedStopTypes and the three
        // NotAllowedStopType error parsers turn it into a status exception. parseDealSettings
        // keeps it as a null default stop type.
        return when (proto) {
            ProtoStopType.STOP_TYPE_NORMAL -> StopType.NORMAL
            ProtoStopType.STOP_TYPE_GUARANTEED -> StopType.GUARANTEED
            ProtoStopType.STOP_TYPE_TRAILING -> StopType.TRAILING
            // Null rather than an error, so that the default stop type in deal settings can be
            // left unset.
            ProtoStopType.STOP_TYPE_UNDEFINED -> null
            ProtoStopType.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /*
     * Deal Settings.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.AllowedStopTypes]
     */
    fun parseAllowedStopTypes(proto: ProtoAllowedStopTypes): AllowedStopTypes {
        // Each repeated enum is mapped element by element, keeping the order and any duplicates.
        // An empty list gives an empty list. A single UNDEFINED entry in either list raises a
        // status exception for the whole AllowedStopTypes, naming order or position.
        return AllowedStopTypes(
                order = proto.orderList
                        .map { parseStopType(it) ?: throwStatusException("Missing a required field order of type ${StopType::class.java.simpleName}") },
                position = proto.positionList
                        .map { parseStopType(it) ?: throwStatusException("Missing a required field position of type ${StopType::class.java.simpleName}") }
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.DealSettings]
     */
    fun parseDealSettings(proto: ProtoDealSettings): DealSettings {
        // defaultStopType is checked against UNRECOGNIZED before parseStopType runs, so an unknown
        // enum number gives null here instead of reaching throwTypeError. UNDEFINED also gives
        // null through parseStopType. lastStop and lastTradedLimitDistance become null when equal
        // to their default instances. The four last-traded and default-size values stay strings,
        // with empty strings turned into null and no numeric parsing.
        return DealSettings(
                defaultStopType = proto.defaultStopType
                        .takeUnless { it == ProtoStopType.UNRECOGNIZED }
                        ?.let { parseStopType(it) },
                lastStop = proto.lastStop
                        .takeUnless { it == ProtoStop.Distance.getDefaultInstance() }
                        ?.let { parseStopDistance(it) },
                lastTradedDealCurrency = proto.lastTradedDealCurrency.takeIf { it.isNotEmpty() },
                lastTradedDealSize = proto.lastTradedDealSize.takeIf { it.isNotEmpty() },
                lastTradedLimitDistance = proto.lastTradedLimitDistance
                        .takeUnless { it == ProtoLimit.Distance.getDefaultInstance() }
                        ?.let { parseLimitDistance(it) },
                lastTradedPointsThroughCurrent = proto.lastTradedPointsThroughCurrent.takeIf { it.isNotEmpty() },
                defaultDealSize = proto.defaultDealSize.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.DealingRules]
     */
    fun parseDealingRules(proto: ProtoDealingRules): DealingRules {
        // allowedStopTypes is always parsed and marketOrderPreference must be defined. The five
        // distance and size rules are each optional: a UnitValue equal to the default instance
        // gives null, and anything else must have its percent or point member set, or
        // parseUnitValue rejects it.
        return DealingRules(
                allowedStopTypes = parseAllowedStopTypes(proto.allowedStopTypes),
                marketOrderPreference = parseMarketOrderPreference(proto.marketOrderPreference)
                        ?: throwStatusException("Missing a required field marketOrderPreference of type ${MarketOrderPreference::class.java.simpleName}"),
                maxStopOrLimitDistance = proto.maxStopOrLimitDistance.takeUnless { it == ProtoUnitValue.getDefaultInstance() }?.let { parseUnitValue(it) },
                minDealSize = proto.minDealSize.takeUnless { it == ProtoUnitValue.getDefaultInstance() }?.let { parseUnitValue(it) },
                minGuaranteedStopDistance = proto.minGuaranteedStopDistance.takeUnless { it == ProtoUnitValue.getDefaultInstance() }?.let { parseUnitValue(it) },
                minNormalStopOrLimitDistance = proto.minNormalStopOrLimitDistance.takeUnless { it == ProtoUnitValue.getDefaultInstance() }?.let { parseUnitValue(it) },
                minStepDistance = proto.minStepDistance.takeUnless { it == ProtoUnitValue.getDefaultInstance() }?.let { parseUnitValue(it) }
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.Direction]
     */
    fun parseDirection(proto: ProtoDirection): Direction? {
        // This is the trading Direction from the markets package (BUY or SELL). The price movement
        // Direction from the instruments package is handled separately by parsePriceDirection.
        return when (proto) {
            ProtoDirection.DIRECTION_BUY -> Direction.BUY
            ProtoDirection.DIRECTION_SELL -> Direction.SELL
            ProtoDirection.DIRECTION_UNDEFINED -> null
            ProtoDirection.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.DmaOrderType]
     */
    fun parseDmaOrderType(proto: ProtoDmaOrderType): DmaOrderType? {
        // Only parseMtfMissingOrderLevel calls this, and it requires a defined order type, so the
        // null from UNDEFINED there becomes a status exception.
        return when (proto) {
            ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET_LIMIT -> DmaOrderType.MARKET_LIMIT
            ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET -> DmaOrderType.MARKET
            ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET_STOP -> DmaOrderType.MARKET_STOP
            ProtoDmaOrderType.DMA_ORDER_TYPE_UNDEFINED -> null
            ProtoDmaOrderType.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /*
     * Knockout data.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.KnockoutData.Detail]
     */
    fun parseKnockoutDataDetail(proto: ProtoKnockoutData.Detail): KnockoutData.Detail {
        // defaultLevel is required and each entry of levels is converted on its own. For example,
        // ["100.5", "101"] gives [100.5, 101]; an empty list gives an empty list; one non-numeric
        // entry aborts the whole detail. knockoutType must be BEAR or BULL.
        return KnockoutData.Detail(
                defaultLevel = BigDecimal(proto.defaultLevel),
                knockoutType = parseKnockoutType(proto.knockoutType)
                        ?: throwStatusException("Missing a required field knockoutType of type ${KnockoutType::class.java.simpleName}"),
                levels = proto.levelsList.map { BigDecimal(it) },
                relatedEpic = proto.relatedEpic
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.KnockoutType]
     */
    fun parseKnockoutType(proto: ProtoKnockoutType): KnockoutType? {
        // Only parseKnockoutDataDetail calls this, and it rejects the null from UNDEFINED with a
        // status exception naming knockoutType.
        return when (proto) {
            ProtoKnockoutType.KNOCKOUT_TYPE_BEAR -> KnockoutType.BEAR
            ProtoKnockoutType.KNOCKOUT_TYPE_BULL -> KnockoutType.BULL
            ProtoKnockoutType.KNOCKOUT_TYPE_UNDEFINED -> null
            ProtoKnockoutType.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.MarketOrderPreference]
     */
    fun parseMarketOrderPreference(proto: ProtoMarketOrderPreference): MarketOrderPreference? {
        // Four display states map one to one. parseDealingRules is the only caller and requires
        // one of them, so an UNDEFINED preference fails the whole dealing rules.
        return when (proto) {
            ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_HIDE -> MarketOrderPreference.HIDE
            ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_SHOW_DISABLED -> MarketOrderPreference.SHOW_DISABLED
            ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF -> MarketOrderPreference.SHOW_ENABLED_DEFAULT_OFF
            ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_SHOW_ENABLED_DEFAULT_ON -> MarketOrderPreference.SHOW_ENABLED_DEFAULT_ON
            ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_UNDEFINED -> null
            ProtoMarketOrderPreference.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.OtcOrderType]
     */
    fun parseOtcOrderType(proto: ProtoOtcOrderType): OtcOrderType? {
        // parseOtcOrderRates requires one of LIMIT or STOP, so the null from UNDEFINED becomes a
        // status exception naming orderType.
        return when (proto) {
            ProtoOtcOrderType.OTC_ORDER_TYPE_LIMIT -> OtcOrderType.LIMIT
            ProtoOtcOrderType.OTC_ORDER_TYPE_STOP -> OtcOrderType.STOP
            ProtoOtcOrderType.OTC_ORDER_TYPE_UNDEFINED -> null
            ProtoOtcOrderType.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.SizeUnit]
     */
    fun parseSizeUnit(proto: ProtoSizeUnit): SizeUnit? {
        // parseMarketDataDetail requires a defined unit, so UNDEFINED fails the whole market
        // detail rather than leaving the size unit empty.
        return when (proto) {
            ProtoSizeUnit.SIZE_UNIT_AMOUNT_PER_POINT -> SizeUnit.AMOUNT_PER_POINT
            ProtoSizeUnit.SIZE_UNIT_CONTRACTS -> SizeUnit.CONTRACTS
            ProtoSizeUnit.SIZE_UNIT_SHARES -> SizeUnit.SHARES
            ProtoSizeUnit.SIZE_UNIT_UNDEFINED -> null
            ProtoSizeUnit.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.UnitValue.Percent]
     */
    fun parsePercentUnitValue(proto: ProtoUnitValue.Percent): UnitValue.Percent {
        // Both strings are stored as given: the value is not multiplied or divided by the scaling
        // factor here. For example, value "5" with scalingFactor "1" gives 5 and 1, and an empty
        // string in either field throws.
        return UnitValue.Percent(
                scalingFactor = BigDecimal(proto.scalingFactor),
                value = BigDecimal(proto.value)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.UnitValue.Point]
     */
    fun parsePointUnitValue(proto: ProtoUnitValue.Point): UnitValue.Point {
        // Same two required numbers as the percent variant. Only the oneof case matched in
        // parseUnitValue decides whether a point or a percent value is built.
        return UnitValue.Point(
                scalingFactor = BigDecimal(proto.scalingFactor),
                value = BigDecimal(proto.value)
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.markets.data.UnitValue]
     */
    fun parseUnitValue(proto: ProtoUnitValue): UnitValue {
        // Every caller in this object first drops a UnitValue equal to the default instance, so an
        // unset field gives null upstream. Reaching UNITVALUE_NOT_SET here needs a direct call
        // with an empty message.
        return when (proto.unitValueCase) {
            ProtoUnitValue.UnitValueCase.PERCENT -> parsePercentUnitValue(proto.percent)
            ProtoUnitValue.UnitValueCase.POINT -> parsePointUnitValue(proto.point)
            ProtoUnitValue.UnitValueCase.UNITVALUE_NOT_SET -> throwTypeError(proto)
        }
    }

    /*
     * Order rates.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.streaming.order.OrderRates.Otc]
     */
    fun parseOtcOrderRates(proto: ProtoOrderRates.Otc): OrderRates.Otc {
        // Required: orderType must be LIMIT or STOP, size must be numeric, and timeInForce is
        // always parsed, so an unset time in force reaches ORDERTIMEINFORCE_NOT_SET and
        // throwTypeError. Optional: limitDistance and stopDistance give null when they equal their
        // default instances. levelFormatted is copied as display text.
        return OrderRates.Otc(
                levelFormatted = proto.levelFormatted,
                limitDistance = proto.limitDistance
                        .takeUnless { it == ProtoLimit.Distance.getDefaultInstance() }
                        ?.let { parseLimitDistance(it) },
                orderType = parseOtcOrderType(proto.orderType)
                        ?: throwStatusException("Missing a required field orderType of type ${OtcOrderType::class.java.simpleName}"),
                size = BigDecimal(proto.size),
                stopDistance = proto.stopDistance
                        .takeUnless { it == ProtoStop.Distance.getDefaultInstance() }
                        ?.let { parseStopDistance(it) },
                timeInForce = parseOrderTimeInForce(proto.timeInForce)
        )
    }

    /*
     * Position rates.
     * ------------------------------------------------------------------------------------------------------------
     */

    /**
     * Factory method for [com.ig.android.core.dealing.streaming.position.PositionRates.Otc.Individual]
     */
    fun parseIndividualPositionRates(proto: ProtoPositionRates.Otc.Individual): PositionRates.Otc.Individual {
        // openingLevelValue and size must be numeric strings, and riskType must be CONTROLLED or
        // NON_CONTROLLED. limitLevel and stopLevel are optional and give null when they equal
        // their default instances. dealId and openingLevelFormatted are copied as they come, even
        // when empty.
        return PositionRates.Otc.Individual(
                dealId = proto.dealId,
                limitLevel = proto.limitLevel
                        .takeUnless { it == ProtoLimit.Level.getDefaultInstance() }
                        ?.let { parseLimitLevel(it) },
                openingLevelFormatted =  proto.openingLevelFormatted,
                openingLevelValue =  BigDecimal(proto.openingLevelValue),
                riskType = parseRiskType(proto.riskType)
                        ?: throwStatusException("Missing a required field riskType of type ${RiskType::class.java.simpleName}"),
                size = BigDecimal(proto.size),
                stopLevel = proto.stopLevel
                        .takeUnless { it == ProtoStop.Level.getDefaultInstance() }
                        ?.let { parseStopLevel(it) }
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.ValidationStatus.ConnectionError]
     */
    fun parseConnectionError(proto: ProtoValidationStatus.ConnectionError): ValidationStatus.ConnectionError {
        // The reason string is wrapped in a new Throwable whose message is that reason and whose
        // stack trace is captured at this call, not where the connection failed. An empty reason
        // still produces a Throwable, with an empty message.
        return ValidationStatus.ConnectionError(Throwable(proto.reason))
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.ValidationStatus.InternalException]
     */
    fun parseInternalException(proto: ProtoValidationStatus.InternalException): ValidationStatus.InternalException {
        // Same wrapping as the connection error: a fresh Throwable carrying only the reason text.
        return ValidationStatus.InternalException(Throwable(proto.reason))
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.ValidationStatus.MarketDataNotAvailable]
     */
    fun parseMarketDataNotAvailable(proto: ProtoValidationStatus.MarketDataNotAvailable): ValidationStatus.MarketDataNotAvailable {
        // Same wrapping again. Unlike StreamingNotAvailable, these three cases do not turn an
        // empty reason into null.
        return ValidationStatus.MarketDataNotAvailable(Throwable(proto.reason))
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.ValidationStatus.StreamingNotAvailable]
     */
    fun parseStreamingNotAvailable(proto: ProtoValidationStatus.StreamingNotAvailable): ValidationStatus.StreamingNotAvailable {
        // Here the reason stays a plain string, and an empty reason becomes null instead of an
        // empty message.
        return ValidationStatus.StreamingNotAvailable(proto.reason.takeIf { it.isNotEmpty() })
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.ValidationStatus]
     */
    fun parseValidationStatus(proto: ProtoValidationStatus): ValidationStatus {
        // OK and LOADING map to singleton objects without reading any payload. The four failure
        // cases delegate to their own parsers, which read only the reason field. An empty oneof
        // goes to throwTypeError.
        return when (proto.validationStatusCase) {
            ProtoValidationStatus.ValidationStatusCase.OK -> ValidationStatus.Ok
            ProtoValidationStatus.ValidationStatusCase.LOADING -> ValidationStatus.Loading
            ProtoValidationStatus.ValidationStatusCase.STREAMINGNOTAVAILABLE -> parseStreamingNotAvailable(proto.streamingNotAvailable)
            ProtoValidationStatus.ValidationStatusCase.MARKETDATANOTAVAILABLE -> parseMarketDataNotAvailable(proto.marketDataNotAvailable)
            ProtoValidationStatus.ValidationStatusCase.INTERNALEXCEPTION -> parseInternalException(proto.internalException)
            ProtoValidationStatus.ValidationStatusCase.CONNECTIONERROR -> parseConnectionError(proto.connectionError)
            ProtoValidationStatus.ValidationStatusCase.VALIDATIONSTATUS_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource]
     */
    fun parseConfirmSource(proto: ProtoConfirmSource): ConfirmSource? {
        // parseDealConfirmation requires REST or LIGHTSTREAMER, so the null from UNDEFINED ends up
        // as a status exception naming confirmSource.
        return when (proto) {
            ProtoConfirmSource.CONFIRM_SOURCE_REST -> ConfirmSource.REST
            ProtoConfirmSource.CONFIRM_SOURCE_LIGHTSTREAMER -> ConfirmSource.LIGHTSTREAMER
            ProtoConfirmSource.CONFIRM_SOURCE_UNDEFINED -> null
            ProtoConfirmSource.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation]
     */
    fun parseDealConfirmation(proto: ProtoDealConfirmation): DealConfirmation {
        // confirmSource and reportType must both be defined. dealReports is mapped in order, and
        // any report with neither member of its oneof set aborts the whole confirmation through
        // parseDealReport. rejection gives null when equal to the default instance. An empty
        // lightstreamerMode gives null, while dealReference is copied even when empty.
        return DealConfirmation(
                confirmSource = parseConfirmSource(proto.confirmSource)
                        ?: throwStatusException("Missing a required field confirmSource of type ${ConfirmSource::class.java.simpleName}"),
                dealReference = proto.dealReference,
                dealReports = proto.dealReportsList.map(DealingProtoMapper::parseDealReport),
                lightstreamerMode = proto.lightstreamerMode.takeIf { it.isNotEmpty() },
                rejection = proto.rejection
                        .takeUnless { it == ProtoDealConfirmationRejection.getDefaultInstance() }
                        ?.let { parseDealConfirmationRejection(it) },
                reportType = parseReportType(proto.reportType)
                        ?: throwStatusException("Missing a required field reportType of type ${ReportType::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.confirmation.data.DealConfirmationRejection]
     */
    fun parseDealConfirmationRejection(proto: ProtoDealConfirmationRejection): DealConfirmationRejection {
        // The three texts are copied exactly as they come. Emptiness is not checked, because
        // parseDealConfirmation has already decided whether a rejection is present at all.
        return DealConfirmationRejection(
                body = proto.body,
                reason = proto.reason,
                title = proto.title
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.confirmation.data.DealReport.CurrencyLabeledValue]
     */
    fun parseCurrencyLabeledValue(proto: ProtoDealReport.CurrencyLabeledValue): DealReport.CurrencyLabeledValue {
        // value stays a string and is not converted to a number. The currency is always parsed as
        // a Basic currency, so a Detailed currency cannot appear in a report line.
        return DealReport.CurrencyLabeledValue(
                currency = parseBasicCurrency(proto.currency),
                key = proto.key,
                label = proto.label,
                value = proto.value
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.confirmation.data.DealReport.LabeledValue]
     */
    fun parseLabeledValue(proto: ProtoDealReport.LabeledValue): DealReport.LabeledValue {
        // Same as the currency-labelled value without the currency; key, label and value are all
        // copied as strings.
        return DealReport.LabeledValue(
                key = proto.key,
                label = proto.label,
                value = proto.value
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.confirmation.data.DealReport]
     */
    fun parseDealReport(proto: ProtoDealReport): DealReport {
        // Each deal report line is one of two shapes, chosen by the oneof case.
        // parseDealConfirmation maps every line through this function.
        return when (proto.dealReportCase) {
            ProtoDealReport.DealReportCase.LABELEDVALUE -> parseLabeledValue(proto.labeledValue)
            ProtoDealReport.DealReportCase.CURRENCYLABELEDVALUE -> parseCurrencyLabeledValue(proto.currencyLabeledValue)
            ProtoDealReport.DealReportCase.DEALREPORT_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.confirmation.data.ReportType]
     */
    fun parseReportType(proto: ProtoReportType): ReportType? {
        // Eight report kinds map one to one, including UNSUPPORTED, which is a real value and not
        // the same as UNDEFINED. Only UNDEFINED gives null, and parseDealConfirmation rejects that
        // null.
        return when (proto) {
            ProtoReportType.REPORT_TYPE_ACKNOWLEDGE -> ReportType.ACKNOWLEDGE
            ProtoReportType.REPORT_TYPE_PARTIAL_FILL -> ReportType.PARTIAL_FILL
            ProtoReportType.REPORT_TYPE_FULL_FILL -> ReportType.FULL_FILL
            ProtoReportType.REPORT_TYPE_CANCELED -> ReportType.CANCELED
            ProtoReportType.REPORT_TYPE_EDIT -> ReportType.EDIT
            ProtoReportType.REPORT_TYPE_EDIT_BOOKCOST -> ReportType.EDIT_BOOKCOST
            ProtoReportType.REPORT_TYPE_REJECTION -> ReportType.REJECTION
            ProtoReportType.REPORT_TYPE_UNSUPPORTED -> ReportType.UNSUPPORTED
            ProtoReportType.REPORT_TYPE_UNDEFINED -> null
            ProtoReportType.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.dealsize.SizeBoundary]
     */
    fun parseSizeBoundary(proto: ProtoSizeBoundary): SizeBoundary {
        // Both bounds are optional and independent. For example, maxSize "" with minSize "0.5"
        // gives a null maximum and a minimum of 0.5. takeUnless { isEmpty() } has the same effect
        // as the takeIf { isNotEmpty() } used elsewhere in this object. A non-empty bound must be
        // numeric or BigDecimal throws.
        return SizeBoundary(
                maxSize = proto.maxSize.takeUnless { it.isEmpty() }?.let { BigDecimal(proto.maxSize) },
                minSize = proto.minSize.takeUnless { it.isEmpty() }?.let { BigDecimal(proto.minSize) }
        )
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.knockouts.DistanceAway]
     */
    fun parseDistanceAway(proto: ProtoDistanceAway): DistanceAway {
        // distance is passed straight to the constructor, with no emptiness check and no
        // BigDecimal conversion.
        return DistanceAway(proto.distance)
    }

    /**
     * Factory method for [Margin.Failure]
     */
    fun parseMarginFailure(proto: ProtoMargin.Failure): Margin.Failure {
        // A failed margin carries only its execution time; no amount is read from the message.
        return Margin.Failure(executionTime = proto.executionTime)
    }

    /**
     * Factory method for [Margin.Success]
     */
    fun parseMarginSuccess(proto: ProtoMargin.Success): Margin.Success {
        // Only limitedRiskFee is optional, and a default fee message gives null.
        return Margin.Success(
                depositDeltaAccountCurrency = parseMarginAmount(proto.depositDeltaAccountCurrency),
                depositDeltaTradeCcy = parseMarginAmount(proto.depositDeltaTradeCcy),
                executionTime = proto.executionTime,
                limitedRiskFee = proto.limitedRiskFee
                        .takeUnless { it == ProtoMarginAmount.getDefaultInstance() }
                        ?.let { parseMarginAmount(it) }
        )
    }

    /**
     * Factory method for [Margin]
     */
    fun parseMargin(proto: ProtoMargin): Margin {
        // PENDING and NOTREQUESTED carry no payload and map to singleton objects. SUCCESS and
        // FAILURE read their member message. MARGIN_NOT_SET goes to throwTypeError.
        return when (proto.marginCase) {
            ProtoMargin.MarginCase.SUCCESS -> parseMarginSuccess(proto.success)
            ProtoMargin.MarginCase.FAILURE -> parseMarginFailure(proto.failure)
            ProtoMargin.MarginCase.PENDING -> Margin.Pending
            ProtoMargin.MarginCase.NOTREQUESTED -> Margin.NotRequested
            ProtoMargin.MarginCase.MARGIN_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.margin.data.MarginAmount]
     */
    fun parseMarginAmount(proto: ProtoMarginAmount): MarginAmount {
        // amount is passed on exactly as the generated getter returns it, without the BigDecimal
        // step that parseMonetaryAmount applies. currencyCode is copied even when empty.
        return MarginAmount(
                amount = proto.amount,
                currencyCode = proto.currencyCode
        )
    }

    /**
     * Factory method for [OrderTimeInForce.GoodTillDate]
     */
    fun parseGoodTillDate(proto: ProtoOrderTimeInForce.GoodTillDate): OrderTimeInForce.GoodTillDate {
        // The date is copied as it comes, with no parsing and no check that it lies in the future.
        return OrderTimeInForce.GoodTillDate(
                date = proto.date
        )
    }

    /**
     * Factory method for [OrderTimeInForce]
     */
    fun parseOrderTimeInForce(proto: ProtoOrderTimeInForce): OrderTimeInForce {
        // GOODTILLCANCELLED maps to a singleton, while GOODTILLDATE reads its date message.
        // parseOtcOrderRates always calls this, so an order without a time in force ends at
        // ORDERTIMEINFORCE_NOT_SET and throwTypeError.
        return when (proto.orderTimeInForceCase) {
            ProtoOrderTimeInForce.OrderTimeInForceCase.GOODTILLCANCELLED -> OrderTimeInForce.GoodTillCancelled
            ProtoOrderTimeInForce.OrderTimeInForceCase.GOODTILLDATE -> parseGoodTillDate(proto.goodTillDate)
            ProtoOrderTimeInForce.OrderTimeInForceCase.ORDERTIMEINFORCE_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit]
     */
    fun parseBidOfferLimit(proto: ProtoBidOfferLimit): BidOfferLimit {
        // bid and offer are copied as they come, with no conversion or check on either side.
        return BidOfferLimit(
                bid = proto.bid,
                offer = proto.offer
        )
    }

    /**
     * Factory method for [Commission.Value]
     */
    fun parseCommissionValue(proto: ProtoCommission.Value): Commission.Value {
        // The amount goes through parseMonetaryAmount, so it must be numeric there.
        return Commission.Value(
                amount = parseMonetaryAmount(proto.amount)
        )
    }

    /**
     * Factory method for [Commission]
     */
    fun parseCommission(proto: ProtoCommission): Commission {
        // UNKNOWN and EMPTY are separate singletons, so a caller can tell a commission that could
        // not be worked out from one that does not apply. Only COMMISSION_NOT_SET is an error.
        return when (proto.commissionCase) {
            ProtoCommission.CommissionCase.VALUE -> parseCommissionValue(proto.value)
            ProtoCommission.CommissionCase.UNKNOWN -> Commission.Unknown
            ProtoCommission.CommissionCase.EMPTY -> Commission.Empty
            ProtoCommission.CommissionCase.COMMISSION_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize]
     */
    fun parseClosingSizeExceedsPositionSize(proto: ProtoModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize): ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize {
        // Both sizes are copied as they come; this mapper does not compare them or check which one
        // is larger.
        return ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize(
                closingSize = proto.closingSize,
                positionSize = proto.positionSize
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller]
     */
    fun parseClosingSizeZeroOrSmaller(proto: ProtoModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller): ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller {
        // Carries only the rejected closing size, copied as it comes.
        return ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller(
                closingSize = proto.closingSize
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller]
     */
    fun parseClosePositionPointsThroughCurrentZero(proto: ProtoModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller): ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller {
        // The close-position and create-position variants of this error are separate types built
        // by separate parsers, even though both copy a single size field.
        return ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller(
                size = proto.size
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero]
     */
    fun parseClosePositionSlippage(proto: ProtoModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero): ModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero {
        // Copies the slippage value that triggered the error, with no conversion.
        return ModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero(
                value = proto.value
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.ClosePosition]
     */
    fun parseClosePositionError(proto: ProtoModelValidationStatus.Error.ClosePosition): ModelValidationStatus.Error.ClosePosition {
        // Error cases that carry data delegate to a parser that copies the data. Cases without
        // data, such as MISSINGSLIPPAGE or CLOSINGEMPTYAGGREGATEDPOSITIONS, map to singleton
        // objects. An empty oneof goes to throwTypeError, and a new case in the proto stops this
        // exhaustive when from compiling until it has a branch.
        return when (proto.closePositionCase) {
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSINGSIZEEXCEEDSPOSITIONSIZE -> parseClosingSizeExceedsPositionSize(proto.closingSizeExceedsPositionSize)
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGCLOSINGSIZE -> ModelValidationStatus.Error.ClosePosition.MissingClosingSize
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGPOSITIONORDERTYPE -> ModelValidationStatus.Error.ClosePosition.MissingPositionOrderType
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGPOINTTHROUGHCURRENTLIMIT -> ModelValidationStatus.Error.ClosePosition.MissingPointThroughCurrentLimit
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGPOSITIONTIMEINFORCE -> ModelValidationStatus.Error.ClosePosition.MissingPositionTimeInForce
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGSLIPPAGE -> ModelValidationStatus.Error.ClosePosition.MissingSlippage
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSINGSIZEZEROORSMALLER -> parseClosingSizeZeroOrSmaller(proto.closingSizeZeroOrSmaller)
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.POINTSTHROUGHCURRENTPRICEZEROORSMALLER -> parseClosePositionPointsThroughCurrentZero(proto.pointsThroughCurrentPriceZeroOrSmaller)
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.NOTEXPECTEDPOINTSTHROUGHCURRENTWHENNOTLIMIT -> ModelValidationStatus.Error.ClosePosition.NotExpectedPointsThroughCurrentWhenNotLimit
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.SLIPPAGEASVALUELESSTHENZERO -> parseClosePositionSlippage(proto.slippageAsValueLessThenZero)
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSINGEMPTYAGGREGATEDPOSITIONS -> ModelValidationStatus.Error.ClosePosition.ClosingEmptyAggregatedPositions
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.LASTPOSITIONDETAILSNOTAVAILABLE -> ModelValidationStatus.Error.ClosePosition.LastPositionDetailsNotAvailable
            ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSEPOSITION_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize]
     */
    fun parseCreateOrderSizeTooSmall(proto: ProtoModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize): ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize {
        // Copies the requested size and the minimum it fell below, for example a create size of
        // 0.5 against a minimum deal size of 1, without comparing them.
        return ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize(
                createSize = proto.createSize,
                minDealSize = proto.minDealSize
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture]
     */
    fun parseCreateOrderGoodTillDateInPast(proto: ProtoModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture): ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture {
        // Both date values are copied as they come; no date parsing or comparison happens here.
        return ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture(
                currentDateValue = proto.currentDateValue,
                tillDateValue = proto.tillDateValue
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh]
     */
    fun parseCreateOrderLimitDistanceTooHigh(proto: ProtoModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh): ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh {
        return ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh(
                limitDistance = proto.limitDistance,
                maxDistance = proto.maxDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow]
     */
    fun parseCreateOrderLimitDistanceTooLow(proto: ProtoModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow): ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow {
        return ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow(
                limitDistance = proto.limitDistance,
                minDistance = proto.minDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.NotAllowedStopType]
     */
    fun parseCreateOrderStopTypeNotAllowed(proto: ProtoModelValidationStatus.Error.CreateOrder.NotAllowedStopType): ModelValidationStatus.Error.CreateOrder.NotAllowedStopType {
        // stopType must be NORMAL, GUARANTEED or TRAILING. An UNDEFINED stop type makes the whole
        // error unparseable, with a status exception naming stopType.
        return ModelValidationStatus.Error.CreateOrder.NotAllowedStopType(
                stopType = parseStopType(proto.stopType)
                        ?: throwStatusException("Missing a required field stopType of type ${StopType::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar]
     */
    fun parseCreateOrderLevelTooFar(proto: ProtoModelValidationStatus.Error.CreateOrder.OrderLevelTooFar): ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar {
        // The create-order variant carries maxLevel, whereas the edit-order variant built in
        // parseEditOrderLevelTooFar carries maxDistance.
        return ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar(
                maxLevel = proto.maxLevel,
                orderLevel = proto.orderLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh]
     */
    fun parseCreateOrderStopDistanceTooHigh(proto: ProtoModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh): ModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh {
        return ModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh(
                maxDistance = proto.maxDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow]
     */
    fun parseCreateOrderStopDistanceTooLow(proto: ProtoModelValidationStatus.Error.CreateOrder.StopDistanceTooLow): ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow {
        return ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow(
                minDistance = proto.minDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreateOrder]
     */
    fun parseCreateOrderError(proto: ProtoModelValidationStatus.Error.CreateOrder): ModelValidationStatus.Error.CreateOrder {
        // Entries with data, such as STOPDISTANCETOOLOW, delegate to parsers that copy the data.
        // The "missing" and "not expected" cases, including the IFD and IFO ticket-type ones, map
        // to singleton objects. An empty oneof goes to throwTypeError.
        return when (proto.createOrderCase) {
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.CREATESIZELESSTHENMINDEALSIZE -> parseCreateOrderSizeTooSmall(proto.createSizeLessThenMinDealSize)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.GOODTILLDATEMUSTBEINTHEFUTURE -> parseCreateOrderGoodTillDateInPast(proto.goodTillDateMustBeInTheFuture)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGORDERLEVEL -> ModelValidationStatus.Error.CreateOrder.MissingOrderLevel
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGDEALSIZE -> ModelValidationStatus.Error.CreateOrder.MissingDealSize
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.ORDERLEVELTOOFAR -> parseCreateOrderLevelTooFar(proto.orderLevelTooFar)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.STOPDISTANCETOOHIGH -> parseCreateOrderStopDistanceTooHigh(proto.stopDistanceTooHigh)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.STOPDISTANCETOOLOW -> parseCreateOrderStopDistanceTooLow(proto.stopDistanceTooLow)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTALLOWEDSTOPTYPE -> parseCreateOrderStopTypeNotAllowed(proto.notAllowedStopType)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.LIMITDISTANCETOOHIGH -> parseCreateOrderLimitDistanceTooHigh(proto.limitDistanceTooHigh)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.LIMITDISTANCETOOLOW -> parseCreateOrderLimitDistanceTooLow(proto.limitDistanceTooLow)
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGDIRECTION -> ModelValidationStatus.Error.CreateOrder.MissingDirection
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGCURRENCY -> ModelValidationStatus.Error.CreateOrder.MissingCurrency
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGSTOPDISTANCE -> ModelValidationStatus.Error.CreateOrder.MissingStopDistance
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGTIMEINFORCE -> ModelValidationStatus.Error.CreateOrder.MissingTimeInForce
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGSTOPDISTANCEWHENIFDSTOPTICKETTYPE -> ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfdStopTicketType
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGLIMITDISTANCEWHENIFDLIMITTICKETTYPE -> ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfdLimitTicketType
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTEXPECTEDLIMITDISTANCEWHENIFDSTOPTICKETTYPE -> ModelValidationStatus.Error.CreateOrder.NotExpectedLimitDistanceWhenIfdStopTicketType
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTEXPECTEDSTOPDISTANCEWHENIFDLIMITTICKETTYPE -> ModelValidationStatus.Error.CreateOrder.NotExpectedStopDistanceWhenIfdLimitTicketType
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGSTOPDISTANCEWHENIFOTICKETTYPE -> ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfoTicketType
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGLIMITDISTANCEWHENIFOTICKETTYPE -> ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfoTicketType
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGGOODTILLWHENGOODTILLTIMEINFORCE -> ModelValidationStatus.Error.CreateOrder.MissingGoodTillWhenGoodTillTimeInForce
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTEXPECTEDGOODTILLWHENNOTGOODTILLDATE -> ModelValidationStatus.Error.CreateOrder.NotExpectedGoodTillWhenNotGoodTillDate
            ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.CREATEORDER_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize]
     */
    fun parseCreatePositionSizeTooSmall(proto: ProtoModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize): ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize {
        // Same two fields as the create-order size error, but built as the separate CreatePosition
        // type.
        return ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize(
                createSize = proto.createSize,
                minDealSize = proto.minDealSize
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh]
     */
    fun parseCreatePositionLimitDistanceTooHigh(proto: ProtoModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh): ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh {
        return ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh(
                limitDistance = proto.limitDistance,
                maxDistance = proto.maxDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow]
     */
    fun parseCreatePositionLimitDistanceTooLow(proto: ProtoModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow): ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow {
        return ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow(
                limitDistance = proto.limitDistance,
                minDistance = proto.minDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh]
     */
    fun parseCreatePositionLimitLevelTooHigh(proto: ProtoModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh): ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh {
        return ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh(
                limitLevel = proto.limitLevel,
                maxLimit = proto.maxLimit
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow]
     */
    fun parseCreatePositionLimitLevelTooLow(proto: ProtoModelValidationStatus.Error.CreatePosition.LimitLevelTooLow): ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow {
        return ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow(
                limitLevel = proto.limitLevel,
                minLimit = proto.minLimit
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.NotAllowedStopType]
     */
    fun parseCreatePositionStopTypeNotAllowed(proto: ProtoModelValidationStatus.Error.CreatePosition.NotAllowedStopType): ModelValidationStatus.Error.CreatePosition.NotAllowedStopType {
        // Same required stop type rule as the create-order variant: an UNDEFINED stop type fails
        // with a status exception.
        return ModelValidationStatus.Error.CreatePosition.NotAllowedStopType(
                stopType = parseStopType(proto.stopType)
                        ?: throwStatusException("Missing a required field stopType of type ${StopType::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller]
     */
    fun parseCreatePositionPointsThroughCurrentZero(proto: ProtoModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller): ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller {
        return ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller(
                size = proto.size
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero]
     */
    fun parseCreatePositionSlippage(proto: ProtoModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero): ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero {
        return ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero(
                value = proto.value
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh]
     */
    fun parseCreatePositionStopDistanceTooHigh(proto: ProtoModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh): ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh {
        return ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh(
                maxDistance = proto.maxDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow]
     */
    fun parseCreatePositionStopDistanceTooLow(proto: ProtoModelValidationStatus.Error.CreatePosition.StopDistanceTooLow): ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow {
        return ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow(
                minDistance = proto.minDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh]
     */
    fun parseCreatePositionStopLevelTooHigh(proto: ProtoModelValidationStatus.Error.CreatePosition.StopLevelTooHigh): ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh {
        return ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh(
                maxStop = proto.maxStop,
                stopLevel = proto.stopLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow]
     */
    fun parseCreatePositionTrailingIncrementTooLow(proto: ProtoModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow): ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow {
        // Copies the step that was requested and the minimum step, for example a step distance of
        // 1 against a minimum of 2, without comparing them.
        return ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow(
                minStepDistance = proto.minStepDistance,
                stepDistance = proto.stepDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition.StopLevelTooLow]
     */
    fun parseCreatePositionStopLevelTooLow(proto: ProtoModelValidationStatus.Error.CreatePosition.StopLevelTooLow): ModelValidationStatus.Error.CreatePosition.StopLevelTooLow {
        return ModelValidationStatus.Error.CreatePosition.StopLevelTooLow(
                minStop = proto.minStop,
                stopLevel = proto.stopLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.CreatePosition]
     */
    fun parseCreatePositionError(proto: ProtoModelValidationStatus.Error.CreatePosition): ModelValidationStatus.Error.CreatePosition {
        // parseValidationError routes here for the CREATEPOSITION case. Each case either delegates
        // to a parser that copies the failing value and its bound, or maps to a singleton for the
        // "missing" and "not expected" errors. An empty oneof goes to throwTypeError.
        return when (proto.createPositionCase) {
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.CREATESIZELESSTHANMINDEALSIZE -> parseCreatePositionSizeTooSmall(proto.createSizeLessThanMinDealSize)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGDIRECTION -> ModelValidationStatus.Error.CreatePosition.MissingDirection
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGSIZE -> ModelValidationStatus.Error.CreatePosition.MissingSize
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGCURRENCY -> ModelValidationStatus.Error.CreatePosition.MissingCurrency
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGPOSITIONTIMEINFORCE -> ModelValidationStatus.Error.CreatePosition.MissingPositionTimeInForce
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGPOINTTHROUGHCURRENTLIMIT -> ModelValidationStatus.Error.CreatePosition.MissingPointThroughCurrentLimit
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGTRAILINGINCREMENT -> ModelValidationStatus.Error.CreatePosition.MissingTrailingIncrement
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGSLIPPAGE -> ModelValidationStatus.Error.CreatePosition.MissingSlippage
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGSTOPDISTANCE -> ModelValidationStatus.Error.CreatePosition.MissingStopDistance
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.POINTSTHROUGHCURRENTPRICEZEROORSMALLER -> parseCreatePositionPointsThroughCurrentZero(proto.pointsThroughCurrentPriceZeroOrSmaller)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.SLIPPAGEASVALUELESSTHENZERO -> parseCreatePositionSlippage(proto.slippageAsValueLessThenZero)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.NOTEXPECTEDPOINTSTHROUGHCURRENTWHENNOTLIMIT -> ModelValidationStatus.Error.CreatePosition.NotExpectedPointsThroughCurrentWhenNotLimit
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPDISTANCETOOLOW -> parseCreatePositionStopDistanceTooLow(proto.stopDistanceTooLow)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPDISTANCETOOHIGH -> parseCreatePositionStopDistanceTooHigh(proto.stopDistanceTooHigh)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.TRAILINGSTOPINCREMENTTOOLOW -> parseCreatePositionTrailingIncrementTooLow(proto.trailingStopIncrementTooLow)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITDISTANCETOOHIGH -> parseCreatePositionLimitDistanceTooHigh(proto.limitDistanceTooHigh)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITDISTANCETOOLOW -> parseCreatePositionLimitDistanceTooLow(proto.limitDistanceTooLow)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITLEVELTOOHIGH -> parseCreatePositionLimitLevelTooHigh(proto.limitLevelTooHigh)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITLEVELTOOLOW -> parseCreatePositionLimitLevelTooLow(proto.limitLevelTooLow)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPLEVELTOOHIGH -> parseCreatePositionStopLevelTooHigh(proto.stopLevelTooHigh)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPLEVELTOOLOW -> parseCreatePositionStopLevelTooLow(proto.stopLevelTooLow)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.NOTALLOWEDSTOPTYPE -> parseCreatePositionStopTypeNotAllowed(proto.notAllowedStopType)
            ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.CREATEPOSITION_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture]
     */
    fun parseEditOrderGoodTillDateInPast(proto: ProtoModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture): ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture {
        // Same two copied date values as the create-order variant, built as the edit-order type.
        return ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture(
                currentDateValue = proto.currentDateValue,
                tillDateValue = proto.tillDateValue
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh]
     */
    fun parseEditOrderLimitDistanceTooHigh(proto: ProtoModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh): ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh {
        return ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh(
                limitDistance = proto.limitDistance,
                maxDistance = proto.maxDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder.LimitDistanceTooLow]
     */
    fun parseEditOrderLimitDistanceTooLow(proto: ProtoModelValidationStatus.Error.EditOrder.LimitDistanceTooLow): ModelValidationStatus.Error.EditOrder.LimitDistanceTooLow {
        return ModelValidationStatus.Error.EditOrder.LimitDistanceTooLow(
                limitDistance = proto.limitDistance,
                minDistance = proto.minDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder.NotAllowedStopType]
     */
    fun parseEditOrderStopTypeNotAllowed(proto: ProtoModelValidationStatus.Error.EditOrder.NotAllowedStopType): ModelValidationStatus.Error.EditOrder.NotAllowedStopType {
        // An UNDEFINED stop type is rejected here as well, so none of the three NotAllowedStopType
        // errors can carry a null stop type.
        return ModelValidationStatus.Error.EditOrder.NotAllowedStopType(
                stopType = parseStopType(proto.stopType)
                        ?: throwStatusException("Missing a required field stopType of type ${StopType::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder.OrderLevelTooFar]
     */
    fun parseEditOrderLevelTooFar(proto: ProtoModelValidationStatus.Error.EditOrder.OrderLevelTooFar): ModelValidationStatus.Error.EditOrder.OrderLevelTooFar {
        // This variant reads maxDistance, while the create-order variant reads maxLevel.
        return ModelValidationStatus.Error.EditOrder.OrderLevelTooFar(
                maxDistance = proto.maxDistance,
                orderLevel = proto.orderLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh]
     */
    fun parseEditOrderStopDistanceTooHigh(proto: ProtoModelValidationStatus.Error.EditOrder.StopDistanceTooHigh): ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh {
        return ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh(
                maxDistance = proto.maxDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder.StopDistanceTooLow]
     */
    fun parseEditOrderStopDistanceTooLow(proto: ProtoModelValidationStatus.Error.EditOrder.StopDistanceTooLow): ModelValidationStatus.Error.EditOrder.StopDistanceTooLow {
        return ModelValidationStatus.Error.EditOrder.StopDistanceTooLow(
                minDistance = proto.minDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditOrder]
     */
    fun parseEditOrderError(proto: ProtoModelValidationStatus.Error.EditOrder): ModelValidationStatus.Error.EditOrder {
        // Besides the bound errors that carry data, this includes payload-free states such as
        // NOTHINGTOEDIT, LASTORDERDETAILSNOTAVAILABLE and the two rules about whether the order
        // level must be above or below the current price, all mapped to singletons.
        return when (proto.editOrderCase) {
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGORDERLEVEL -> ModelValidationStatus.Error.EditOrder.MissingOrderLevel
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGSTOPDISTANCE -> ModelValidationStatus.Error.EditOrder.MissingStopDistance
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGTIMEINFORCE -> ModelValidationStatus.Error.EditOrder.MissingTimeInForce
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGGOODTILLWHENGOODTILLTIMEINFORCE -> ModelValidationStatus.Error.EditOrder.MissingGoodTillWhenGoodTillTimeInForce
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTEXPECTEDGOODTILLWHENNOTGOODTILLDATE -> ModelValidationStatus.Error.EditOrder.NotExpectedGoodTillWhenNotGoodTillDate
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTEXPECTEDSTOPDISTANCEWHENSTOPTYPENOTSET -> ModelValidationStatus.Error.EditOrder.NotExpectedStopDistanceWhenStopTypeNotSet
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.GOODTILLDATEMUSTBEINTHEFUTURE -> parseEditOrderGoodTillDateInPast(proto.goodTillDateMustBeInTheFuture)
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.ORDERLEVELMUSTBEHIGHERTHANCURRENTPRICE -> ModelValidationStatus.Error.EditOrder.OrderLevelMustBeHigherThanCurrentPrice
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.ORDERLEVELMUSTBELOWERTHANCURRENTPRICE -> ModelValidationStatus.Error.EditOrder.OrderLevelMustBeLowerThanCurrentPrice
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.ORDERLEVELTOOFAR -> parseEditOrderLevelTooFar(proto.orderLevelTooFar)
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.STOPDISTANCETOOHIGH -> parseEditOrderStopDistanceTooHigh(proto.stopDistanceTooHigh)
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.STOPDISTANCETOOLOW -> parseEditOrderStopDistanceTooLow(proto.stopDistanceTooLow)
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTHINGTOEDIT -> ModelValidationStatus.Error.EditOrder.NothingToEdit
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.LASTORDERDETAILSNOTAVAILABLE -> ModelValidationStatus.Error.EditOrder.LastOrderDetailsNotAvailable
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.LIMITDISTANCETOOHIGH -> parseEditOrderLimitDistanceTooHigh(proto.limitDistanceTooHigh)
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.LIMITDISTANCETOOLOW -> parseEditOrderLimitDistanceTooLow(proto.limitDistanceTooLow)
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTALLOWEDSTOPTYPE -> parseEditOrderStopTypeNotAllowed(proto.notAllowedStopType)
            ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.EDITORDER_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh]
     */
    fun parseEditPositionLimitLevelTooHigh(proto: ProtoModelValidationStatus.Error.EditPosition.LimitLevelTooHigh): ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh {
        // Copies the requested limit level and its ceiling without comparing them.
        return ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh(
                limitLevel = proto.limitLevel,
                maxLimit = proto.maxLimit
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.LimitLevelTooLow]
     */
    fun parseEditPositionLimitLevelTooLow(proto: ProtoModelValidationStatus.Error.EditPosition.LimitLevelTooLow): ModelValidationStatus.Error.EditPosition.LimitLevelTooLow {
        // Copies the requested limit level and its floor without comparing them.
        return ModelValidationStatus.Error.EditPosition.LimitLevelTooLow(
                limitLevel = proto.limitLevel,
                minLimit = proto.minLimit
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.NotAllowedStopType]
     */
    fun parseEditPositionStopTypeNotAllowed(proto: ProtoModelValidationStatus.Error.EditPosition.NotAllowedStopType): ModelValidationStatus.Error.EditPosition.NotAllowedStopType {
        return ModelValidationStatus.Error.EditPosition.NotAllowedStopType(
                stopType = parseStopType(proto.stopType)
                        ?: throwStatusException("Missing a required field stopType of type ${StopType::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.StopLevelTooHigh]
     */
    fun parseEditPositionStopLevelTooHigh(proto: ProtoModelValidationStatus.Error.EditPosition.StopLevelTooHigh): ModelValidationStatus.Error.EditPosition.StopLevelTooHigh {
        return ModelValidationStatus.Error.EditPosition.StopLevelTooHigh(
                maxStop = proto.maxStop,
                stopLevel = proto.stopLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.StopLevelTooLow]
     */
    fun parseEditPositionStopLevelTooLow(proto: ProtoModelValidationStatus.Error.EditPosition.StopLevelTooLow): ModelValidationStatus.Error.EditPosition.StopLevelTooLow {
        return ModelValidationStatus.Error.EditPosition.StopLevelTooLow(
                minStop = proto.minStop,
                stopLevel = proto.stopLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh]
     */
    fun parseEditPositionTrailingDistanceTooHigh(proto: ProtoModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh): ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh {
        return ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh(
                maxDistance = proto.maxDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow]
     */
    fun parseEditPositionTrailingDistanceTooLow(proto: ProtoModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow): ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow {
        return ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow(
                minDistance = proto.minDistance,
                stopDistance = proto.stopDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel]
     */
    fun parseEditPositionTrailingStepTooCloseToStop(proto: ProtoModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel): ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel {
        // The only error here with three values: distance, step and stopLevel are all copied as
        // they come, with no arithmetic between them.
        return ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel(
                distance = proto.distance,
                step = proto.step,
                stopLevel = proto.stopLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow]
     */
    fun parseEditPositionTrailingStepTooLow(proto: ProtoModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow): ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow {
        return ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow(
                minStepDistance = proto.minStepDistance,
                stepDistance = proto.stepDistance
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.EditPosition]
     */
    fun parseEditPositionError(proto: ProtoModelValidationStatus.Error.EditPosition): ModelValidationStatus.Error.EditPosition {
        // Cases with data delegate to parsers for the limit, stop and trailing bounds. Conflicts
        // such as STOPSETBUTREMOVEALLSTOPSWASSET and REMOVINGSTOPNOTALLOWED map to singletons. An
        // empty oneof goes to throwTypeError.
        return when (proto.editPositionCase) {
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.MISSINGSTOPLEVEL -> ModelValidationStatus.Error.EditPosition.MissingStopLevel
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.MISSINGTRAILINGDISTANCE -> ModelValidationStatus.Error.EditPosition.MissingTrailingDistance
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.MISSINGTRAILINGINCREMENT -> ModelValidationStatus.Error.EditPosition.MissingTrailingIncrement
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTEXPECTEDTRAILINGDISTANCEWHENSTOPNOTTRAILING -> ModelValidationStatus.Error.EditPosition.NotExpectedTrailingDistanceWhenStopNotTrailing
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTEXPECTEDTRAILINGINCREMENTWHENSTOPNOTTRAILING -> ModelValidationStatus.Error.EditPosition.NotExpectedTrailingIncrementWhenStopNotTrailing
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LIMITLEVELTOOHIGH -> parseEditPositionLimitLevelTooHigh(proto.limitLevelTooHigh)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LIMITLEVELTOOLOW -> parseEditPositionLimitLevelTooLow(proto.limitLevelTooLow)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.STOPLEVELTOOHIGH -> parseEditPositionStopLevelTooHigh(proto.stopLevelTooHigh)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.STOPLEVELTOOLOW -> parseEditPositionStopLevelTooLow(proto.stopLevelTooLow)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LASTPOSITIONDETAILSNOTAVAILABLE -> ModelValidationStatus.Error.EditPosition.LastPositionDetailsNotAvailable
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTHINGTOEDIT -> ModelValidationStatus.Error.EditPosition.NothingToEdit
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.STOPSETBUTREMOVEALLSTOPSWASSET -> ModelValidationStatus.Error.EditPosition.StopSetButRemoveAllStopsWasSet
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LIMITSETBUTREMOVEALLLIMITSWASSET -> ModelValidationStatus.Error.EditPosition.LimitSetButRemoveAllLimitsWasSet
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.EDITINGEMPTYAGGREGATEDPOSITIONS -> ModelValidationStatus.Error.EditPosition.EditingEmptyAggregatedPositions
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPDISTANCETOOHIGH -> parseEditPositionTrailingDistanceTooHigh(proto.trailingStopDistanceTooHigh)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPDISTANCETOOLOW -> parseEditPositionTrailingDistanceTooLow(proto.trailingStopDistanceTooLow)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPSTEPTOOLOW -> parseEditPositionTrailingStepTooLow(proto.trailingStopStepTooLow)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPSTEPANDDISTANCEARECLOSERTHANSTOPLEVEL -> parseEditPositionTrailingStepTooCloseToStop(proto.trailingStopStepAndDistanceAreCloserThanStopLevel)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTALLOWEDSTOPTYPE -> parseEditPositionStopTypeNotAllowed(proto.notAllowedStopType)
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.REMOVINGSTOPNOTALLOWED -> ModelValidationStatus.Error.EditPosition.RemovingStopNotAllowed
            ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.EDITPOSITION_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.KnockoutCreatePosition]
     */
    fun parseKnockoutCreatePositionError(proto: ProtoModelValidationStatus.Error.KnockoutCreatePosition): ModelValidationStatus.Error.KnockoutCreatePosition {
        // The oneof has a single real member, so a knockout create-position error is always
        // MissingKnockoutLevel unless nothing is set, which goes to throwTypeError.
        return when (proto.knockoutCreatePositionCase) {
            ProtoModelValidationStatus.Error.KnockoutCreatePosition.KnockoutCreatePositionCase.MISSINGKNOCKOUTLEVEL -> ModelValidationStatus.Error.KnockoutCreatePosition.MissingKnockoutLevel
            ProtoModelValidationStatus.Error.KnockoutCreatePosition.KnockoutCreatePositionCase.KNOCKOUTCREATEPOSITION_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade]
     */
    fun parseMarketStatusNotAllowedToTrade(proto: ProtoModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade): ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade {
        // Every entry in allowedStatuses must be a defined status, and order is kept; for example,
        // allowed [TRADEABLE, EDIT] with current status CLOSED maps to those three values. One
        // UNDEFINED entry or an UNDEFINED current status aborts with a status exception.
        return ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade(
                allowedStatuses = proto.allowedStatusesList.map { parseMarketStatus(it) ?: throwStatusException("Missing a required field allowedStatuses of type ${MarketStatus::class.java.simpleName}") },
                marketStatus = parseMarketStatus(proto.marketStatus)
                        ?: throwStatusException("Missing a required field marketStatus of type ${MarketStatus::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel]
     */
    fun parseMtfMissingOrderLevel(proto: ProtoModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel): ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel {
        // The order type must be MARKET_LIMIT, MARKET or MARKET_STOP. UNDEFINED raises a status
        // exception naming orderType.
        return ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel(
            orderType = parseDmaOrderType(proto.orderType)
                ?: throwStatusException("Missing a required field orderType of type ${DmaOrderType::class.java.simpleName}")
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow]
     */
    fun parseMtfCreateOrderLevelTooLow(proto: ProtoModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow): ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow {
        return ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow(
            minOrderLevel = proto.minOrderLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable]
     */
    fun parseMtfOrderSizeBiggerThanAvailable(proto: ProtoModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable): ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable {
        return ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable(
            available = proto.available
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow]
     */
    fun parseMtfOrderSizeTooLow(proto: ProtoModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow): ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow {
        return ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow(
            minOrderSize = proto.minOrderSize
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MtfCreateOrder]
     */
    fun parseMtfCreateOrderError(proto: ProtoModelValidationStatus.Error.MtfCreateOrder): ModelValidationStatus.Error.MtfCreateOrder {
        // Handles the multilateral-trading-facility order errors. Bound errors copy their single
        // bound value, MISSINGORDERLEVEL also carries the order type, and the remaining cases map
        // to singletons.
        return when (proto.mtfCreateOrderCase) {
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.EXPOSUREISEMPTY -> ModelValidationStatus.Error.MtfCreateOrder.ExposureIsEmpty
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGDIRECTION -> ModelValidationStatus.Error.MtfCreateOrder.MissingDirection
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGSIZE -> ModelValidationStatus.Error.MtfCreateOrder.MissingSize
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGORDERLEVEL -> parseMtfMissingOrderLevel(proto.missingOrderLevel)
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGORDERTYPE -> ModelValidationStatus.Error.MtfCreateOrder.MissingOrderType
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGTIMEINFORCE -> ModelValidationStatus.Error.MtfCreateOrder.MissingTimeInForce
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGEXPIRESAT -> ModelValidationStatus.Error.MtfCreateOrder.MissingExpiresAt
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.ORDERLEVELTOOLOW -> parseMtfCreateOrderLevelTooLow(proto.orderLevelTooLow)
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.ORDERSIZETOOLOW -> parseMtfOrderSizeTooLow(proto.orderSizeTooLow)
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.ORDERSIZEBIGGERTHANAVAILABLE -> parseMtfOrderSizeBiggerThanAvailable(proto.orderSizeBiggerThanAvailable)
            ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MTFCREATEORDER_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow]
     */
    fun parseMtfEditOrderLevelTooLow(proto: ProtoModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow): ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow {
        return ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow(
            minOrderLevel = proto.minOrderLevel
        )
    }

    /**
     * Factory method for [ModelValidationStatus.Error.MtfEditOrder]
     */
    fun parseMtfEditOrderError(proto: ProtoModelValidationStatus.Error.MtfEditOrder): ModelValidationStatus.Error.MtfEditOrder {
        // The edit variant has one data-carrying case, ORDERLEVELTOOLOW; the other three map to
        // singletons.
        return when (proto.mtfEditOrderCase) {
            ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.MISSINGORDERLEVEL -> ModelValidationStatus.Error.MtfEditOrder.MissingOrderLevel
            ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.LASTORDERDETAILSNOTAVAILABLE -> ModelValidationStatus.Error.MtfEditOrder.LastOrderDetailsNotAvailable
            ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.NOTHINGTOEDIT -> ModelValidationStatus.Error.MtfEditOrder.NothingToEdit
            ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.ORDERLEVELTOOLOW -> parseMtfEditOrderLevelTooLow(proto.orderLevelTooLow)
            ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.MTFEDITORDER_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error.QuickClosePosition]
     */
    fun parseQuickClosePositionError(proto: ProtoModelValidationStatus.Error.QuickClosePosition): ModelValidationStatus.Error.QuickClosePosition {
        // All four quick-close errors carry no data and map to singletons; only an empty oneof is
        // rejected.
        return when (proto.quickClosePositionCase) {
            ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.EMPTYAGGREGATE -> ModelValidationStatus.Error.QuickClosePosition.EmptyAggregate
            ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.MALFORMEDAGGREGATE -> ModelValidationStatus.Error.QuickClosePosition.MalformedAggregate
            ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.WRONGDIRECTION -> ModelValidationStatus.Error.QuickClosePosition.WrongDirection
            ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.MISSINGDIRECTION -> ModelValidationStatus.Error.QuickClosePosition.MissingDirection
            ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.QUICKCLOSEPOSITION_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [ModelValidationStatus.Error]
     */
    fun parseValidationError(proto: ProtoModelValidationStatus.Error): ModelValidationStatus.Error {
        // Second level of the validation tree. Grouped cases such as CREATEORDER or EDITPOSITION
        // delegate to a category parser with its own oneof. Flat cases such as RATESAREEMPTY or
        // PRICESAREDELAYED map straight to singletons. Each level sends its own NOT_SET to
        // throwTypeError.
        return when (proto.errorCase) {
            ProtoModelValidationStatus.Error.ErrorCase.STREAMINGNOTAVAILABLE -> ModelValidationStatus.Error.StreamingNotAvailable
            ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTCREATEPOSITION -> parseKnockoutCreatePositionError(proto.knockoutCreatePosition)
            ProtoModelValidationStatus.Error.ErrorCase.CLOSEPOSITION -> parseClosePositionError(proto.closePosition)
            ProtoModelValidationStatus.Error.ErrorCase.CREATEORDER -> parseCreateOrderError(proto.createOrder)
            ProtoModelValidationStatus.Error.ErrorCase.CREATEPOSITION -> parseCreatePositionError(proto.createPosition)
            ProtoModelValidationStatus.Error.ErrorCase.EDITORDER -> parseEditOrderError(proto.editOrder)
            ProtoModelValidationStatus.Error.ErrorCase.EDITPOSITION -> parseEditPositionError(proto.editPosition)
            ProtoModelValidationStatus.Error.ErrorCase.RATESAREEMPTY -> ModelValidationStatus.Error.RatesAreEmpty
            ProtoModelValidationStatus.Error.ErrorCase.PRICESNOTAVAILABLE -> ModelValidationStatus.Error.PricesNotAvailable
            ProtoModelValidationStatus.Error.ErrorCase.MARKETSTATUSISNOTALLOWEDTOTRADE -> parseMarketStatusNotAllowedToTrade(proto.marketStatusIsNotAllowedToTrade)
            ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTREGULARCREATEPOSITION -> ModelValidationStatus.Error.KnockoutMarketDoesNotSupportRegularCreatePosition
            ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTCREATEPOSITIONISSUPPORTEDONLYFROMKNOCKOUTMARKET -> ModelValidationStatus.Error.KnockoutCreatePositionIsSupportedOnlyFromKnockoutMarket
            ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTCREATEORDER -> ModelValidationStatus.Error.KnockoutMarketDoesNotSupportCreateOrder
            ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTEDITORDER -> ModelValidationStatus.Error.KnockoutMarketDoesNotSupportEditOrder
            ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTDELETEORDER -> ModelValidationStatus.Error.KnockoutMarketDoesNotSupportDeleteOrder
            ProtoModelValidationStatus.Error.ErrorCase.PRICESAREDELAYED -> ModelValidationStatus.Error.PricesAreDelayed
            ProtoModelValidationStatus.Error.ErrorCase.ORDERSARENOTSUPPORTEDONOPTIONSACCOUNTSUBTYPE -> ModelValidationStatus.Error.OrdersAreNotSupportedOnOptionsAccountSubtype
            ProtoModelValidationStatus.Error.ErrorCase.AGGREGATEDBUCKETISEMPTY -> ModelValidationStatus.Error.AggregatedBucketIsEmpty
            ProtoModelValidationStatus.Error.ErrorCase.MTFCREATEORDER -> parseMtfCreateOrderError(proto.mtfCreateOrder)
            ProtoModelValidationStatus.Error.ErrorCase.MTFEDITORDER -> parseMtfEditOrderError(proto.mtfEditOrder)
            ProtoModelValidationStatus.Error.ErrorCase.QUICKCLOSEPOSITION -> parseQuickClosePositionError(proto.quickClosePosition)
            ProtoModelValidationStatus.Error.ErrorCase.ERROR_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.dealing.trade.validation.ModelValidationStatus]
     */
    fun parseModelValidationStatus(proto: ProtoModelValidationStatus): ModelValidationStatus {
        // Entry point for model validation results. For example, a message whose error holds
        // createOrder.stopDistanceTooLow goes ERROR, then CREATEORDER in parseValidationError,
        // then STOPDISTANCETOOLOW in parseCreateOrderError, which copies minDistance and
        // stopDistance into StopDistanceTooLow.
        return when (proto.modelValidationStatusCase) {
            ProtoModelValidationStatus.ModelValidationStatusCase.OK -> ModelValidationStatus.Ok
            ProtoModelValidationStatus.ModelValidationStatusCase.ERROR -> parseValidationError(proto.error)
            ProtoModelValidationStatus.ModelValidationStatusCase.MODELVALIDATIONSTATUS_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.AuditedTickInfo]
     */
    fun parseAuditedTickInfo(proto: ProtoAuditedTickInfo): AuditedTickInfo {
        // Both tick counts are copied as they come, with no check that the current tick is within
        // the total.
        return AuditedTickInfo(
                currentTick = proto.currentTick,
                totalTicks = proto.totalTicks
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Direction]
     */
    fun parsePriceDirection(proto: ProtoPriceDirection): com.ig.android.core.instruments.data.Direction? {
        // Uses fully qualified names because the imported Direction is the markets one (BUY and
        // SELL). UNKNOWN is a real price direction and is kept, while only UNDEFINED gives null,
        // which parsePrice then rejects.
        return when (proto) {
            ProtoPriceDirection.PRICE_DIRECTION_UP -> com.ig.android.core.instruments.data.Direction.UP
            ProtoPriceDirection.PRICE_DIRECTION_DOWN -> com.ig.android.core.instruments.data.Direction.DOWN
            ProtoPriceDirection.PRICE_DIRECTION_SAME -> com.ig.android.core.instruments.data.Direction.SAME
            ProtoPriceDirection.PRICE_DIRECTION_UNKNOWN -> com.ig.android.core.instruments.data.Direction.UNKNOWN
            ProtoPriceDirection.PRICE_DIRECTION_UNDEFINED -> null
            ProtoPriceDirection.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.KnockoutRates]
     */
    fun parseKnockoutRates(proto: ProtoKnockoutRates): KnockoutRates {
        // knockoutLevel is optional (empty gives null, "95.5" gives 95.5). Both underlying prices
        // are always parsed, so each needs a defined direction and a numeric value. premium is
        // copied as it comes.
        return KnockoutRates(
                knockoutLevel = proto.knockoutLevel.takeIf { it.isNotEmpty() }?.let { BigDecimal(proto.knockoutLevel) },
                premium = proto.premium,
                underlyingBid = parsePrice(proto.underlyingBid),
                underlyingOffer = parsePrice(proto.underlyingOffer)
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.MarketStatus]
     */
    fun parseMarketStatus(proto: ProtoMarketStatus): MarketStatus? {
        // Nine market statuses map one to one. UNAVAILABLE and SUSPENDED are real statuses, while
        // only UNDEFINED gives null. Every rates variant, the OTC order and position details and
        // the market-status error require a non-null status.
        return when (proto) {
            ProtoMarketStatus.MARKET_STATUS_UNAVAILABLE -> MarketStatus.UNAVAILABLE
            ProtoMarketStatus.MARKET_STATUS_CLOSED -> MarketStatus.CLOSED
            ProtoMarketStatus.MARKET_STATUS_CALL -> MarketStatus.CALL
            ProtoMarketStatus.MARKET_STATUS_TRADEABLE -> MarketStatus.TRADEABLE
            ProtoMarketStatus.MARKET_STATUS_EDIT -> MarketStatus.EDIT
            ProtoMarketStatus.MARKET_STATUS_TRADEABLE_NO_EDIT -> MarketStatus.TRADEABLE_NO_EDIT
            ProtoMarketStatus.MARKET_STATUS_AUCTION -> MarketStatus.AUCTION
            ProtoMarketStatus.MARKET_STATUS_AUCTION_NO_EDIT -> MarketStatus.AUCTION_NO_EDIT
            ProtoMarketStatus.MARKET_STATUS_SUSPENDED -> MarketStatus.SUSPENDED
            ProtoMarketStatus.MARKET_STATUS_UNDEFINED -> null
            ProtoMarketStatus.UNRECOGNIZED -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Price]
     */
    fun parsePrice(proto: ProtoPrice): Price {
        // Callers in this object call this unconditionally for their price fields, so a price is
        // never skipped as absent. direction must be defined and value must be numeric, for
        // example "1.2345" becomes 1.2345. displayValue and quoteId are copied as they come.
        return Price(
                direction = parsePriceDirection(proto.direction)
                        ?: throwStatusException("Missing a required field direction of type ${com.ig.android.core.instruments.data.Direction::class.java.simpleName}"),
                displayValue = proto.displayValue,
                quoteId = proto.quoteId,
                value = BigDecimal(proto.value)
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Prices]
     */
    fun parsePrices(proto: ProtoPrices): Prices {
        // Both sides are parsed through parsePrice, so each needs a defined direction and a
        // numeric value. spread and isDelayed are copied without conversion.
        return Prices(
                bid = parsePrice(proto.bid),
                isDelayed = proto.isDelayed,
                offer = parsePrice(proto.offer),
                spread = proto.spread
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Rates.Audited]
     */
    fun parseAuditedRates(proto: ProtoRates.Audited): Rates.Audited {
        // All four rates variants share required marketStatus, prices and statistics. The audited
        // variant adds tick info, which is always parsed.
        return Rates.Audited(
                auditedTickInfo = parseAuditedTickInfo(proto.auditedTickInfo),
                marketStatus = parseMarketStatus(proto.marketStatus)
                        ?: throwStatusException("Missing a required field marketStatus of type ${MarketStatus::class.java.simpleName}"),
                prices = parsePrices(proto.prices),
                statistics = parseStatistics(proto.statistics)
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Rates.Knockout]
     */
    fun parseKnockoutRateSet(proto: ProtoRates.Knockout): Rates.Knockout {
        // Adds knockoutRates, which is always parsed, so its two underlying prices must be valid
        // too.
        return Rates.Knockout(
                knockoutRates = parseKnockoutRates(proto.knockoutRates),
                marketStatus = parseMarketStatus(proto.marketStatus)
                        ?: throwStatusException("Missing a required field marketStatus of type ${MarketStatus::class.java.simpleName}"),
                prices = parsePrices(proto.prices),
                statistics = parseStatistics(proto.statistics)
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Rates.Mtf]
     */
    fun parseMtfRates(proto: ProtoRates.Mtf): Rates.Mtf {
        // Adds leverage, copied as it comes, and referencePrice, which goes through parsePrice and
        // so needs a defined direction and a numeric value.
        return Rates.Mtf(
                leverage = proto.leverage,
                marketStatus = parseMarketStatus(proto.marketStatus)
                        ?: throwStatusException("Missing a required field marketStatus of type ${MarketStatus::class.java.simpleName}"),
                prices = parsePrices(proto.prices),
                referencePrice = parsePrice(proto.referencePrice),
                statistics = parseStatistics(proto.statistics)
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Rates.Regular]
     */
    fun parseRegularRates(proto: ProtoRates.Regular): Rates.Regular {
        // The plain variant with only the three shared parts; marketStatus must be defined.
        return Rates.Regular(
                marketStatus = parseMarketStatus(proto.marketStatus)
                        ?: throwStatusException("Missing a required field marketStatus of type ${MarketStatus::class.java.simpleName}"),
                prices = parsePrices(proto.prices),
                statistics = parseStatistics(proto.statistics)
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Rates]
     */
    fun parseRates(proto: ProtoRates): Rates {
        // Chooses among the four rates shapes by the oneof case; an empty oneof goes to
        // throwTypeError.
        return when (proto.ratesCase) {
            ProtoRates.RatesCase.REGULAR -> parseRegularRates(proto.regular)
            ProtoRates.RatesCase.KNOCKOUT -> parseKnockoutRateSet(proto.knockout)
            ProtoRates.RatesCase.MTF -> parseMtfRates(proto.mtf)
            ProtoRates.RatesCase.AUDITED -> parseAuditedRates(proto.audited)
            ProtoRates.RatesCase.RATES_NOT_SET -> throwTypeError(proto)
        }
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.RatesSnapshot]
     */
    fun parseRatesSnapshot(proto: ProtoRatesSnapshot): RatesSnapshot {
        // ParserRatesSnapshot reads each snapshot value from the constructor slot its getter
        // names (high from bestBid, low from knockoutPremium, bidSize from bidQuoteId,
        // lastTradedTime from bestOffer, displayName from referencePrice).
        return ParserRatesSnapshot(
                bid = proto.bestBid,
                offer = proto.bestOffer,
                bidQuoteId = proto.bidSize,
                controlledRiskMarketStatus = proto.controlledRiskMarketStatus,
                nonControlledRiskMarketStatus = null,
                bestOffer = proto.lastTradedTime,
                bestBid = proto.high,
                knockoutPremium = proto.low,
                highPrice = null,
                lowPrice = null,
                delayTime = null,
                netChange = proto.netChange,
                offerQuoteId = proto.offerQuoteId,
                percentageChange = proto.percentageChange,
                referencePrice = proto.displayName,
                underlyingBid = proto.underlyingBid,
                underlyingOffer = proto.underlyingOffer,
                updateTime = proto.takeIf { it.hasUpdateTime() }?.let { parseUpdateTime(it.updateTime) }
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.Statistics]
     */
    fun parseStatistics(proto: ProtoStatistics): Statistics {
        // All values are copied as they come, with no numeric parsing.
        return Statistics(
                changePercentage = proto.changePercentage,
                high = proto.high,
                low = proto.low,
                netChange = proto.netChange,
                updateTime = proto.updateTime
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.UpdateTime.DisplayValue]
     */
    fun parseDisplayTime(proto: ProtoUpdateTime.DisplayValue): UpdateTime.DisplayValue {
        // Keeps the update time as the display value the message provides, with no parsing.
        return UpdateTime.DisplayValue(
                value = proto.value
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.UpdateTime.MillisTime]
     */
    fun parseMillisTime(proto: ProtoUpdateTime.MillisTime): UpdateTime.MillisTime {
        // Keeps the millisecond value exactly as the generated getter returns it.
        return UpdateTime.MillisTime(
                value = proto.value
        )
    }

    /**
     * Factory method for [com.ig.android.core.instruments.data.UpdateTime]
     */
    fun parseUpdateTime(proto: ProtoUpdateTime): UpdateTime {
        // parseRatesSnapshot calls this only after hasUpdateTime() is true, so an unset update
        // time gives null there. A present update time with neither member set still reaches
        // UPDATETIME_NOT_SET and throwTypeError.
        return when (proto.updateTimeCase) {
            ProtoUpdateTime.UpdateTimeCase.DISPLAYVALUE -> parseDisplayTime(proto.displayValue)
            ProtoUpdateTime.UpdateTimeCase.MILLISTIME -> parseMillisTime(proto.millisTime)
            ProtoUpdateTime.UpdateTimeCase.UPDATETIME_NOT_SET -> throwTypeError(proto)
        }
    }
}
