/*
 * Describes one pending requirement as read from JSON, every field nullable; the JSON key
 * "requirement" fills requirementType.
 */
package com.zenmeria.onboarding.pendingrequirements.data

import com.fasterxml.jackson.annotation.JsonProperty

data class RequirementResponse(
        @JsonProperty("requirement") val requirementType: String?,
        @JsonProperty("url") val url: String?,
        @JsonProperty("title") val title: String?,
        @JsonProperty("description") val description: String?,
        @JsonProperty("category") val category: String?
)
