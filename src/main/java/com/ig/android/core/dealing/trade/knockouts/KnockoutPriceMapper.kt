package com.ig.android.core.dealing.trade.knockouts

import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function

/**
 * Selects the knockout rate price that matches the knockout type.
 */
internal class KnockoutPriceMapper(
    private val type: KnockoutType
) : Function<Rates.Knockout, Price> {
    /**
     * Uses the same bear/bull selection as DistanceAwayCombiner.selectPrice, so both paths choose
     * the same rate.
     */
    override fun apply(knockout: Rates.Knockout): Price = DistanceAwayCombiner.selectPrice(knockout, type)
}
