/*
 * Holds one subscription's settings, which Jackson builds through the annotated constructor.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. Only dataAdaptor may be null, and Kotlin names such as id differ from
 * their JSON keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionDescription @JsonCreator constructor(
    @JsonProperty("subscriptionId") val id: String,
    @JsonProperty("subscriptionString") val subscription: String,
    @JsonProperty("subscriptionMode") val mode: String,
    @JsonProperty("schema") val schema: List<String>,
    @JsonProperty("updateFrequency") val updateFrequency: Double,
    @JsonProperty("dataAdaptor") val dataAdoptor: String?
)
