/*
 * Pairs a working order with its market snapshot, reading workingOrder into orderData and market
 * into market, and ignoring unknown keys.
 */
package com.ig.android.core.dealing.orders.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiOrderWrapper(
    @JsonProperty("workingOrder") val orderData: ApiOrderData,
    @JsonProperty("market") val market: ApiOrderMarketData
)
