/*
 * Turns each pending onboarding requirement into a deferred action that opens that requirement's
 * screen once it is given a Context. Callers get the function first and call it later with a
 * Context. Most cases start an activity from that Context, but document uploads go through the
 * injected navigator.
 */
package com.zenmeria.onboarding.pendingrequirements.model

import android.content.Context
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.ConfirmTradingKnowledgeActivity
import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementActivity
import com.zenmeria.onboarding.pendingrequirements.roadblock.RoadblockActivity
import javax.inject.Inject

class PendingRequirementNavigationVisitor @Inject constructor(
        private val navigator: OnboardingNavigator
) {

    /**
     * The when has no else branch, so it must stay exhaustive over Requirement, and any new case
     * needs its own branch here.
     */
    fun navigationFor(requirement: Requirement): (Context) -> Unit = when (requirement) {
        is Requirement.AppropriatenessPendingRequirement -> { activity ->
            activity.startActivity(
                ConfirmTradingKnowledgeActivity.newIntent(
                    context = activity,
                    quizUrl = requirement.quizUrl,
                    trainingUrl = requirement.trainingUrl
                )
            )
        }
        is Requirement.GenericPendingRequirement -> { activity ->
            activity.startActivity(
                GenericPendingRequirementActivity.newIntent(
                    context = activity,
                    url = requirement.url,
                    description = requirement.description
                )
            )
        }
        is Requirement.DocumentUploadRequirement -> when (requirement.dynamicDocumentUpload) {
            // The bound navigator references are returned directly as the function, and the flag
            // chooses add-account over plain document upload.
            true -> navigator::navigateToAddAccount
            false -> navigator::navigateToDocumentUpload
        }
        is Requirement.MultiplePendingRequirement -> { activity ->
            activity.startActivity(RoadblockActivity.newIntent(activity))
        }
        // Empty gives a no-op, so calling it does nothing.
        Requirement.Empty -> { _ -> }
    }
}
