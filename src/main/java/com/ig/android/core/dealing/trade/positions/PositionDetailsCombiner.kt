/*
 * Turns streams of position rates into streams of position details. Each rates emission is mapped
 * to a calculator built by the calculator factory, and that calculator is applied to the latest
 * market rates and exchange data. The detail, share dealing, list, MTF and aggregated variants
 * differ only in the calculator they create and in how the result is shared. Single-detail and
 * aggregated streams use replay(1).refCount(), while the list-style streams use the stream cache.
 * Exchange data is observed from the provider for each position, except for aggregated positions,
 * where it is derived once from the market data.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.exchangeData
import com.ig.android.core.dealing.positions.PositionDetailsCalculator
import com.ig.android.core.dealing.positions.PositionDetailsCalculatorFactory
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.PositionExchangeDataProvider
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.utils.cache.DelayedSubscriptionRefCountStreamCache
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

class PositionDetailsCombiner(
    private val account: Account,
    private val detailsCalculatorFactory: PositionDetailsCalculatorFactory,
    private val positionExchangeDataProvider: PositionExchangeDataProvider
) {

    // Shares the upstream between subscribers through a ref-counted stream cache
    private val <T : Any> Flowable<T>.cached get() = compose(DelayedSubscriptionRefCountStreamCache(null))

    /**
     * Emits nothing until calculators, rates and exchanges have each produced a value. After that
     * it recomputes on any change, using the newest value of each; an empty exchange Optional
     * reaches the calculator as null.
     */
    private fun <T : PositionDetails> Flowable<out Rates>.combineLatest(
        calculators: Flowable<PositionDetailsCalculator<T>>,
        exchanges: Flowable<Optional<ExchangeData>>
    ): Flowable<T> =
        Flowable.combineLatest(calculators, this, exchanges,
            Function3<PositionDetailsCalculator<T>, Rates, Optional<ExchangeData>, T> { calculator, rate, exchange ->
                calculator.calculate(rate, exchange.orNull())
            })

    private fun aggregatedOtc(
        marketData: MarketData,
        displayPeriod: String,
        positionsRates: Flowable<PositionRatesWithSource>,
        rates: Flowable<out Rates>
    ): Flowable<PositionDetails.Otc.Aggregated> {
        // Empty sources and any marker other than Tradeable both get the empty aggregated
        // calculator, so they still produce an emission instead of leaving the combined stream
        // without a calculator.
        val flowable = positionsRates.map(Function {
            when (it) {
                is PositionRatesWithSource.Empty ->
                    detailsCalculatorFactory.createEmptyAggregatedCalculator()
                is PositionRatesWithSource.Aggregated -> when (it.aggregationMarker) {
                    is AggregationMarker.Tradeable ->
                        detailsCalculatorFactory.createAggregatedCalculator(
                            marketData,
                            it.aggregationMarker,
                            it.individualRates,
                            it.aggregatedRates,
                            displayPeriod)
                    else -> detailsCalculatorFactory.createEmptyAggregatedCalculator()
                }
            }
        })
        // A single fixed value: only a MarketData.Detail yields exchange data, computed for the
        // account's currency code. Any other MarketData gives an empty Optional, so the calculator
        // receives null.
        val exchanges = Flowable.just(((marketData as? MarketData.Detail)?.exchangeData(account.currencyIsoCode)).toOptional())
        return rates.combineLatest(flowable, exchanges)
    }

    fun combineOtcDetail(
        marketData: MarketData.Detail,
        positionData: PositionData.Otc,
        positionsRates: Flowable<PositionRates.Otc.Individual>,
        rates: Flowable<Rates>
    ): Flowable<PositionDetails.Otc.Detail> {
        // A new calculator is built for every position-rates emission, and each one replaces the
        // previous calculator in the combination.
        val flowable = positionsRates.map(Function {
            detailsCalculatorFactory.createDetailCalculator(marketData, positionData, it)
        })
        // Unlike the aggregated path, exchange data here is a stream obtained from the provider
        // for this position.
        val exchanges = positionExchangeDataProvider.observeExchangeData(positionData)
        // Shared through replay(1).refCount(), so subscribers reuse one upstream and a late
        // subscriber gets the latest details at once.
        return rates.combineLatest(flowable, exchanges)
            .switchToMainScheduler()
            .replay(1)
            .refCount()
    }

    fun combineShareDealing(
        marketData: MarketData.List,
        positionData: PositionData.ShareDealing,
        rates: Flowable<out Rates>,
        positionsRates: Flowable<PositionRates.ShareDealing>
    ): Flowable<PositionDetails.ShareDealing> {
        val flowable = positionsRates.map(Function {
            detailsCalculatorFactory.createShareDealingCalculator(marketData, positionData, it)
        })
        val exchanges = positionExchangeDataProvider.observeExchangeData(positionData)
        // Shared through the stream cache, like the OTC list and MTF streams, rather than through
        // replay(1).refCount().
        return rates.combineLatest(flowable, exchanges)
            .switchToMainScheduler()
            .cached
    }

    fun combineOtcList(
        marketData: MarketData,
        positionData: PositionData.Otc.List,
        rates: Flowable<out Rates>,
        positionsRates: Flowable<PositionRates.Otc.Individual>
    ): Flowable<PositionDetails.Otc.List> {
        // Same pipeline as the share-dealing combination, but with the list calculator.
        val flowable = positionsRates.map(Function {
            detailsCalculatorFactory.createListCalculator(marketData, positionData, it)
        })
        val exchanges = positionExchangeDataProvider.observeExchangeData(positionData)
        return rates.combineLatest(flowable, exchanges)
            .switchToMainScheduler()
            .cached
    }

    fun combineAggregated(
        marketData: MarketData,
        displayPeriod: String,
        rates: Flowable<out Rates>,
        positionsRates: Flowable<PositionRatesWithSource>
    ): Flowable<PositionDetails.Otc.Aggregated> {
        return aggregatedOtc(marketData, displayPeriod, positionsRates, rates)
            .switchToMainScheduler()
            .replay(1)
            .refCount()
    }

    fun combineMtf(
        mtfMarketData: MtfMarketData,
        positionData: PositionData.Mtf,
        rates: Flowable<out Rates>,
        positionsRates: Flowable<PositionRates.Mtf>
    ): Flowable<PositionDetails.Mtf> {
        // The MTF calculator takes MtfMarketData instead of MarketData; otherwise this is
        // identical to the list combinations.
        val flowable = positionsRates.map(Function {
            detailsCalculatorFactory.createMtfCalculator(mtfMarketData, positionData, it)
        })
        val exchanges = positionExchangeDataProvider.observeExchangeData(positionData)
        return rates.combineLatest(flowable, exchanges)
            .switchToMainScheduler()
            .cached
    }

    /**
     * Same shape as combineAggregated, but the result is shared through the stream cache rather
     * than replay(1).refCount(), like the other list streams.
     */
    fun combineAggregatedList(
        marketData: MarketData,
        displayPeriod: String,
        rates: Flowable<out Rates>,
        positionsRates: Flowable<PositionRatesWithSource>
    ): Flowable<PositionDetails.Otc.Aggregated> {
        return aggregatedOtc(marketData, displayPeriod, positionsRates, rates)
            .switchToMainScheduler()
            .cached
    }
}
