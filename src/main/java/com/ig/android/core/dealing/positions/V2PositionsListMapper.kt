/*
 * Converts API position records and their market data into domain objects for three position
 * kinds: share dealing, OTC and MTF. Each method reads the API object's fields inside `run` and
 * builds the result in one step. Stop, limit, DMA and knockout parts go to the injected mappers,
 * and risk type goes to `RiskTypeMapper`. The class keeps no state beyond those mappers, so its
 * methods can be called in any order.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DmaMapper
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfInstrument
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.RiskTypeMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.KnockoutDataMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.positions.data.api.ApiPositionData
import com.ig.android.core.dealing.positions.data.api.ApiPositionMarketData
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.utils.extensions.blankToEmpty
import com.ig.android.core.dealing.utils.extensions.parseDisplayPeriod
import com.ig.android.core.dealing.utils.extensions.extractSnapshot

class V2PositionsListMapper(
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    private val dmaMapper: DmaMapper,
    private val knockoutDataMapper: KnockoutDataMapper,
) : PositionsListMapper {

    /**
     * The sign-coded direction becomes a `Direction`. `stripTrailingZeros` drops redundant zeros
     * from the deal size, so 10.500 is carried as 10.5.
     */
    override fun mapShareDealing(apiPositionData: ApiPositionData): PositionData.ShareDealing {
        apiPositionData.run {
            return PositionData.ShareDealing(
                dealId,
                Direction.fromSign(direction),
                Currency.Basic(
                    currencyCodeISO,
                    currencySymbol
                ),
                PositionRates.ShareDealing(
                    formattedOpenLevel,
                    openLevel,
                    dealSize.stripTrailingZeros(),
                    bookCost
                ),
                displayName,
                displayPeriod.blankToEmpty(),
                exchangeRateEpic
            )
        }
    }

    override fun mapOtc(apiPositionData: ApiPositionData): PositionData.Otc.List {
        apiPositionData.run {
            // The stop is built from four raw string fields (level, type, trailing step and
            // trailing distance), so all of them must describe the same stop.
            val stopLevelData = stopMapper.levelFromStrings(stopLevel, stopType, trailingStep, trailingStopDistance)
            // This local `riskType` shadows the API field of the same name inside `run`. It is
            // mapped once and then used in two places: in the rates and in the position itself.
            val riskType = RiskTypeMapper.map(riskType)

            return PositionData.Otc.List(
                dealId,
                Direction.fromSign(direction),
                Currency.Basic(currencyCodeISO, currencySymbol),
                PositionRates.Otc.Individual(
                    formattedOpenLevel,
                    openLevel,
                    dealSize.stripTrailingZeros(),
                    stopLevelData,
                    dealId,
                    limitMapper.levelFromString(limitLevel),
                   riskType
                ),
                knockoutLevel,
                displayName,
                displayPeriod.blankToEmpty(),
                exchangeRateEpic,
                period.blankToEmpty(),
                riskType,
                createdDate,
                dma = dma?.let { apiDma ->
                    dmaMapper.fromApi(apiDma)
                }
            )
        }
    }

    /**
     * Unlike the share-dealing and OTC mappings, the MTF position is built without a direction.
     */
    override fun mapMtf(apiPositionData: ApiPositionData): PositionData.Mtf {
        apiPositionData.run {
            return PositionData.Mtf(
                dealId,
                Currency.Basic(
                    currencyCodeISO,
                    currencySymbol
                ),
               PositionRates.Mtf(
                    formattedOpenLevel,
                    openLevel,
                    dealSize.stripTrailingZeros()
                ),
                displayName,
                displayPeriod.blankToEmpty(),
                exchangeRateEpic
            )
        }
    }

    /**
     * `lotSize` is converted through its string form, so the decimal has the same digits as the
     * printed value. Knockout data is derived from the whole API market object rather than from
     * single fields. The display period is parsed from the market object itself.
     */
    override fun mapMarketData(apiMarketData: ApiPositionMarketData): MarketData.List {
        apiMarketData.run {
            return MarketData.List(
                epic = epic3,
                scalingFactor = scalingFactor.toBigDecimal(),
                lotSize = lotSize.toString().toBigDecimal(),
                decimalPlacesFactor = decimalPlacesFactor,
                instrumentName = instrumentName,
                ratesSnapshot = extractSnapshot(),
                isEditable = isEditable,
                mtfAvailable = isMtfAvailable,
                viewPermission = viewPermission,
                knockoutData = knockoutDataMapper.buildKnockoutList(apiMarketData),
                instrumentType = instrumentType,
                displayPeriod = parseDisplayPeriod(),
                sortablePeriod = sortablePeriod
            )
        }
    }

    /**
     * This mirrors `mapMarketData` with three differences: it adds an `MtfInstrument`, stores the
     * parsed period as `expiryPeriod`, and carries no knockout data or instrument type.
     */
    override fun mapMtfMarketData(apiMarketData: ApiPositionMarketData): MtfMarketData.List {
        apiMarketData.run {
            return MtfMarketData.List(
                epic = epic3,
                isMtfAvailable = isMtfAvailable,
                decimalPlacesFactor = decimalPlacesFactor,
                instrumentName = instrumentName,
                lotSize = lotSize.toString().toBigDecimal(),
                scalingFactor = scalingFactor.toBigDecimal(),
                ratesSnapshot = extractSnapshot(),
                viewPermission = viewPermission,
                isEditable = isEditable,
                mtfInstrument = toMtfInstrument(),
                expiryPeriod = parseDisplayPeriod(),
                sortablePeriod = sortablePeriod
            )
        }
    }

    /**
     * Both `igInstrumentId` and `strikeLevel` must be present. If either is null, `!!` throws a
     * `NullPointerException` and the whole mapping call fails.
     */
    private fun ApiPositionMarketData.toMtfInstrument(): MtfInstrument {
        return MtfInstrument(
            igInstrumentId!!,
            strikeLevel!!
        )
    }
}
