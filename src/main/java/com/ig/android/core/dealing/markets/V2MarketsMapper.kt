/*
 * Converts API response objects for full markets, MTF markets, OTC positions and OTC or MTF orders
 * into the dealing domain models. Each public map method builds one result by copying fields
 * across, turning numeric strings into BigDecimal and handing stop, limit, order type, good-till,
 * knockout and stop-type work to the injected collaborators. The class keeps no mutable state, so
 * calls can come in any order. String codes from the API are matched against fixed sets, and
 * unknown codes go to throwUnmatchedValue. Absent optional numbers fall back to zero or one, while
 * fields marked with !! throw a NullPointerException when they are missing.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.CommissionsRateData
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealingRatesSnapshot
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfInstrument
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.MtfTurboType
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.RiskTypeMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.data.DealSettings
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.KnockoutData
import com.ig.android.core.dealing.markets.data.MarketOrderPreference
import com.ig.android.core.dealing.markets.data.SizeUnit
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.dealing.markets.data.api.ApiCommissionsRateData
import com.ig.android.core.dealing.markets.data.api.ApiCurrencyData
import com.ig.android.core.dealing.markets.data.api.ApiDealSettings
import com.ig.android.core.dealing.markets.data.api.ApiInstrumentData
import com.ig.android.core.dealing.markets.data.api.ApiMarketData
import com.ig.android.core.dealing.markets.data.api.ApiMarketSnapshotData
import com.ig.android.core.dealing.markets.data.api.ApiMtfMarketData
import com.ig.android.core.dealing.markets.data.api.ApiOptionType
import com.ig.android.core.dealing.markets.data.api.ApiOrderDataResponse
import com.ig.android.core.dealing.markets.data.api.ApiPositionDataResponse
import com.ig.android.core.dealing.markets.data.api.ApiUnitValue
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.utils.extensions.blankToEmpty
import com.ig.android.core.dealing.utils.throwUnmatchedValue
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.UpdateTime
import java.math.BigDecimal

/**
 * Holds only the collaborators given at construction; every mapping runs on the arguments passed
 * to each call.
 */
