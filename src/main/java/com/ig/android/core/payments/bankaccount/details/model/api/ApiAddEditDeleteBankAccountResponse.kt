/*
 * Jackson model of the API's reply to an add, edit or delete call, holding a result string and an
 * error message.
 */
package com.ig.android.core.payments.bankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown response fields are ignored rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiAddEditDeleteBankAccountResponse(
    @param:JsonProperty("result") val result: String,
    @param:JsonProperty("errorMessage") val errorMessage: String
)
