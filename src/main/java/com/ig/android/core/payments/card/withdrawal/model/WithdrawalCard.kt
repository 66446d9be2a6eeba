/*
 * Pairs a payment card with the withdrawal limits that apply to it.
 */
package com.ig.android.core.payments.card.withdrawal.model

import com.ig.android.core.payments.card.details.model.PaymentCard

data class WithdrawalCard(
    val paymentCard: PaymentCard,
    val withdrawalLimits: WithdrawalLimits
)
