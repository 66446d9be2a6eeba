/*
 * Callback for a pending requirement being fulfilled; it carries no data about which one.
 */
package com.zenmeria.onboarding.pendingrequirements

interface PendingRequirementFulfillListener {
    fun onRequirementFulfilled()
}
