/*
 * Adds Flowable operators that drop repeated rate and exposure updates, so downstream work runs
 * only when something relevant changes. For rates, each update is reduced to an integer key by
 * computeRatesStatus, and an update is dropped when its key equals the previous one. The MTF and
 * OTC variants differ only in the price validation strategy used to build that key. Exposure
 * updates are dropped when both the MTF position size and the order list match the previous
 * update.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategy
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import com.ig.android.core.dealing.utils.BigDecimalComparator
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable

fun Flowable<out Rates>.distinctRatesStatusMtf(): Flowable<out Rates> =
    distinctUntilChanged { rates: Rates -> computeRatesStatus(rates, PricesValidationStrategyFactory.mtf()) }

fun Flowable<out Rates>.distinctRatesStatusOtc(): Flowable<out Rates> =
    distinctUntilChanged { rates: Rates -> computeRatesStatus(rates, PricesValidationStrategyFactory.otc()) }

/**
 * The lambda returns true for updates treated as equal, which suppresses them. That needs
 * compareNullable to report the two MTF sizes as matching and the order lists to be equal by ==.
 */
fun Flowable<MtfPositionOrderExposure>.distinctMtfExposureSize(): Flowable<MtfPositionOrderExposure> =
    distinctUntilChanged { left, right ->
        BigDecimalComparator.compareNullable(
            (left.positionRates.orNull() as PositionRates.Mtf?)?.size,
            (right.positionRates.orNull() as PositionRates.Mtf?)?.size
        ) && left.orders == right.orders
    }

// Packs market status, price validity and knockout level into one comparable key.
private fun computeRatesStatus(
    rates: Rates,
    strategy: PricesValidationStrategy
): Int {
    val marketStatusValue = rates.marketStatus.ordinal
    // Price validity sits at bit 4, above the ordinal. For example, ordinal 2 with valid prices
    // gives 2 + 16 = 18, and the same rates with invalid prices give 2.
    val pricesValid = if (strategy.validate(rates.prices) == ModelValidationStatus.Ok) 1 else 0
    var result = marketStatusValue + (pricesValid shl 4)
    val knockoutLevelHashCode =
        (rates as? Rates.Knockout)?.knockoutRates?.knockoutLevel?.hashCode()
    if (knockoutLevelHashCode != null) {
        // Knockout level hash goes in from bit 6, so changes in its fractional part also alter
        // the key.
        result += knockoutLevelHashCode shl 6
    }
    return result
}
