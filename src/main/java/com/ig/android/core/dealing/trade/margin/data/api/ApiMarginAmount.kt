/*
 * Holds a monetary amount and its currency code as read from JSON by Jackson, skipping any unknown
 * JSON fields.
 */
package com.ig.android.core.dealing.trade.margin.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiMarginAmount(@JsonProperty("amount") val amount: Double,
                               @JsonProperty("currencyCode") val currencyCode: String)
