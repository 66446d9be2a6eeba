/*
 * Pairs a card-edit status with an optional, possibly absent message.
 */
package com.ig.android.core.payments.card.details.model

data class PaymentCardEditResponse(
    val status: PaymentCardEditStatus,
    val message: String?
)
