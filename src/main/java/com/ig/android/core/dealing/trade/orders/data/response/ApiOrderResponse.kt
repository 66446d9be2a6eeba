/*
 * Holds the deal reference read from an order response and ignores any other JSON fields.
 */
package com.ig.android.core.dealing.trade.orders.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiOrderResponse(
    @JsonProperty("dealReference") val dealReference: String
)
