package com.zenmeria.android.payments.paymentmethods.model

/**
 * Contains a representation of the methods that can be set as the default payment method
 * for deposit and withdrawal
 */
sealed class DefaultMethodType(open val type: String) {
    /**
     * These strings are what gets persisted, so renaming them loses defaults already saved.
     */
    object DefaultAch : DefaultMethodType("ach")

    object DefaultWire : DefaultMethodType("wire")

    /**
     * Stored as "bank_" plus the withdraw type, e.g. "bank_x"; the storage parses it back by the
     * "bank" prefix.
     */
    data class DefaultBank(val withdrawType: String) : DefaultMethodType("bank_$withdrawType")

    /**
     * Stored as "card_" plus the card id.
     */
    data class DefaultCard(val id: String) : DefaultMethodType("card_$id")

    object DefaultPayPal : DefaultMethodType("paypal")
}
