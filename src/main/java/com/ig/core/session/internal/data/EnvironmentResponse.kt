/*
 * Holds the nullable silent-login token read from a JSON reply, ignoring any other fields.
 */
package com.ig.core.session.internal.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EnvironmentResponse(
    @JsonProperty("silentLoginToken")
    val silentLoginToken: String?
)
