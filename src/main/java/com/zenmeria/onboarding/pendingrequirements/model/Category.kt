/*
 * Requirement categories, each with an integer priority running from DEGRADATION at 0 to UNKNOWN
 * at 999.
 */
package com.zenmeria.onboarding.pendingrequirements.model

enum class Category(val priority: Int) {
    DEGRADATION(0),
    ACTIVATION(1),
    VERIFICATION(2),
    UNKNOWN(999)
}
