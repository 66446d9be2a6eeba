/*
 * Builds the calculators that turn live rates into position details, with one factory method per
 * position kind: OTC detail, OTC list, share dealing, MTF and aggregated OTC. Each method wraps
 * the injected profit-and-loss factory, position-value factory and currency exchanger into a new
 * calculator. Calculators for single positions get their profit-and-loss function from
 * createMonetaryConverter. Aggregated ones get theirs from createAggregatedMonetaryConverter.
 * Nothing changes after construction, so the methods may be called in any order.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueCalculatorFactory
import com.ig.android.core.dealing.trade.positions.profitloss.ProfitLossCalculatorFactory
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

class PositionDetailsCalculatorFactory(
    pnlCalculatorFactory: ProfitLossCalculatorFactory,
    positionValueCalculatorFactory: PositionValueCalculatorFactory,
    foreignCurrencyExchanger: ForeignCurrencyExchanger
) {
    /**
     * The constructor parameters are kept as private fields, and these three collaborators are
     * handed to every calculator this factory returns.
     */
    private val profitLossCalculatorFactory = pnlCalculatorFactory
    private val positionValueCalculatorFactory = positionValueCalculatorFactory
    private val foreignCurrencyExchanger = foreignCurrencyExchanger

    /**
     * Builds the profit-and-loss function for one position. Opening level and size come from the
     * streamed position rates, direction and currency from the position data, and scaling factor
     * and lot size from the caller's market data, so the returned function needs only a BigDecimal
     * level to produce a MonetaryAmount.
     */
    private fun createMonetaryConverter(
        scalingFactor: BigDecimal,
        lotSize: BigDecimal,
        positionData: PositionData,
        positionRates: PositionRates
    ): (BigDecimal) -> MonetaryAmount {
        return profitLossCalculatorFactory.createProfitLossCalculator(
            openingLevel = positionRates.openingLevelValue,
            direction = positionData.direction,
            scalingFactor = scalingFactor,
            size = positionRates.size,
            lotSize = lotSize,
            currency = positionData.currency)
    }

    /**
     * Builds one profit-and-loss function for a group of positions by pairing each position's size
     * with its opening level: positions of size 2 at 100 and size 3 at 110 become [(2, 100), (3,
     * 110)]. One direction and currency, given by the caller, apply to every pair.
     */
    private fun createAggregatedMonetaryConverter(
        marketData: MarketData,
        individualRates: List<PositionRates.Otc.Individual>,
        currency: Currency,
        direction: Direction
    ): (BigDecimal) -> MonetaryAmount {
        return profitLossCalculatorFactory.createPositionValueCalculator(
            direction = direction,
            scalingFactor = marketData.scalingFactor,
            lotSize = marketData.lotSize,
            sizeToOpenLevels = individualRates.map { it.size to it.openingLevelValue },
            currency = currency
        )
    }

    /**
     * Calculator for a single OTC position on the detail screen; the market data must be the
     * Detail variant.
     */
    fun createDetailCalculator(
        marketData: MarketData.Detail,
        positionData: PositionData.Otc,
        positionRates: PositionRates.Otc.Individual
    ): PositionDetailsCalculator<PositionDetails.Otc.Detail> {
        return DetailPositionDetailsCalculator(
            positionData = positionData,
            positionRates = positionRates,
            pnlCalculator = createMonetaryConverter(marketData.scalingFactor,
                marketData.lotSize, positionData, positionRates),
            positionValueCalculator = positionValueCalculatorFactory.createCalculator(marketData),
            foreignCurrencyExchanger = foreignCurrencyExchanger
        )
    }

    /**
     * Share-dealing calculator, built from list-level market data and the share-dealing position's
     * own rates and currency.
     */
    fun createShareDealingCalculator(
        marketData: MarketData.List,
        positionData: PositionData.ShareDealing,
        positionRates: PositionRates.ShareDealing
    ): PositionDetailsCalculator<PositionDetails.ShareDealing> {
        return ShareDealingPositionDetailsCalculator(
            positionData = positionData,
            positionRates = positionRates,
            pnlCalculator = createMonetaryConverter(marketData.scalingFactor,
                marketData.lotSize, positionData, positionRates),
            positionValueCalculator = positionValueCalculatorFactory.createCalculator(marketData),
            foreignCurrencyExchanger = foreignCurrencyExchanger
        )
    }

    /**
     * List-row calculator for a single OTC position; it accepts any MarketData, unlike the detail
     * variant.
     */
    fun createListCalculator(
        marketData: MarketData,
        positionData: PositionData.Otc.List,
        positionRates: PositionRates.Otc.Individual
    ): PositionDetailsCalculator<PositionDetails.Otc.List> {
        return ListPositionDetailsCalculator(
            positionData = positionData,
            positionRates = positionRates,
            pnlCalculator = createMonetaryConverter(marketData.scalingFactor,
                marketData.lotSize, positionData, positionRates),
            positionValueCalculator = positionValueCalculatorFactory.createCalculator(marketData),
            foreignCurrencyExchanger = foreignCurrencyExchanger)
    }

    /**
     * Returns a calculator that ignores the rates and exchange data it is given and always yields
     * PositionDetails.emptyAggregated().
     */
    fun createEmptyAggregatedCalculator(): PositionDetailsCalculator<PositionDetails.Otc.Aggregated> {
        return object : PositionDetailsCalculator<PositionDetails.Otc.Aggregated> {
            override fun calculate(rates: Rates, exchangeData: ExchangeData?): PositionDetails.Otc.Aggregated {
                return PositionDetails.emptyAggregated()
            }
        }
    }

    /**
     * Profit and loss is computed over all the individual rates, but currency and direction come
     * from the tradeable aggregation marker. Pips profit and loss uses only the market scaling
     * factor, and displayPeriod is passed through unchanged.
     */
    fun createAggregatedCalculator(
        marketData: MarketData,
        aggregationMarker: AggregationMarker.Tradeable,
        individualRates: List<PositionRates.Otc.Individual>,
        aggregatedRates: PositionRates.Otc.Aggregated,
        displayPeriod: String
    ): PositionDetailsCalculator<PositionDetails.Otc.Aggregated> {
        return AggregatedPositionDetailsCalculator(
            aggregationMarker = aggregationMarker,
            aggregatedPositionRates = aggregatedRates,
            aggregatedPnlCalculator = createAggregatedMonetaryConverter(marketData,
                individualRates, aggregationMarker.currency, aggregationMarker.direction),
            positionValueCalculator = positionValueCalculatorFactory.createCalculator(marketData),
            foreignCurrencyExchanger = foreignCurrencyExchanger,
            pipsProfitLossCalculator = profitLossCalculatorFactory
                .createPipsCalculator(marketData.scalingFactor),
            displayPeriod = displayPeriod
        )
    }

    /**
     * MTF calculator, which takes its scaling factor, lot size and position-value calculator from
     * MtfMarketData.
     */
    fun createMtfCalculator(
        marketData: MtfMarketData,
        positionData: PositionData.Mtf,
        positionRates: PositionRates.Mtf
    ): PositionDetailsCalculator<PositionDetails.Mtf> {
        return MtfPositionDetailsCalculator(
            positionData = positionData,
            positionRates = positionRates,
            pnlCalculator = createMonetaryConverter(marketData.scalingFactor,
                marketData.lotSize, positionData, positionRates),
            positionValueCalculator = positionValueCalculatorFactory.createCalculator(marketData),
            foreignCurrencyExchanger = foreignCurrencyExchanger)
    }
}
