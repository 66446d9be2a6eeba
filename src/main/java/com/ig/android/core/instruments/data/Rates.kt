/*
 * Models a market's rates as a closed set of variants that all expose prices, statistics and
 * market status. Callers can read those three without checking the variant, and can use an
 * exhaustive when over the sealed type to reach the extra data of each kind.
 */
package com.ig.android.core.instruments.data

sealed class Rates {
    abstract val prices: Prices
    abstract val statistics: Statistics
    abstract val marketStatus: MarketStatus

    data class Regular(
        override val prices: Prices,
        override val statistics: Statistics,
        override val marketStatus: MarketStatus,
    ) : Rates()

    /**
     * Also carries knockout rates.
     */
    data class Knockout(
        override val prices: Prices,
        override val statistics: Statistics,
        override val marketStatus: MarketStatus,
        val knockoutRates: KnockoutRates,
    ) : Rates()

    /**
     * Adds a reference price and a leverage string.
     */
    data class Mtf(
        override val prices: Prices,
        override val statistics: Statistics,
        override val marketStatus: MarketStatus,
        val referencePrice: Price,
        val leverage: String,
    ) : Rates()

    data class Audited(
        override val prices: Prices,
        override val statistics: Statistics,
        override val marketStatus: MarketStatus,
        val auditedTickInfo: AuditedTickInfo,
    ) : Rates()
}
