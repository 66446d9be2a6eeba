/*
 * Works out a card's brand from its number. It strips all whitespace and tests the digits against
 * prefix patterns in a fixed order, and the first match wins. Blank input gives EMPTY, and input
 * that matches nothing gives UNKNOWN.
 */
package com.ig.android.core.payments.card.details

import com.ig.android.core.payments.card.details.model.CardType

object CardRecognizer {

    private val digitsPattern = "[0-9]*".toRegex()

    private val mastercardRange = "5[1-5]".toRegex()
    private val mastercard2Range = "222[1-9]|22[3-9][0-9]|2[3-6][0-9][0-9]|27[0-1][0-9]|2720".toRegex()
    private val unionPayRange = "62212[6-9]|6221[3-9][0-9]|622[2-8][0-9][0-9]|6229[0-1][0-9]|62292[0-5]".toRegex()

    /**
     * Each pattern is anchored at both ends and allows only digits after the prefix, so any
     * non-digit character makes every pattern fail and the result is UNKNOWN.
     */
    private val mastercardPattern = "^($mastercardRange|$mastercard2Range)$digitsPattern$".toRegex()
    private val visaPattern = "^4$digitsPattern$".toRegex()
    private val visaElectronPattern = "^(4026|417500|4508|4844|4913|4917)$digitsPattern$".toRegex()
    private val maestroPattern = "^(5018|5020|5038|6304|6759|6761|6762|6763)$digitsPattern$".toRegex()
    private val unionPayPattern = "^62$digitsPattern$".toRegex()
    private val discoverPattern = "^(6011|65|64[4-9]|$unionPayRange)$digitsPattern$".toRegex()

    fun recognize(cardNumber: String): CardType {
        // Whitespace is removed first so grouped input still matches, for example "4111 1111"
        // becomes "41111111" and is recognized as VISA.
        val cleanUpCardNumber = cardNumber.replace("\\s+".toRegex(), "")

        if (cleanUpCardNumber.isEmpty()) {
            return CardType.EMPTY
        }

        return when {
            cleanUpCardNumber.contains(mastercardPattern) -> CardType.MASTERCARD
            // Visa Electron is checked before Visa because every Visa Electron prefix also starts
            // with 4 and would otherwise come back as VISA.
            cleanUpCardNumber.contains(visaElectronPattern) -> CardType.VISA_ELECTRON
            cleanUpCardNumber.contains(visaPattern) -> CardType.VISA
            cleanUpCardNumber.contains(maestroPattern) -> CardType.MAESTRO
            // Discover is checked before UnionPay because discoverPattern includes unionPayRange,
            // so "622126…" gives DISCOVER while "6200…" falls through to CHINA_UNION_PAY.
            cleanUpCardNumber.contains(discoverPattern) -> CardType.DISCOVER
            cleanUpCardNumber.contains(unionPayPattern) -> CardType.CHINA_UNION_PAY
            else -> CardType.UNKNOWN
        }
    }
}
