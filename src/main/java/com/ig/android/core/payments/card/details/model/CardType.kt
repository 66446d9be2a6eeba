/*
 * Lists card brands plus the EMPTY and UNKNOWN markers that the recognizer returns for blank or
 * unmatched numbers.
 */
package com.ig.android.core.payments.card.details.model

enum class CardType {
    VISA,
    VISA_DELTA,
    VISA_ELECTRON,
    MASTERCARD,
    MAESTRO,
    DEBIT_MASTERCARD,
    CHINA_UNION_PAY,
    DISCOVER,
    EMPTY,
    UNKNOWN;

    companion object {
        /**
         * Maps a brand name to its constant. Null, "DISCOVER", "EMPTY" and any other text all give
         * UNKNOWN, so DISCOVER never comes back from this function.
         */
        fun fromString(cardType: String?) = when (cardType) {
            "VISA" -> CardType.VISA
            "VISA_DELTA" -> CardType.VISA_DELTA
            "VISA_ELECTRON" -> CardType.VISA_ELECTRON
            "MASTERCARD" -> CardType.MASTERCARD
            "MAESTRO" -> CardType.MAESTRO
            "DEBIT_MASTERCARD" -> CardType.DEBIT_MASTERCARD
            "CHINA_UNION_PAY" -> CardType.CHINA_UNION_PAY
            else -> UNKNOWN
        }
    }
}
