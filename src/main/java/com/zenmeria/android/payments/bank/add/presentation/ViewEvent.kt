/*
 * Describes events from the bank details form, either a submit or an input change, each carrying a
 * snapshot of every field as plain strings.
 */
package com.zenmeria.android.payments.bank.add.presentation

sealed class ViewEvent(open val data: Data) {
    data class Submit(override val data: Data) : ViewEvent(data)
    data class InputChanges(override val data: Data) : ViewEvent(data)

    data class Data(
        val bankName: String,
        val bankAccountHolderName: String,
        val bankAccountNumber: String,
        val bankCountry: String,
        val bankSortCode: String,
        val bankCurrency: String
    )
}
