package com.ig.android.core.dealing.data

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount of money in one currency.
 */
data class MonetaryAmount(
    val amount: BigDecimal,
    val currencyCode: String
) {

    val sign: Sign
        get() = when (amount.signum()) {
            1 -> Sign.POSITIVE
            -1 -> Sign.NEGATIVE
            else -> Sign.ZERO
        }

    companion object {
        val ZERO = MonetaryAmount(BigDecimal.ZERO, "")

        /**
         * With decimalPlaces the amount is rounded half up to that scale, otherwise it is kept as
         * it is.
         */
        fun create(amount: BigDecimal, currencyCode: String, decimalPlaces: Int? = null): MonetaryAmount =
                MonetaryAmount(decimalPlaces?.let { amount.setScale(it, RoundingMode.HALF_UP) } ?: amount, currencyCode)

        fun of(amount: BigDecimal, currencyCode: String, scale: Int): MonetaryAmount =
                create(amount, currencyCode, scale)

        fun BigDecimal.toMonetaryAmount(currencyCode: String): MonetaryAmount = create(this, currencyCode)
    }
}
