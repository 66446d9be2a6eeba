/*
 * Turns knockout rates into distances from a knockout level, either once for a single snapshot or
 * for each rate in a stream. combineWithKnockout handles one snapshot, and
 * combineWithKnockoutSource handles a stream of rates. A fixed Value level is applied to every
 * rate with map, while a Stream level is paired with rates through combineLatest. Every path ends
 * in applyKnockoutLevel, which swaps bid and offer for their distances from the level, recomputes
 * the spread from those distances and records the level in knockoutRates.
 */
package com.ig.android.core.instruments

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.formatter.PriceFormatter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal

internal fun Rates.Knockout.combineWithKnockout(
    knockoutLevelSource: KnockoutLevelSource,
    priceFormatter: PriceFormatter,
    spreadCalculator: SpreadCalculator
): Rates.Knockout {
    // A Stream source is not subscribed here; it is treated like a Value holding Empty, so the
    // snapshot gets no level.
    val knockoutLevelValue = when (knockoutLevelSource) {
        is KnockoutLevelSource.Stream -> Empty // ignore any source, use null
        is KnockoutLevelSource.Value -> knockoutLevelSource.value
    }
    return applyKnockoutLevel(
        knockout = this,
        knockoutLevel = knockoutLevelValue,
        priceFormatter = priceFormatter,
        spreadCalculator = spreadCalculator
    )
}

internal fun combineWithKnockoutSource(
    source: KnockoutLevelSource,
    subscription: Flowable<Rates.Knockout>,
    priceFormatter: PriceFormatter,
    spreadCalculator: SpreadCalculator
): Flowable<Rates.Knockout> {
    // With a Stream source, combineLatest emits nothing until both the rates and the levels have
    // emitted at least once; after that, each new rate or level re-emits using the latest of the
    // other.
    return when (source) {
        is KnockoutLevelSource.Stream -> source.stream
            .toLatestFlowable()
            .let {
                subscription.combineLatestWithLevels(
                    knockoutLevelsFlowable = it,
                    priceFormatter = priceFormatter,
                    spreadCalculator = spreadCalculator
                )
            }

        is KnockoutLevelSource.Value -> subscription.mapKnockoutsWithLevel(
            knockoutLevel = source.value,
            priceFormatter = priceFormatter,
            spreadCalculator = spreadCalculator
        )
    }
}

private fun Flowable<Rates.Knockout>.mapKnockoutsWithLevel(
    knockoutLevel: Optional<BigDecimal>,
    priceFormatter: PriceFormatter,
    spreadCalculator: SpreadCalculator
): Flowable<Rates.Knockout> = map { knockout ->
    applyKnockoutLevel(
        knockout = knockout,
        knockoutLevel = knockoutLevel,
        priceFormatter = priceFormatter,
        spreadCalculator = spreadCalculator
    )
}

private fun Flowable<Rates.Knockout>.combineLatestWithLevels(
    knockoutLevelsFlowable: Flowable<Optional<BigDecimal>>,
    priceFormatter: PriceFormatter,
    spreadCalculator: SpreadCalculator
): Flowable<Rates.Knockout> = Flowable.combineLatest(
    this,
    knockoutLevelsFlowable,
    BiFunction { knockout: Rates.Knockout, knockoutLevel: Optional<BigDecimal> ->
        applyKnockoutLevel(
            knockout = knockout,
            knockoutLevel = knockoutLevel,
            priceFormatter = priceFormatter,
            spreadCalculator = spreadCalculator
        )
    }
)

/**
 * LATEST keeps only the newest level while downstream is busy, so older levels can be dropped.
 */
private fun <T> Observable<T>.toLatestFlowable(): Flowable<T> =
    toFlowable(BackpressureStrategy.LATEST)

private fun applyKnockoutLevel(
    knockout: Rates.Knockout,
    knockoutLevel: Optional<BigDecimal>,
    priceFormatter: PriceFormatter,
    spreadCalculator: SpreadCalculator
): Rates.Knockout {
    val knockoutLevelValue = knockoutLevel.orNull()
    val bid = distanceFromKnockout(
        price = knockout.prices.bid,
        knockoutLevel = knockoutLevelValue,
        priceFormatter = priceFormatter
    )

    val offer = distanceFromKnockout(
        price = knockout.prices.offer,
        knockoutLevel = knockoutLevelValue,
        priceFormatter = priceFormatter
    )

    // The spread is taken between the two distances, not the raw bid and offer.
    val spread = spreadCalculator.calculateSpread(bid.value, offer.value)

    // The level is written even when it is null, so knockoutRates always shows the level that
    // produced these prices.
    val knockoutRates = knockout.knockoutRates.let { oldRates ->
        oldRates.copy(knockoutLevel = knockoutLevelValue)
    }
    return knockout.copy(
        knockoutRates = knockoutRates,
        prices = Prices(bid = bid, offer = offer, spread = spread)
    )
}

private fun distanceFromKnockout(price: Price, knockoutLevel: BigDecimal?, priceFormatter: PriceFormatter): Price =
    when {
        // Prices at or below zero, such as Price.zero from an unparsable quote, give an empty
        // price rather than a distance.
        knockoutLevel == null || price.value.signum() <= 0 -> Price.Companion.empty
        else -> {
            // abs makes the distance positive on either side of the level: bid 95 or 105 with
            // level 100 both give 5.
            val distance = price.value.subtract(knockoutLevel).abs()
            price.copy(value = distance, displayValue = priceFormatter.formatPrice(distance))
        }
    }
