/*
 * Wraps the list found under the JSON key subscriptionConfigurations.
 */
package com.ig.android.core.dealing.marketdata.subscription

import com.fasterxml.jackson.annotation.JsonProperty

data class SubscriptionConfigurations(
    @JsonProperty("subscriptionConfigurations") val subscriptionConfigurations: List<SubscriptionConfiguration>
)
