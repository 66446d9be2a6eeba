/*
 * Input for one card withdrawal, bundling the requested amount with its card's limits and the
 * available balance.
 */
package com.ig.android.core.payments.card.withdrawal.model

import java.math.BigDecimal

data class CardWithdrawalModel(
    val cardId: String,
    val amount: BigDecimal,
    val withdrawalLimits: WithdrawalLimits,
    val availableToWithdraw: BigDecimal,
    val currencyCode : String
)
