/*
 * Inputs for one card deposit, with its limits and an optional trial-trading allowance.
 */
package com.ig.android.core.payments.card.deposit.model

import java.math.BigDecimal

data class CardDepositModel(
    val cardId: String,
    val amount: BigDecimal,
    val cvv2: String,
    val currencyCode: String,
    val depositLimits: DepositLimits,
    val trialTradingDepositLimit: TrialTradingDepositLimit?
)
