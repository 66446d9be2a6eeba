/*
 * Describes one card by its string id, recognized type, presentation number, expiry date and
 * currency code.
 */
package com.ig.android.core.payments.card.details.model

data class PaymentCard(val cardId: String,
                       val cardType: CardType,
                       val presentationNumber: String,
                       val expiryDate: String,
                       val currencyCode: String)
