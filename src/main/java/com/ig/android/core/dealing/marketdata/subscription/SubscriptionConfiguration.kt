/*
 * Describes one subscription read through Jackson property names, and converts its schema and
 * updateFrequency into streaming library types.
 */
package com.ig.android.core.dealing.marketdata.subscription

import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.MaxFrequency

data class SubscriptionConfiguration(
    @JsonProperty("subscriptionId") val subscriptionId: Int,
    @JsonProperty("subscriptionString") val subscriptionString: String,
    @JsonProperty("subscriptionMode") val subscriptionMode: SubscriptionMode,
    @JsonProperty("schema") val schema: List<String>,
    @JsonProperty("updateFrequency") val updateFrequency: Int
) {
    fun toFields() = schema.map { Field(it) }.toTypedArray()

    /**
     * Converts updateFrequency to a Double, e.g. 5 becomes MaxFrequency(5.0); not used for MERGE
     * mode.
     */
    fun getMaxFrequency() = MaxFrequency(updateFrequency.toDouble())
}
