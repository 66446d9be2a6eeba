/*
 * Pairs a signal with enrichingInfo, a map from string keys to EnrichingInfo entries.
 */
package com.ig.android.core.dealing.widget.signal.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SignalResponse(
    @JsonProperty("signal") val signal: SignalInfoResponse,
    @JsonProperty("enrichingInfo") val enrichingInfo: Map<String, EnrichingInfo>
)
