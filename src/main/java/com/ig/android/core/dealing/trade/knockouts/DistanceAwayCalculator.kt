/*
 * Pairs an optional knockout level with an underlying price to give an optional absolute distance
 * between them.
 */
package com.ig.android.core.dealing.trade.knockouts

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.instruments.data.Price
import io.reactivex.functions.BiFunction
import java.math.BigDecimal

/**
 * Computes the distance between knockout level and underlying security price.
 */
internal object DistanceAwayCalculator : BiFunction<Optional<BigDecimal>, Price, Optional<DistanceAway>> {
    override fun apply(knockoutLevel: Optional<BigDecimal>, underlyingPrice: Price): Optional<DistanceAway> {
        // Emits Empty unless a level is present and the price compares unequal to Price.zero.
        return if (knockoutLevel != Empty && underlyingPrice.value.compareTo(Price.zero) != 0) {
            // Example: price 105.5 and level 100 give |105.5 - 100| = 5.5, written without
            // exponent as "5.5".
            optionalOf(DistanceAway((underlyingPrice.value.subtract(knockoutLevel.orNull()!!)).abs().toPlainString()))
        } else {
            Empty
        }
    }
}
