/*
 * Jackson-bound body of the eligibility call, mapping three JSON fields onto the eligibility enum,
 * the form URL and the application status.
 */
package com.zenmeria.onboarding.professionalstatus.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class ProfessionalStatusUpgradeResponse(
        @JsonProperty("eligibleForUpgrade") val eligibleForUpgrade: ProfessionalStatusUpgradeEligibility,
        @JsonProperty("formUrl") val formUrl: String,
        @JsonProperty("applicationStatus") val applicationStatus: ProfessionalStatusUpgradeApplicationStatus
)
