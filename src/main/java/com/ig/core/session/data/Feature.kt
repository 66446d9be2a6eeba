/*
 * Feature flag read from the JSON keys feature and featureOn; any other keys are ignored.
 */
package com.ig.core.session.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Feature(
    @JsonProperty("feature") val name: String?,
    @JsonProperty("featureOn") val isFeatureOn: Boolean)
