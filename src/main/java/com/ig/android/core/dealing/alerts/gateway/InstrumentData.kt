/*
 * Carries the instrumentData block of a market details response, mapping each JSON key one-to-one
 * onto a field.
 */
package com.ig.android.core.dealing.alerts.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class InstrumentData(
    @JsonProperty("mtfAvailable") val mtfAvailable: Boolean,
    @JsonProperty("viewPermission") val viewPermission: String,
    @JsonProperty("marketName") val marketName: String,
    @JsonProperty("editable") val editable: Boolean,
    @JsonProperty("marketAnalysisAvailable") val marketAnalysisAvailable: Boolean
)
