/*
 * Eligibility levels carried in the response's eligibleForUpgrade field.
 */
package com.zenmeria.onboarding.professionalstatus.gateway

enum class ProfessionalStatusUpgradeEligibility {
    NOT_ELIGIBLE,
    WEAKLY_ELIGIBLE,
    STRONGLY_ELIGIBLE,
}
