/*
 * Jackson-bound deposit instruction whose link the mapper copies into BankAccountDepositResult;
 * unknown JSON fields are ignored.
 */
package com.ig.android.core.payments.fundssources.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiDepositInstruction(
    @JsonProperty("howToPayUsLink") val howToPayUsLink: String
)
