/*
 * Turns a nullable RatesSnapshot into one of the Rates variants. Each public method wraps the
 * snapshot in an Optional, so null gives an empty Optional. Otherwise the result is built from
 * shared private helpers for prices, statistics and market status, and Knockout and Mtf add fields
 * read from the same snapshot. All numeric text is parsed to BigDecimal and formatted through the
 * given PriceFormatter, and SpreadCalculator computes the spread only after both prices are
 * parsed.
 */
package com.ig.android.core.instruments.mapper

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.KnockoutRates
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.isDelayed
import com.ig.android.core.instruments.data.Statistics
import com.ig.android.core.instruments.data.internal.ViewPermission
import com.ig.android.core.instruments.formatter.PriceFormatter

/**
 * This class creates rates domain objects from RatesSnapshot api models.
 */
internal class RatesSnapshotMapper {
    /**
     * Uses instrument-aware prices, so the bid and offer source depends on delay and view
     * permission, and adds the knockout fields built by toKnockoutRates.
     */
    fun knockoutRates(
        snapshot: RatesSnapshot?,
        priceFormatter: PriceFormatter,
        instrument: Instrument,
        useOffer: Boolean,
        spreadCalculator: SpreadCalculator,
    ): Optional<Rates.Knockout> = optionalOf(snapshot)
            .map { ratesSnapshot ->
                Rates.Knockout(
                    prices = toPricesWithInstrument(ratesSnapshot, instrument, priceFormatter, spreadCalculator),
                    statistics = toStatistics(ratesSnapshot, priceFormatter),
                    marketStatus = toMarketStatus(ratesSnapshot, useOffer),
                    knockoutRates = toKnockoutRates(ratesSnapshot, priceFormatter),
                )
            }

    /**
     * Takes no instrument, so toPrices is used and bid and offer are always read from the
     * snapshot's high and lastTradedTime fields, whatever the permission.
     */
    fun simpleRegularRates(
        snapshot: RatesSnapshot?,
        priceFormatter: PriceFormatter,
        useOffer: Boolean,
        spreadCalculator: SpreadCalculator,
    ): Optional<Rates.Regular> = optionalOf(snapshot)
        .map { ratesSnapshot ->
            Rates.Regular(
                prices = toPrices(ratesSnapshot, priceFormatter, spreadCalculator),
                statistics = toStatistics(ratesSnapshot, priceFormatter),
                marketStatus = toMarketStatus(ratesSnapshot, useOffer),
            )
        }

    /**
     * The reference price is parsed from displayName with an empty quote id, and leverage is
     * offerSize as given, or an em dash when it is null.
     */
    fun mtfRates(
        snapshot: RatesSnapshot?,
        priceFormatter: PriceFormatter,
        instrument: Instrument,
        useOffer: Boolean,
        spreadCalculator: SpreadCalculator,
    ): Optional<Rates.Mtf> = optionalOf(snapshot)
        .map { ratesSnapshot ->
            Rates.Mtf(
                prices = toPricesWithInstrument(ratesSnapshot, instrument, priceFormatter, spreadCalculator),
                statistics = toStatistics(ratesSnapshot, priceFormatter),
                marketStatus = toMarketStatus(ratesSnapshot, useOffer),
                referencePrice = ratesSnapshot.displayName.asPrice(priceFormatter, null),
                leverage = ratesSnapshot.offerSize ?: "\u2014",
            )
        }

    /**
     * Same as simpleRegularRates except that prices depend on the instrument's view permission and
     * tradeability, through toPricesWithInstrument.
     */
    fun regularRatesWithInstrument(
        snapshot: RatesSnapshot?,
        priceFormatter: PriceFormatter,
        instrument: Instrument,
        useOffer: Boolean,
        spreadCalculator: SpreadCalculator,
    ): Optional<Rates.Regular> = optionalOf(snapshot)
        .map { ratesSnapshot ->
            Rates.Regular(
                prices = toPricesWithInstrument(ratesSnapshot, instrument, priceFormatter, spreadCalculator),
                statistics = toStatistics(ratesSnapshot, priceFormatter),
                marketStatus = toMarketStatus(ratesSnapshot, useOffer),
            )
        }

