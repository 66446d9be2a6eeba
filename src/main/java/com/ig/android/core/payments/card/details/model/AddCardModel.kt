/*
 * Holds the input for adding a card, which AddCardValidator checks before the repository submits
 * it.
 */
package com.ig.android.core.payments.card.details.model

data class AddCardModel(val cardNumber: String,
                        val expiryDate: String,
                        val currencyCode: String,
                        val cardHolderNameMatchesAccountName: Boolean)
