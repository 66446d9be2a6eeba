package com.ig.android.core.dealing.trade.validation.price

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

/**
 * OTC deals need a live bid and offer. MTF orders rest on the exchange's order book, so they may
 * be placed while one side has no price, but never on delayed prices.
 */
object PricesValidationStrategyFactory {

    private val otc = object : PricesValidationStrategy {
        override fun validate(prices: Prices): ModelValidationStatus = when {
            prices.isDelayed -> ModelValidationStatus.Error.PricesAreDelayed
            prices.bid.isMissing() || prices.offer.isMissing() -> ModelValidationStatus.Error.PricesNotAvailable
            else -> ModelValidationStatus.Ok
        }
    }

    private val mtf = object : PricesValidationStrategy {
        override fun validate(prices: Prices): ModelValidationStatus =
                if (prices.isDelayed) ModelValidationStatus.Error.PricesAreDelayed else ModelValidationStatus.Ok
    }

    private fun Price.isMissing() = value.compareTo(BigDecimal.ZERO) == 0

    fun otc(): PricesValidationStrategy = otc

    fun mtf(): PricesValidationStrategy = mtf
}
