/*
 * Currency entry from the API, giving its ISO code and the symbol to display.
 */
package com.ig.android.core.payments.bankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are skipped; both declared fields are non-null strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiAvailableCurrency(
    @param:JsonProperty("isoCode")
    val isoCode: String,
    @param:JsonProperty("displaySymbol")
    val displaySymbol: String
)
