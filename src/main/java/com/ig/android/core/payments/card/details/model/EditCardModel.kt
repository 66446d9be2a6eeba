/*
 * Carries a card's numeric id and the expiry date to send when editing it.
 */
package com.ig.android.core.payments.card.details.model

data class EditCardModel(val cardId: Long,
                         val expiryDate: String)
