/*
 * Jackson model of the virtual deposit reply, holding message, currencySymbol and result.
 */
package com.ig.android.core.payments.depositdemo.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra fields in the reply are skipped so that new server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiDepositDemoResponse(
    @JsonProperty("message") val message: String,
    @JsonProperty("currencySymbol") val currencySymbol: String,
    @JsonProperty("result") val result: String
)
