/*
 * Pairs a payment card with its deposit limits, and the trial-trading limit may be null.
 */
package com.ig.android.core.payments.card.deposit.model

import com.ig.android.core.payments.card.details.model.PaymentCard

data class DepositCard(
    val paymentCard: PaymentCard,
    val depositLimits: DepositLimits,
    val trialTradingDepositLimit: TrialTradingDepositLimit?
)
