/*
 * Result of adding a card: its status plus an optional message.
 */
package com.ig.android.core.payments.card.details.model

data class PaymentCardAddResponse(val status: PaymentCardAddStatus, val message: String?)
