/*
 * Upgrade application states, with UNKNOWN as the fallback for unrecognised or missing input.
 */
package com.zenmeria.onboarding.professionalstatus.gateway

enum class ProfessionalStatusUpgradeApplicationStatus {

    IN_PROGRESS,
    APPROVED,
    REJECTED,
    NONE,

    UNKNOWN;

    companion object {

        /**
         * Matching is exact and case-sensitive through valueOf, so "approved", "" or null all give
         * UNKNOWN instead of an exception.
         */
        fun parse(status: String?): ProfessionalStatusUpgradeApplicationStatus {
            if (status != null) {
                return try {
                    valueOf(status)
                } catch (e: Throwable) {
                    UNKNOWN
                }
            }

            return UNKNOWN
        }
    }
}