    private fun toPricesWithInstrument(
        snapshot: RatesSnapshot,
        instrument: Instrument,
        priceFormatter: PriceFormatter,
        spreadCalculator: SpreadCalculator,
    ): Prices {
        // The raw permission value is converted first, and whether free prices apply depends on
        // both that permission and whether the instrument is tradeable.
        val viewPermission = ViewPermission.fromApiValue(instrument.viewPermission)
        // Delayed snapshots and users allowed free prices get the live bid and offer.
        val shouldShowFreePrices =
            snapshot.isDelayed || viewPermission.shouldShowFreePrices(instrument.isTradeable())

        // Without free prices, bid and offer come from the same fields that toPrices reads, high
        // and lastTradedTime.
        val bidValue =
            if (shouldShowFreePrices) snapshot.bid else snapshot.high
        val offerValue =
            if (shouldShowFreePrices) snapshot.offer else snapshot.lastTradedTime
        // Quote ids come from bidSize for the bid and midPrice for the offer, and each is empty
        // when its source is null.
        val bid = bidValue.asPrice(priceFormatter, snapshot.bidSize)
        val offer = offerValue.asPrice(priceFormatter, snapshot.midPrice)
        // The spread uses the parsed values, so a side that failed to parse enters the calculation
        // as Price.zero rather than being skipped.
        return Prices(
            bid = bid,
            offer = offer,
            isDelayed = snapshot.isDelayed,
            spread = spreadCalculator.calculateSpread(bid.value, offer.value),
        )
    }

    private fun toPrices(
        snapshot: RatesSnapshot,
        priceFormatter: PriceFormatter,
        spreadCalculator: SpreadCalculator,
    ): Prices {
        // Bid is parsed from high and offer from lastTradedTime regardless of delay, while
        // isDelayed is still copied through unchanged.
        val bid = snapshot.high.asPrice(priceFormatter, snapshot.bidSize)
        val offer = snapshot.lastTradedTime.asPrice(priceFormatter, snapshot.midPrice)
        return Prices(
            bid = bid,
            offer = offer,
            isDelayed = snapshot.isDelayed,
            spread = spreadCalculator.calculateSpread(bid.value, offer.value),
        )
    }

    /**
     * Each statistic is parsed before formatting, and null or non-numeric text reaches the
     * formatter as null. High is read from lastTraded and low from spreadText.
     */
    private fun toStatistics(
        snapshot: RatesSnapshot,
        priceFormatter: PriceFormatter,
    ) = Statistics(
        changePercentage =
        priceFormatter.formatPercent(snapshot.percentageChange?.toBigDecimalOrNull()),
        high =
        priceFormatter.formatPrice(snapshot.lastTraded?.toBigDecimalOrNull()),
        low = priceFormatter.formatPrice(snapshot.spreadText?.toBigDecimalOrNull()),
        netChange = priceFormatter.formatPrice(snapshot.netChange?.toBigDecimalOrNull()),
        updateTime = UpdateTimeMapper.formatUpdateTime(snapshot.updateTime),
    )

    /**
     * Reads offerDecimals when useOffer is true, else bidDecimals, as a V2 status code. Null or an
     * unknown code maps to null and then falls back to CLOSED, so code 4 gives CLOSED just as code
     * 0 does.
     */
    private fun toMarketStatus(snapshot: RatesSnapshot, useOffer: Boolean) =
        V2MarketStatusMapper.toMarketStatus(
            if (useOffer) snapshot.offerDecimals
            else snapshot.bidDecimals
        )
            ?: MarketStatus.CLOSED

    /**
     * A missing premium shows as an em dash. The knockout level is always null here.
     */
    private fun toKnockoutRates(
        snapshot: RatesSnapshot,
        priceFormatter: PriceFormatter,
    ): KnockoutRates =
        KnockoutRates(
            premium = snapshot.low ?: "\u2014",
            underlyingBid = snapshot.underlyingBid.asPrice(priceFormatter, null),
            underlyingOffer = snapshot.delayText.asPrice(priceFormatter, null),
            knockoutLevel = null,
        )

    /**
     * A value that is null or not numeric gives Price zero with the formatter's text for no value.
     */
    private fun String?.asPrice(priceFormatter: PriceFormatter, quoteId: String?): Price {
        // toBigDecimalOrNull accepts plain and scientific notation, for example "1.5E2" gives 150,
        // but rejects grouping commas such as "1,234". The formatter receives the parsed value,
        // null when parsing fails, while value falls back to Price.zero.
        val value = this?.toBigDecimalOrNull()
        return Price(
            value = value ?: Price.zero,
            displayValue = priceFormatter.formatPrice(value),
            quoteId = quoteId.orEmpty(),
        )
    }
}
