package com.zenmeria.onboarding.pendingrequirements

import com.ig.android.core.base.ApplicationScope
import com.zenmeria.onboarding.pendingrequirements.model.Category
import com.zenmeria.onboarding.pendingrequirements.model.Requirement
import javax.inject.Inject

/**
 * Holds the category of a pending requirements fulfillment flow, so that the overall
 * onboarding flow can resume correctly after the fulfillment flow has completed.
 */
@ApplicationScope
class PendingRequirementsContinuationStorage @Inject constructor() : PendingRequirementFulfillListener {

    // At most one record is held: the category of the last MultiplePendingRequirement.

    private var pendingCategory: Category? = null

    /**
     * Set only from pendingCategory when a fulfillment is reported, and stays until cleared.
     */
    private var continuationCategory: Category? = null

    /*
        Called when a requirement (or multiple set of requirements) has been fulfilled
     */
    override fun onRequirementFulfilled() {
        // Copying null here clears any earlier continuation when the last requirement was not a
        // multiple one.
        continuationCategory = pendingCategory
    }

    /*
        Keeps track of where we want to resume after a given flow has completed
     */
    fun updatePendingRequirement(requirement: Requirement) {
        // Any other requirement type resets the pending category, so only the latest requirement
        // counts.
        when (requirement) {
            is Requirement.MultiplePendingRequirement -> {
                pendingCategory = requirement.category
            }
            else -> pendingCategory = null
        }
    }

    /*
        Checks if we are resuming a pending requirements flow that was previously started
     */
    fun isContinuationCategory(category: Category): Boolean {
        // Always false for any category while nothing is pending, since null never equals a
        // category.
        return (continuationCategory == category)
    }

    /*
        Removes the current continuation
     */
    fun clearContinuation() {
        continuationCategory = null
    }

}
