/*
 * Builds the streams of labelled, formatted values for the market statistics widget, one public
 * method per statistic. Position values come from the injected positionDetails stream, narrowed by
 * ofType to aggregated or single OTC positions. Market values come from the rates and marketDetail
 * streams of MarketDealerStreams. Stop and limit text needs the market's decimal places, so those
 * streams are zipped with the first market detail before formatting. Each call builds a new chain,
 * and missing amounts or levels are shown as an em dash.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.StopAndLimitFormatter
import com.ig.android.core.dealing.TimeConverter
import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.stoplimit.formatStopLevel
import com.ig.android.core.dealing.formatWithCurrency
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.MARKET_CURRENCY
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.MARKET_UPDATED
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_AGGREGATED_PROFIT_AND_LOSS
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_CLOSING_PROFIT_AND_LOSS
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_INDIVIDUAL_PROFIT_AND_LOSS
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_LIMIT
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_STOP
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Flowable
import io.reactivex.rxkotlin.zipWith
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Repository which can provide us various fields of data.
 */
class MarketStatisticsRepository @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams,
    private val positionDetails: Flowable<out PositionDetails>,
    private val stopAndLimitFormatter: StopAndLimitFormatter,
    private val stringResolver: StringResolver,
    private val currencyFormat: DecimalFormat,
    private val timeConverter: TimeConverter
) {

    /**
     * Resolved from string resources on first access and then reused; shown when the aggregated
     * stop or limit is Multiple.
     */
    val multiple: String by lazy {
        stringResolver.getString(R.string.multiple)
    }

    /**
     * KnockoutLevelItemMapper returns an empty Optional for positions without a tradeable knockout
     * level, and the next two stages reduce the Optional stream to plain items.
     */
    fun knockoutLevel(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Aggregated::class.java)
        .map(KnockoutLevelItemMapper)
        .filter(NonEmptyFilter)
        .map(OptionalUnwrapper)

    /**
     * The caller supplies the stream; an empty Optional becomes null here, and createItem turns
     * that into an em dash.
     */
    fun closingProfitAndLoss(closingPnLStream: Flowable<Optional<MonetaryAmount>>) =
        closingPnLStream.map {
            createItem(
                it.orNull(), POSITION_CLOSING_PROFIT_AND_LOSS
            )
        }

    /**
     * The stop is read too because the formatter takes the opposite level as otherValue, and it is
     * passed only when the stop is Single, otherwise null. Empty shows an em dash and Multiple
     * shows the shared multiple string.
     */
    fun aggregatedLimit(): Flowable<MarketStatisticsItem> = aggregatedStopsAndLimits(positionDetails)
        .map {
            val stop = it.first
            val limit = it.second
            val decimalPlaces = it.third ?: 0
            val text = when (limit) {
                is AggregatedLimit.Single ->
                    stopAndLimitFormatter.format(
                        value = limit.limit.level,
                        otherValue = (stop as? AggregatedStop.Single)?.stop?.level,
                        scale = decimalPlaces
                    )
                is AggregatedLimit.Empty -> "\u2014"
                is AggregatedLimit.Multiple -> multiple
            }
            MarketStatisticsItem(POSITION_LIMIT, text)
        }

    fun aggregatedOpeningLevel(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Aggregated::class.java).map(AggregatedOpenMapper)

    fun aggregatedPositionValue(): Flowable<MarketStatisticsItem> =
        positionValueFormatted().map(AggregatedPositionValueMapper)

    fun aggregatedProfitAndLoss(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Aggregated::class.java)
        .map {
            // Prefers the account-currency amount and falls back to the trade-currency amount;
            // when both are null the item shows an em dash.
            createItem(
                amount = it.profitLoss.run { accountCurrency ?: tradeCurrency },
                label = POSITION_AGGREGATED_PROFIT_AND_LOSS
            )
        }

    fun aggregatedSize(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Aggregated::class.java)
        .map(AggregatedSizeMapper)

    /**
     * Mirrors aggregatedLimit: the single limit level, if any, is passed as otherValue, and the
     * stop's own formatStopLevel text is appended as the postfix.
     */
    fun aggregatedStop(): Flowable<MarketStatisticsItem> = aggregatedStopsAndLimits(positionDetails)
        .map {
            val stop = it.first
            val limit = it.second
            val decimalPlaces = it.third ?: 0
            val text = when (stop) {
                is AggregatedStop.Single ->
                    stopAndLimitFormatter.formatWithPostfix(
                        value = stop.stop.level,
                        otherValue = (limit as? AggregatedLimit.Single)?.limit?.level,
                        scale = decimalPlaces,
                        postfix = stop.stop.formatStopLevel()
                    )
                is AggregatedStop.Empty -> "\u2014"
                is AggregatedStop.Multiple -> multiple
            }
            MarketStatisticsItem(
                label = POSITION_STOP,
                value = text
            )
        }

    fun marketChange(): Flowable<MarketStatisticsItem> = marketDealerStreams
        .rates
        .map(RatesChangeExtractor)
        .map(MarketChangeMapper)

    fun marketChangePercent(): Flowable<MarketStatisticsItem> = marketDealerStreams
        .rates
        .map(RatesPriceExtractor)
        .map(MarketChangePctMapper)

    /**
     * firstElement followed by toFlowable means this emits at most one item, from the first market
     * detail, and then completes.
     */
    fun marketCurrency(): Flowable<MarketStatisticsItem> = marketDealerStreams.marketDetail
        .firstElement()
        .map {
            MarketStatisticsItem(
                label = MARKET_CURRENCY,
                value = pickPreferredCurrency(it.currencies)
                .name
            )
        }
        .toFlowable()

    /**
     * Unlike the other position methods, this maps every PositionDetails subtype rather than one
     * OTC variant.
     */
    fun marketCurrentLevel(): Flowable<MarketStatisticsItem> = positionDetails
        .map(PositionCurrentLevelMapper)

    fun marketHigh(): Flowable<MarketStatisticsItem> = marketDealerStreams
        .rates
        .map(MarketHighMapper)

    fun individualDirection(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Detail::class.java)
        .map(KnockoutLevelMapper)

    /**
     * The limit level is formatted with the stop level as otherValue, and either may be null.
     * distinctUntilChanged drops an item equal to the previous one.
     */
    fun individualLimit(): Flowable<MarketStatisticsItem> = detailLimitsWithScale(positionDetails)
        .map {
            val detail = it.first
            val decimalPlaces = it.second ?: 0
            val rates = detail.positionRates
            val text = stopAndLimitFormatter.format(
                value = rates.limitLevel?.level,
                otherValue = rates.stopLevel?.level,
                scale = decimalPlaces
            )
            MarketStatisticsItem(POSITION_LIMIT, text)
        }
        .distinctUntilChanged()

    fun individualOpeningLevel(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Detail::class.java)
        .map(IndividualOpenMapper)

    fun individualProfitAndLoss(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Detail::class.java)
        .map{
            createItem(
                amount = it.profitLoss.run { accountCurrency ?: tradeCurrency },
                label = POSITION_INDIVIDUAL_PROFIT_AND_LOSS
            )
        }

    fun individualSize(): Flowable<MarketStatisticsItem> = positionDetails
        .ofType(PositionDetails.Otc.Detail::class.java)
        .map(IndividualSizeMapper)

    fun individualStop(): Flowable<MarketStatisticsItem> = detailLimitsWithScale(positionDetails)
        .map {
            val detail = it.first
            val decimalPlaces = it.second ?: 0
            val rates = detail.positionRates
            val stopText = stopAndLimitFormatter.formatWithPostfix(
                value = rates.stopLevel?.level,
                otherValue = rates.limitLevel?.level,
                scale = decimalPlaces,
                postfix = rates.stopLevel.formatStopLevel()
            )
            MarketStatisticsItem(
                label = POSITION_STOP,
                value = stopText
            )
        }
        .distinctUntilChanged()

    fun marketLow(): Flowable<MarketStatisticsItem> = marketDealerStreams
        .rates
        .map(MarketLowMapper)

    fun positionValue(): Flowable<MarketStatisticsItem> = positionValueFormatted()
        .map(PositionValueMapper)

    /**
     * Non-knockout rates are dropped by ofType. If the first market detail fails
     * KnockoutDetailFilter, the type stream is empty and nothing is emitted.
     */
    fun knockoutSpread(): Flowable<MarketStatisticsItem> {
        val knockoutRates = marketDealerStreams.rates
            .ofType(Rates.Knockout::class.java)
            .map(KnockoutRatesMapper)

        val marketType = marketDealerStreams.marketDetail
            .firstElement()
            .filter(KnockoutDetailFilter)
            .map(KnockoutTypeMapper)
            .toFlowable()

        // zip pairs elements by index and completes with the shorter source, so with at most one
        // market type at most one spread item is produced.
        return knockoutRates.zipWith(marketType)
            .map(UnderlyingPriceMapper)
    }

    fun marketUpdateTime(): Flowable<MarketStatisticsItem> =
        marketDealerStreams.rates.map {
            MarketStatisticsItem(MARKET_UPDATED, timeConverter.convertUpdateTime(it.statistics.updateTime))
        }

    /**
     * Shared by every profit-and-loss method: a non-null amount is formatted with its currency
     * through currencyFormat, and a null amount becomes an em dash.
     */
    private fun createItem(amount: MonetaryAmount?, label: MarketStatisticsLabel): MarketStatisticsItem {
        return if (amount != null) {
            val formatted = amount.formatWithCurrency(currencyFormat)
            MarketStatisticsItem(
                label = label,
                value = formatted
            )
        } else {
            MarketStatisticsItem(
                label = label,
                value = "\u2014"
            )
        }
    }

    /**
     * Picks the first currency flagged isDefault, otherwise the first in the list. An empty list
     * makes first() throw NoSuchElementException, which reaches marketCurrency subscribers as an
     * error.
     */
    private fun pickPreferredCurrency(list: List<Currency.Detailed>) =
        list.firstOrNull { it.isDefault } ?: list.first()

    /**
     * AggregatedStopLimitMapper builds the Triple of stop, limit and decimal places from each
     * aggregated detail zipped with the scale. That scale stream has at most one element, so zip
     * pairs it only with the first aggregated detail and the result emits at most once.
     */
    private fun aggregatedStopsAndLimits(positionDetails: Flowable<out PositionDetails>):
            Flowable<Triple<AggregatedStop, AggregatedLimit, Int>> {
        val aggregatedDetails = positionDetails.ofType(PositionDetails.Otc.Aggregated::class.java)
        val decimalPlaces = marketDealerStreams.marketDetail
            .firstElement()
            .map(DecimalPlacesFactorMapper)
            .toFlowable()
        return aggregatedDetails
            .zipWith(decimalPlaces)
            .map(AggregatedStopLimitMapper)
            .distinctUntilChanged()
    }

    /**
     * Uses the same pairing for single positions, but without a mapping step: only the first
     * Detail is paired with the decimal places from the first market detail.
     */
    private fun detailLimitsWithScale(positionDetails: Flowable<out PositionDetails>):
            Flowable<Pair<PositionDetails.Otc.Detail, Int>> {
        val detailItems = positionDetails.ofType(PositionDetails.Otc.Detail::class.java)
        val decimalPlaces = marketDealerStreams.marketDetail
            .firstElement()
            .map(DecimalPlacesFactorExtractor)
            .toFlowable()
        return detailItems.zipWith(decimalPlaces)
    }

    /**
     * Skips consecutive equal PositionAmountMapper results before formatting, so an unchanged
     * amount is not formatted again. positionValue and aggregatedPositionValue both build on this.
     */
    private fun positionValueFormatted(): Flowable<String> = positionDetails
        .map(PositionAmountMapper)
        .distinctUntilChanged()
        .map { currencyFormat.formatCurrency(it.currencyCode, it.amount) }
}
