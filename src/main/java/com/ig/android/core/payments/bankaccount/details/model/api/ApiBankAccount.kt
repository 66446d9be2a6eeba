/*
 * Bank account as read from the API, with JSON names bound through constructor parameters and the
 * two description fields read straight into the number and sort-code enums.
 */
package com.ig.android.core.payments.bankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.payments.bankaccount.details.model.BankAccountNumberType
import com.ig.android.core.payments.bankaccount.details.model.BankSortCodeType

/**
 * Unknown fields are ignored. The strings are nullable, but the two enum fields are not, and under
 * default Jackson settings a description matching no constant name exactly fails deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiBankAccount(
    @param:JsonProperty("bankName")
    val bankName: String?,
    @param:JsonProperty("bankCurrency")
    val bankCurrency: String?,
    @param:JsonProperty("bankCountry")
    val bankCountry: String?,
    @param:JsonProperty("bankAccountName")
    val bankAccountHolderName: String?,
    @param:JsonProperty("bankAccountNumber")
    val bankAccountNumber: String?,
    @param:JsonProperty("bankAccountNumberDescription")
    val bankAccountNumberType: BankAccountNumberType,
    @param:JsonProperty("bankSortCode")
    val bankSortCode: String?,
    @param:JsonProperty("bankSortCodeDescription")
    val bankSortCodeType: BankSortCodeType
)
