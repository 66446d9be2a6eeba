/*
 * Bundles the card configuration together with the list of payment cards.
 */
package com.ig.android.core.payments.card.details.model

data class PaymentCardsDetailsResult(
    val paymentCardsConfiguration: PaymentCardsConfiguration,
    val paymentCards: List<PaymentCard>
)
