package com.zenmeria.android.payments.paymentmethods.model

object PaymentsPresentationNumberFormatter {

    fun formatCardNumber(cardNumber: String): String {
        return "- **** - ${cardNumber}"
    }

    /**
     * Shows only the last three consecutive digits, for example "987654321" gives "- ***321";
     * without them the whole input is kept.
     */
    fun formatAccountNumber(accountNumber: String): String {
        val regex = Regex(".*(\\d\\d\\d)")
        val transform = regex.find(accountNumber)?.groupValues?.last() ?: accountNumber
        return "- ***${transform}"
    }
}
