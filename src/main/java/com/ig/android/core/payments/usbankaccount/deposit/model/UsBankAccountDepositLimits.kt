/*
 * Pairs a minimum and maximum deposit amount; the companion supplies a default whose two bounds
 * are both minus one.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

import java.math.BigDecimal

data class UsBankAccountDepositLimits(
    val minAmount: BigDecimal,
    val maxAmount: BigDecimal
) {

    companion object {

        /**
         * Every read returns the same shared instance.
         */
        val default: UsBankAccountDepositLimits
            get() = DEFAULT

        private val UNSET_AMOUNT = BigDecimal("-1")

        private val DEFAULT = UsBankAccountDepositLimits(UNSET_AMOUNT, UNSET_AMOUNT)
    }
}
