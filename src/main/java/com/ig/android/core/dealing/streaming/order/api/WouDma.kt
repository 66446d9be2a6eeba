/*
 * Holds the DMA block of a streamed working order as Jackson reads it, ignoring unknown JSON
 * fields; the interactable flag arrives as a String.
 */
package com.ig.android.core.dealing.streaming.order.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class WouDma(
    @JsonProperty("fullDMASize") val fullDMASize: BigDecimal,
    @JsonProperty("orderType") val orderType: String,
    @JsonProperty("timeInForce") val timeInForce: String,
    @JsonProperty("isDMAInteractable") val isDMAInteractable: String
)
