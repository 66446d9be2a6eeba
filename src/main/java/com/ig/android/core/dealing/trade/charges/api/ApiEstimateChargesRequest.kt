/*
 * Request body sent to get a charge estimate for a prospective trade; all five fields are required
 * and non-null.
 */
package com.ig.android.core.dealing.trade.charges.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ApiEstimateChargesRequest(
    @get:JsonProperty("currencyCode") val currencyCode: String,
    @get:JsonProperty("direction") val direction: String,
    @get:JsonProperty("epic") val epic: String,
    @get:JsonProperty("level") val level: BigDecimal,
    @get:JsonProperty("size") val size: BigDecimal
)
