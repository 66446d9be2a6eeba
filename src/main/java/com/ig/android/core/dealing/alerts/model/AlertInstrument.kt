/*
 * Jackson-bound description of the instrument an alert belongs to, with each property read from
 * the JSON key of the same name; AlertDetailsModel copies five of its fields.
 */
package com.ig.android.core.dealing.alerts.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertInstrument (
    @JsonProperty("epic") val epic: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("displayPeriod") val displayPeriod: String,
    @JsonProperty("editable") val editable: Boolean,
    @JsonProperty("viewPermission") val viewPermission: String,
    @JsonProperty("mtfAvailable") val mtfAvailable: Boolean,
    @JsonProperty("delay") val delay: Long
)
