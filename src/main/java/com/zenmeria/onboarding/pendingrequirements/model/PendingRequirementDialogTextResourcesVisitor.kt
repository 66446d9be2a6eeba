/*
 * Builds the four dialog strings (title, message, positive and negative button) for a Requirement,
 * using the same subtype switch as the descriptor visitor. Empty yields null, and every non-null
 * result uses the shared dismiss string for the negative button. Appropriateness dialogs pick
 * their message by account type, and generic ones reuse the requirement's own text. Grouped
 * requirements are handled only for the ACTIVATION category.
 */
package com.zenmeria.onboarding.pendingrequirements.model

import com.ig.android.core.base.AccountType
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.R
import javax.inject.Inject

class PendingRequirementDialogTextResourcesVisitor @Inject internal constructor(
    private val stringResolver: StringResolver,
    private val accountInfoProvider: OnboardingAccountInfoProvider
) {

    fun visitRequirement(requirement: Requirement): PendingRequirementsDialogTextResources? = when (requirement) {
        Requirement.Empty -> null

        is Requirement.AppropriatenessPendingRequirement -> PendingRequirementsDialogTextResources(
            title = stringResolver.getString(R.string.demonstrate_your_knowledge),
            message = stringResolver.getString(when (accountInfoProvider.accountType) {
                // Forex and Spreadbet get dedicated messages; any other account type falls through
                // to the CFD message.
                AccountType.Forex -> R.string.demonstrate_your_knowledge_dialog_message_forex
                AccountType.Spreadbet -> R.string.demonstrate_your_knowledge_dialog_message_sb
                else -> R.string.demonstrate_your_knowledge_dialog_message_cfd
            }),
            positiveButtonText = stringResolver.getString(R.string.demonstrate_your_knowledge),
            negativeButtonText = stringResolver.getString(DISMISS_BUTTON_TEXT)
        )
        is Requirement.GenericPendingRequirement -> PendingRequirementsDialogTextResources(
            title = requirement.description,
            message = requirement.title,
            positiveButtonText = requirement.description,
            negativeButtonText = stringResolver.getString(DISMISS_BUTTON_TEXT)
        )
        is Requirement.DocumentUploadRequirement -> PendingRequirementsDialogTextResources(
            title = stringResolver.getString(R.string.upload_id_documents_title),
            message = stringResolver.getString(R.string.upload_id_documents_dialog_message),
            positiveButtonText = stringResolver.getString(R.string.upload_id_documents_title),
            negativeButtonText = stringResolver.getString(DISMISS_BUTTON_TEXT)
        )
        is Requirement.MultiplePendingRequirement -> {
            // DEGRADATION, VERIFICATION and UNKNOWN groups throw IllegalStateException here,
            // whereas the descriptor visitor gives them a title. Callers must ask for a dialog
            // only for ACTIVATION groups.
            if (requirement.category != Category.ACTIVATION) {
              throw IllegalStateException("Unsupported category: ${requirement.category}")
            }
            // The title resource matches the one the descriptor visitor uses for ACTIVATION, so
            // the list entry and its dialog share a heading.
            PendingRequirementsDialogTextResources(
              title = stringResolver.getString(R.string.activation_title),
              message = stringResolver.getString(R.string.activation_dialog_message),
              positiveButtonText = stringResolver.getString(R.string.activation_dialog_btn_activate),
              negativeButtonText = stringResolver.getString(DISMISS_BUTTON_TEXT)
            )
         }
    }

    companion object {
        /**
         * Holds a resource id rather than text; each branch resolves it through stringResolver
         * when it builds the dialog.
         */
        private val DISMISS_BUTTON_TEXT = R.string.pending_requirements_dialog_btn_dismiss
    }
}
