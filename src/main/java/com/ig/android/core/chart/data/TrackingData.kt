/*
 * Carries six string identifiers for tracking, each bound by Jackson's @JsonProperty to a JSON key
 * spelled the same as the property.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackingData(
    @JsonProperty("sessionToken")
    val sessionToken: String,
    @JsonProperty("trackingId")
    val trackingId: String,
    @JsonProperty("clientSession")
    val clientSession: String,
    @JsonProperty("accountSession")
    val accountSession: String,
    @JsonProperty("accountId")
    val accountId: String,
    @JsonProperty("clientId")
    val clientId: String
)
