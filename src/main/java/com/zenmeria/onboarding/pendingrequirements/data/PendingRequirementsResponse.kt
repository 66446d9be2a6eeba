/*
 * Holds the parsed pending-requirements body; its list is nullable, so readers must handle null.
 */
package com.zenmeria.onboarding.pendingrequirements.data

import com.fasterxml.jackson.annotation.JsonProperty

data class PendingRequirementsResponse(
        @JsonProperty("pendingRequirements") val requirementsResponseList: List<RequirementResponse>?
)
