/*
 * Reads the bank credentials specification reply, mapping both description keys straight onto the
 * model's account number and sort code types.
 */
package com.ig.android.core.payments.bankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.payments.bankaccount.details.model.BankAccountNumberType
import com.ig.android.core.payments.bankaccount.details.model.BankSortCodeType

/**
 * Any extra fields in the reply are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiBankCredentialsSpecificationResponse(
    @JsonProperty("bankAccountNumberDescription") val bankAccountNumberType: BankAccountNumberType,
    @JsonProperty("bankSortCodeDescription") val bankSortCodeType: BankSortCodeType,
)
