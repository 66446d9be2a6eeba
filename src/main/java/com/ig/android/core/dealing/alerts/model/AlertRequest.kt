/*
 * Request body for a price alert. Jackson writes each field under the name in its annotation, so
 * marketPriceSide is sent as marketSide.
 */
package com.ig.android.core.dealing.alerts.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class AlertRequest(
    @field:JsonProperty("epic") val epic: String,
    @field:JsonProperty("direction") val direction: String,
    @field:JsonProperty("marketSide") val marketPriceSide: String,
    @field:JsonProperty("marketLevel") val marketLevel: BigDecimal,
    @field:JsonProperty("message") val message: String
)
