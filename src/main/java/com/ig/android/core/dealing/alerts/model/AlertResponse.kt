/*
 * Jackson target whose priceAlerts array becomes the list of PriceAlert.
 */
package com.ig.android.core.dealing.alerts.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertResponse(
    @JsonProperty("priceAlerts") val priceAlerts: List<PriceAlert>
)
