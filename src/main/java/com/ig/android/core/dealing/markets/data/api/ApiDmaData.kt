/*
 * Holds DMA order details read from JSON, all three as strings.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key originalSize fills fullDmaSize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiDmaData(
    @JsonProperty("timeInForceValue") val timeInForceValue: String,
    @JsonProperty("orderTypeValue") val orderTypeValue: String,
    @JsonProperty("originalSize") val fullDmaSize: String
)
