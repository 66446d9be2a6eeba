/*
 * Lists the outcomes a payment card deletion can end in.
 */
package com.ig.android.core.payments.card.details.model

enum class PaymentCardDeleteStatus {
    SUCCESS,
    CARD_NOT_FOUND,
    CARD_NOT_VERIFIED,
    UNKNOWN
}