internal class V2MarketsMapper(
    private val stopMapper: StopMapper,
    private val otcOrderTypeMapper: OtcOrderTypeMapper,
    private val limitMapper: LimitMapper,
    private val goodTillMapper: GoodTillMapper,
    private val knockoutDataMapper: KnockoutDataMapper,
    private val allowedStopTypesResolver: AllowedStopTypesResolver
) {
    /**
     * Arguments are positional, so their order must match the MarketData.Detail constructor. The
     * snapshot's scalingFactor is passed both as a field and into the dealing rules and the
     * limited-risk premium, so all unit values share one scale. The first FX currency is mapped
     * only when present and otherwise stays null.
     */
    fun mapMarketData(apiMarketData: ApiMarketData, account: Account): MarketData.Detail {
        return MarketData.Detail(
            apiMarketData.instrumentData.epic,
            apiMarketData.marketSnapshotData.scalingFactor,
            apiMarketData.instrumentData.lotSize,
            apiMarketData.marketSnapshotData.decimalPlacesFactor,
            mapRatesSnapshot(apiMarketData.marketSnapshotData),
            apiMarketData.instrumentData.marketName,
            apiMarketData.instrumentData.editable,
            apiMarketData.instrumentData.mtfAvailable,
            apiMarketData.instrumentData.viewPermission,
            mapKnockoutData(apiMarketData),
            apiMarketData.instrumentData.instrumentType,
            mapCurrencies(apiMarketData.instrumentData.currencies),
            apiMarketData.instrumentData.marketId,
            mapDealSettings(apiMarketData.dealSettings),
            mapDealingRules(
                apiMarketData,
                account,
                apiMarketData.marketSnapshotData.scalingFactor
            ),
            apiMarketData.instrumentData.prompt,
            mapMinimumSize(apiMarketData),
            apiMarketData.instrumentData.contractSize?.toBigDecimalOrNull(),
            mapSizeUnit(apiMarketData.instrumentData.unit),
            apiMarketData.instrumentData.valueOfOnePip?.toBigDecimalOrNull(),
            mapUnitValue(
                apiMarketData.instrumentData.limitedRiskPremium,
                apiMarketData.marketSnapshotData.scalingFactor
            ),
            apiMarketData.instrumentData.firstFxCurrency?.let { mapCurrency(it) },
            mapCommissionsRate(apiMarketData.commissionsRateData),
            apiMarketData.instrumentData.marketAnalysisAvailable,
            apiMarketData.instrumentData.stopsLimitsAllowed
        )
    }

    /**
     * Parses the snapshot's controlledSpread string. For example "1.5" gives 1.5, while a string
     * that is not a number, such as "n/a", gives BigDecimal.ZERO instead of throwing.
     */
    private fun mapMinimumSize(data: ApiMarketData): BigDecimal {
        return data.marketSnapshotData.controlledSpread.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * Null settings map to DealSettings.EMPTY, so callers never need a null check.
     */
    private fun mapDealSettings(settings: ApiDealSettings?): DealSettings {
        // The limit distance and last stop are derived by the injected mappers from the whole
        // settings object rather than from a single field, and the default stop type string is
        // parsed by the stop mapper.
        return settings?.let {
            DealSettings(
                lastTradedDealSize = it.lastTradedDealSize,
                lastTradedDealCurrency = it.lastTradedDealCurrency,
                lastTradedLimitDistance = limitMapper.distanceFromSettings(it),
                lastStop = stopMapper.distanceFromDealSettings(it),
                lastTradedPointsThroughCurrent = it.lastTradedPointsThroughCurrent,
                defaultStopType = stopMapper.parseStopType(it.defaultStopType),
                defaultDealSize = it.defaultDealSize
            )
        } ?: DealSettings.EMPTY
    }

    /**
     * The account is needed only for resolving the allowed stop types. Every distance and size
     * rule is scaled by the snapshot scaling factor, and the API's minControlledRiskStopDistance
     * becomes minGuaranteedStopDistance.
     */
    private fun mapDealingRules(
        data: ApiMarketData,
        account: Account,
        scaleFactor: BigDecimal
    ): DealingRules {
        val rulesData = data.dealingRulesData
        return DealingRules(
            marketOrderPreference = mapMarketOrderPreference(
                rulesData.marketOrderPreference
            ),
            minNormalStopOrLimitDistance = mapNullableUnitValue(
                rulesData.minNormalStopOrLimitDistance,
                scaleFactor
            ),
            minDealSize = mapNullableUnitValue(rulesData.minDealSize, scaleFactor),
            maxStopOrLimitDistance = mapNullableUnitValue(
                rulesData.maxStopOrLimitDistance,
                scaleFactor
            ),
            minGuaranteedStopDistance = mapNullableUnitValue(
                rulesData.minControlledRiskStopDistance,
                scaleFactor
            ),
            minStepDistance = mapNullableUnitValue(rulesData.minStepDistance, scaleFactor),
            allowedStopTypes = allowedStopTypesResolver.resolve(data, account)
        )
    }

    /**
     * Matching is exact and case-sensitive. A missing preference is treated the same as "HIDE",
     * and any other string, for example "hide", is passed to throwUnmatchedValue with the field
     * name.
     */
    private fun mapMarketOrderPreference(marketOrderPreference: String?): MarketOrderPreference {
        return when (marketOrderPreference) {
            "SHOW_ENABLED_DEFAULT_OFF" -> MarketOrderPreference.SHOW_ENABLED_DEFAULT_OFF
            "SHOW_ENABLED_DEFAULT_ON" -> MarketOrderPreference.SHOW_ENABLED_DEFAULT_ON
            "SHOW_DISABLED" -> MarketOrderPreference.SHOW_DISABLED
            "HIDE", null -> MarketOrderPreference.HIDE
            else -> throwUnmatchedValue(marketOrderPreference, "marketOrderPreference")
        }
    }

    // A missing value maps to null, but a present value without a known unit is rejected.
    private fun mapNullableUnitValue(unitValue: ApiUnitValue?, factor: BigDecimal): UnitValue? {
        // For example {value 5, unit "pts"} with factor 1 gives Point(5, 1), and {value 2, unit
        // "pct"} gives Percent(2, 1).
        return unitValue?.let {
            when (it.unit) {
                "pts" -> UnitValue.Point(it.value, factor)
                "pct" -> UnitValue.Percent(it.value, factor)
                else -> throwUnmatchedValue(it.unit, "unit")
            }
        }
    }

    /**
     * Unlike mapNullableUnitValue, the ApiUnitValue itself must be present, but a null unit yields
     * null. A premium sent without a unit therefore maps to no value rather than being rejected.
     */
    private fun mapUnitValue(unitValue: ApiUnitValue, factor: BigDecimal): UnitValue? {
        return when (unitValue.unit) {
            "pts" -> UnitValue.Point(unitValue.value, factor)
            "pct" -> UnitValue.Percent(unitValue.value, factor)
            null -> null
            else -> throwUnmatchedValue(unitValue.unit, "unit")
        }
    }

    private fun mapCurrencies(currencies: List<ApiCurrencyData>): List<Currency.Detailed> {
        // Keeps the API order, and an empty list maps to an empty list.
        return currencies.map {
            mapCurrency(it)
        }
    }

    /**
     * A missing or unparsable exchangeRate defaults to BigDecimal.ONE. For example "1.2" gives 1.2
     * and null gives 1, while baseExchangeRate is copied unchanged.
     */
    private fun mapCurrency(currency: ApiCurrencyData): Currency.Detailed {
        return Currency.Detailed(
            code = currency.code,
            symbol = currency.symbol,
            baseExchangeRate = currency.baseExchangeRate,
            exchangeRate = currency.exchangeRate?.toBigDecimalOrNull() ?: BigDecimal.ONE,
            isDefault = currency.isDefault,
            name = currency.name
        )
    }

    /**
     * Arguments are positional and must follow the DealingRatesSnapshot constructor. Both status
     * fields are converted with toInt(), the update time is wrapped as a DisplayValue only when
     * present, and the last argument is always null.
     */
    private fun mapRatesSnapshot(data: ApiMarketSnapshotData): RatesSnapshot {
        return DealingRatesSnapshot(
            data.bestOfferFormatted,
            data.offerFormatted,
            data.bestBidFormatted,
            data.bidQuoteId,
            data.controlledMarketStatus.toInt(),
            data.delayTime,
            data.highFormatted,
            data.lowFormatted,
            data.netChangeFormatted,
            data.marketStatus.toInt(),
            data.bidFormatted,
            data.offerQuoteId,
            data.percentageChange,
            data.updateTimeFormatted?.let { UpdateTime.DisplayValue(it) },
            data.knockoutPremium,
            data.underlyingBid,
            data.underlyingAsk,
            null
        )
    }

    /**
     * Single-letter codes are matched case-sensitively: "S" gives shares, "C" contracts and "A"
     * amount per point, and any other code goes to throwUnmatchedValue.
     */
    private fun mapSizeUnit(sizeUnit: String): SizeUnit {
        return when (sizeUnit) {
            "S" -> SizeUnit.SHARES
            "C" -> SizeUnit.CONTRACTS
            "A" -> SizeUnit.AMOUNT_PER_POINT
            else -> throwUnmatchedValue(sizeUnit, "sizeUnit")
        }
    }

    /**
     * referenceEpic, optionType and isin, as well as the instrument id and strike level read in
     * mapInstrument, must be non-null or a NullPointerException is thrown. Only the first mapped
     * currency is kept, and first() throws NoSuchElementException when the list is empty.
     */
    fun mapMtfMarketData(apiMtfMarketData: ApiMtfMarketData): MtfMarketData.Detail {
        return MtfMarketData.Detail(
            apiMtfMarketData.instrumentData.epic,
            apiMtfMarketData.instrumentData.mtfAvailable,
            apiMtfMarketData.instrumentData.viewPermission,
            apiMtfMarketData.marketSnapshotData.decimalPlacesFactor,
            mapInstrument(apiMtfMarketData.instrumentData),
            apiMtfMarketData.marketSnapshotData.scalingFactor,
            apiMtfMarketData.instrumentData.lotSize,
            apiMtfMarketData.instrumentData.editable,
            apiMtfMarketData.instrumentData.marketName,
            mapRatesSnapshot(apiMtfMarketData.marketSnapshotData),
            apiMtfMarketData.marketSnapshotData.referenceEpic!!,
            mapCurrencies(apiMtfMarketData.instrumentData.currencies).first(),
            mapDealSettings(apiMtfMarketData.dealSettings),
            mapPercent(apiMtfMarketData.dealingRulesData.currencyOffset),
            mapSizeUnit(apiMtfMarketData.instrumentData.unit),
            mapTurboType(apiMtfMarketData.instrumentData.optionType!!),
            apiMtfMarketData.instrumentData.isin!!
        )
    }

    /**
     * The scaling factor is fixed at ONE here, unlike the other unit values, which use the
     * snapshot factor. A missing offset becomes Percent(0, 1).
     */
    private fun mapPercent(percent: BigDecimal?): UnitValue.Percent {
        return percent?.let {
            UnitValue.Percent(
                value = it,
                scalingFactor = BigDecimal.ONE
            )
        } ?: UnitValue.Percent(value = BigDecimal.ZERO, scalingFactor = BigDecimal.ONE)
    }

    /**
     * Delegates wholly to knockoutDataMapper; the nullable return type allows markets with no
     * knockout detail.
     */
    fun mapKnockoutData(apiMarketData: ApiMarketData): KnockoutData.Detail? {
        return knockoutDataMapper.buildKnockoutDetail(apiMarketData)
    }

    /**
     * The size string goes through the BigDecimal constructor, which throws NumberFormatException
     * for non-numeric text. dealId is passed both to the detail and to the individual rates. The
     * stop is built from its level, type, trailing step and distance strings, and blank periods
     * are normalised with blankToEmpty.
     */
    fun mapOtcPositionData(apiMarketData: ApiPositionDataResponse): PositionData.Otc.Detail {
        val position = apiMarketData.position
        return PositionData.Otc.Detail(
            position.dealId,
            Direction.fromSign(position.direction),
            Currency.Basic(position.currencyCode, position.currencySymbol),
            PositionRates.Otc.Individual(
                position.openingLevelFormatted,
                position.openLevel,
                BigDecimal(position.size),
                stopMapper.levelFromStrings(
                    level = position.stopLevel,
                    stopType = position.stopType,
                    stepText = position.trailingStopIncrement,
                    distText = position.trailingStopDistance
                ),
                position.dealId,
                limitMapper.levelFromString(position.limitLevel),
                RiskTypeMapper.map(position.riskType)
            ),
            position.knockoutLevel,
            position.displayName,
            position.displayPeriod.blankToEmpty(),
            position.period.blankToEmpty(),
            position.exchangeRateEpic
        )
    }

    /**
     * The stop distance is parsed together with the guaranteed-stop flag, and the order currency
     * goes through mapCurrency, so a missing exchange rate becomes 1 here too. The size is parsed
     * with the BigDecimal constructor, which throws on non-numeric text.
     */
    fun mapOtcOrderData(apiMarketData: ApiOrderDataResponse): OrderData.Otc.Detail {
        val orderData = apiMarketData.orderData
        return OrderData.Otc.Detail(
            dealId = orderData.dealId,
            direction = Direction.fromSign(orderData.direction),
            orderRates = OrderRates.Otc(
                levelFormatted = orderData.triggerLevel,
                size = BigDecimal(orderData.size),
                orderType = otcOrderTypeMapper.parseOrderType(orderData.requestType),
                timeInForce = goodTillMapper.mapGoodTillData(orderData.goodTillData),
                limitDistance = limitMapper.distanceFromString(orderData.limitDistanceFormatted),
                stopDistance = stopMapper.distanceFromFlag(
                    orderData.stopDistanceFormatted,
                    orderData.isGuaranteedStop
                )
            ),
            currency = mapCurrency(orderData.currencyData)
        )
    }

    /**
     * dmaData may be null, in which case the time in force and order type are still read from it,
     * but fullDmaSize is asserted. A missing dmaData or an unparsable fullDmaSize therefore throws
     * a NullPointerException, as does a missing clientOrderId.
     */
    fun mapMtfOrderData(apiOrderData: ApiOrderDataResponse): OrderData.Mtf {
        val orderData = apiOrderData.orderData
        return OrderData.Mtf(
            dealId = orderData.dealId,
            direction = Direction.fromSign(orderData.direction),
            orderRates = OrderRates.Mtf(
                levelFormatted = orderData.triggerLevel,
                size = BigDecimal(orderData.size),
                timeInForce = goodTillMapper.mapDmaData(orderData.dmaData),
                orderType = DmaOrderTypeMapper.parseOrderType(
                    orderData.dmaData?.orderTypeValue
                ),
                fullDmaSize = orderData.dmaData?.fullDmaSize?.toBigDecimalOrNull()!!
            ),
            clientOrderId = orderData.clientOrderId!!
        )
    }

    private fun mapTurboType(optionType: ApiOptionType): MtfTurboType {
        // The when has no else branch, so adding a constant to ApiOptionType stops this from
        // compiling until it is mapped.
        return when (optionType) {
            ApiOptionType.CALL -> MtfTurboType.LONG
            ApiOptionType.PUT -> MtfTurboType.SHORT
        }
    }

    /**
     * Both fields are asserted non-null, so an instrument without an id or strike level throws a
     * NullPointerException.
     */
    private fun mapInstrument(instrumentData: ApiInstrumentData): MtfInstrument {
        return MtfInstrument(
            igInstrumentId = instrumentData.igInstrumentId!!,
            strikeLevel = instrumentData.strikeLevel!!
        )
    }

    /**
     * Returns null when the data, its charge, or a parsable charge is missing. For example a
     * charge of "0.1" gives CommissionsRateData(rateType, currencyCodeISO, 0.1).
     */
    private fun mapCommissionsRate(data: ApiCommissionsRateData?): CommissionsRateData? {
        return data?.charge?.toBigDecimalOrNull()?.let {
            CommissionsRateData(data.rateType, data.currencyCodeISO, it)
        }
    }
}
