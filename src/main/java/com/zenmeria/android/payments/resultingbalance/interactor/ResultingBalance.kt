package com.zenmeria.android.payments.resultingbalance.interactor

import java.math.BigDecimal

/**
 * Representation of the transactions balance taking into account the payment of the enabled method.
 *
 * @property resultingFunds one of the affected accounts balance, not negative.
 * @property resultingAvailable one of the affected accounts available funds, not negative.
 */
data class ResultingBalance(
        val resultingFunds: BigDecimal?,
        val resultingAvailable: BigDecimal?)
