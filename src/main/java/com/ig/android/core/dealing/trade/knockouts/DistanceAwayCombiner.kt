package com.ig.android.core.dealing.trade.knockouts

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import java.math.BigDecimal

/**
 * Computes the distance between knockout level and underlying security price.
 */
object DistanceAwayCombiner {

    /**
     * BEAR reads the underlying offer and BULL the underlying bid; the when must cover every
 * KnockoutType.
     */
    internal fun selectPrice(underlyingPrice: Rates.Knockout, type: KnockoutType): Price = when (type) {
        KnockoutType.BEAR -> underlyingPrice.knockoutRates.underlyingOffer
        KnockoutType.BULL -> underlyingPrice.knockoutRates.underlyingBid
    }

    /**
     * Combines the knockout level with the distinct rate prices selected for the knockout type.
     */
    fun distanceAwayStream(
        knockoutType: KnockoutType,
        knockoutLevel: Flowable<Optional<BigDecimal>>,
        rates: Flowable<Rates.Knockout>
    ): Flowable<Optional<DistanceAway>> {
        // Emits only once both sources have emitted, and again on any new level or changed price.
        // distinctUntilChanged drops repeated prices so unchanged ticks do not trigger
        // recalculation. Results are delivered on the main scheduler.
        return Flowable.combineLatest(
            knockoutLevel,
            rates.map(KnockoutPriceMapper(knockoutType)).distinctUntilChanged(),
            DistanceAwayCalculator
        ).switchToMainScheduler()
    }
}
