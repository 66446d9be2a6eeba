package com.ig.android.core.dealing.markets.data

import java.math.BigDecimal

/**
 * Represent knockout data of the market.
 */
sealed class KnockoutData(
    open val knockoutType: KnockoutType
) {

    /**
     * Knockout data list item.
     */
    data class List(
        override val knockoutType: KnockoutType
    ) : KnockoutData(knockoutType)

    /**
     * Knockout data detail item.
     */
    data class Detail(
        override val knockoutType: KnockoutType,
        val relatedEpic: String,
        val defaultLevel: BigDecimal,
        val levels: kotlin.collections.List<BigDecimal>
    ) : KnockoutData(knockoutType)
}
