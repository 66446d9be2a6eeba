/*
 * Jackson model for DMA fields read from JSON. Order type and time-in-force may be null; the other
 * three properties are declared as non-null strings.
 */
package com.ig.android.core.dealing.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiDma(
        @JsonProperty("isPseudoPosition") val isPseudoPosition: String,
        @JsonProperty("isDMAInteractable") val isDMAInteractable: String,
        @JsonProperty("orderTypeValue") val orderTypeValue: String?,
        @JsonProperty("fullDMASize") val fullDMASize: String,
        @JsonProperty("timeInForceValue") val timeInForceValue: String?
)
