/*
 * Produces the title and description for a Requirement by switching on its subtype. Empty gives
 * null. Appropriateness and document-upload requirements use fixed string resources, while generic
 * ones reuse their own text. Grouped requirements get a title chosen by category and an empty
 * description. The appropriateness description also depends on the account type, read from
 * OnboardingAccountInfoProvider on each call.
 */
package com.zenmeria.onboarding.pendingrequirements.model

import com.ig.android.core.base.AccountType
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.R
import javax.inject.Inject

class PendingRequirementDescriptorVisitor @Inject internal constructor(
    private val stringResolver: StringResolver,
    private val accountInfoProvider: OnboardingAccountInfoProvider
) {

    fun visitRequirement(requirement: Requirement): PendingRequirementDescriptor? = when (requirement) {
        Requirement.Empty -> null
        is Requirement.AppropriatenessPendingRequirement -> PendingRequirementDescriptor(
            title = stringResolver.getString(R.string.demonstrate_your_knowledge),
            description = stringResolver.getString(when (accountInfoProvider.accountType) {
                // Forex and Spreadbet have their own wording; any other account type gets the CFD
                // description.
                AccountType.Forex -> R.string.demonstrate_your_knowledge_description_forex
                AccountType.Spreadbet -> R.string.demonstrate_your_knowledge_description_sb
                else -> R.string.demonstrate_your_knowledge_description_cfd
            })
        )
        is Requirement.GenericPendingRequirement -> PendingRequirementDescriptor(
            title = requirement.description,
            description = requirement.title
        )
        is Requirement.DocumentUploadRequirement -> PendingRequirementDescriptor(
            title = stringResolver.getString(R.string.upload_id_documents_title),
            description = stringResolver.getString(R.string.upload_id_documents_description)
        )
        is Requirement.MultiplePendingRequirement -> PendingRequirementDescriptor(
            title = when (requirement.category){
                // Only the three named categories get a resource; UNKNOWN falls to the else branch
                // and yields an empty title.
                Category.DEGRADATION -> stringResolver.getString(R.string.degradation_title)
                Category.ACTIVATION -> stringResolver.getString(R.string.activation_title)
                Category.VERIFICATION -> stringResolver.getString(R.string.verification_title)
                else -> ""
            },
            description = ""
        )
    }
}
