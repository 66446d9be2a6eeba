/*
 * Jackson request body for adding or editing a bank account, built from BankAccountInfo by
 * toApiRequest.
 */
package com.ig.android.core.payments.bankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiAddEditBankAccountRequest(
    @get:JsonProperty("bankName") val bankName: String,
    @get:JsonProperty("bankAccountName") val bankAccountHolderName: String,
    @get:JsonProperty("bankAccountNumber") val bankAccountNumber: String,
    @get:JsonProperty("bankCountry") val bankCountry: String,
    @get:JsonProperty("bankSortCode") val bankSortCode: String,
    @get:JsonProperty("bankCurrency") val bankCurrency: String
)
