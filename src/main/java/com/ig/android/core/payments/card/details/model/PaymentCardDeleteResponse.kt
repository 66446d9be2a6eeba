/*
 * Pairs a card-delete status with an optional, possibly absent message.
 */
package com.ig.android.core.payments.card.details.model

data class PaymentCardDeleteResponse(
    val status: PaymentCardDeleteStatus,
    val message: String?
)
