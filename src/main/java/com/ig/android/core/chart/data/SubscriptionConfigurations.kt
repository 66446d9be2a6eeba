/*
 * Wraps the list of subscription descriptions found under the subscriptionConfigurations key.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionConfigurations @JsonCreator constructor(
    @JsonProperty("subscriptionConfigurations") val subscriptionConfigurations: List<SubscriptionDescription>
)
