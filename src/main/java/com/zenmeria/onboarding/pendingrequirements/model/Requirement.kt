/*
 * Models the kinds of pending requirement as a sealed hierarchy in which each variant has a
 * category, plus an Empty variant. withPromptAction turns a requirement and its prompt data into
 * an ActionableRequirement based on that category. extractRequirements gives a uniform list view
 * over single and multiple requirements.
 */
package com.zenmeria.onboarding.pendingrequirements.model

sealed class Requirement(open val category: Category) {

    /**
     * dynamicDocumentUpload is true for DYNAMIC_DOCUMENT_UPLOAD models and false for STATIC ones
     * when built by the interactor.
     */
    data class DocumentUploadRequirement(override val category: Category, val dynamicDocumentUpload: Boolean) :
        Requirement(category)

    /**
     * Equality and hashing depend only on the wrapped model, so two instances wrapping equal
     * models are equal.
     */
    class GenericPendingRequirement(private val requirementModel: RequirementModel) :
        Requirement(requirementModel.category) {

        val title: String
            get() = requirementModel.title

        val description: String
            get() = requirementModel.description

        val url: String
            get() = requirementModel.url

        fun hasProfessionalFlowType() =
            requirementModel.requirementType == RequirementType.PROFESSIONAL_FLOW ||
                requirementModel.requirementType == RequirementType.PROFESSIONAL_FLOW_APPLICATION_DENIED

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenericPendingRequirement) return false

            if (requirementModel != other.requirementModel) return false

            return true
        }

        override fun hashCode(): Int {
            return requirementModel.hashCode()
        }

        override fun toString(): String {
            return "GenericPendingRequirement(requirementModel=$requirementModel)"
        }
    }

    /**
     * The category comes from the first element, so [DocUpload(VERIFICATION), Generic(ACTIVATION)]
     * has category VERIFICATION. An empty list makes requireNotNull throw IllegalArgumentException
     * while the superclass argument is evaluated.
     */
    data class MultiplePendingRequirement(val requirements: List<Requirement>) :
        Requirement(requireNotNull(requirements.firstOrNull()) { "Cannot create MultiplePendingRequirement with empty list" }.category) {
        init {
            if (requirements.isEmpty()) {
                throw IllegalArgumentException("Cannot create MultiplePendingRequirement with empty list")
            }
        }
    }

    /**
     * Equality and hashCode cover all three fields, and the hash combines them with the usual 31
     * multiplier.
     */
    class AppropriatenessPendingRequirement(
        val quizUrl: String,
        val trainingUrl: String,
        override val category: Category
    ) : Requirement(category) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppropriatenessPendingRequirement) return false

            if (quizUrl != other.quizUrl) return false
            if (trainingUrl != other.trainingUrl) return false
            if (category != other.category) return false

            return true
        }

        override fun hashCode(): Int {
            var result = quizUrl.hashCode()
            result = 31 * result + trainingUrl.hashCode()
            result = 31 * result + category.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppropriatenessPendingRequirement(quizUrl=$quizUrl, trainingUrl=$trainingUrl, category=$category)"
        }
    }

    /**
     * UNKNOWN always maps to DoNothing in withPromptAction.
     */
    object Empty : Requirement(Category.UNKNOWN)

    /**
     * Only GenericPendingRequirement can qualify; every other variant returns false.
     */
    fun isProfessionalFlow() =
        (this is GenericPendingRequirement) && hasProfessionalFlowType()
}


/**
 * If prompting is disabled the result is DoNothing whatever the category. Otherwise DEGRADATION
 * opens unless doNothingOnDegradation is set, ACTIVATION opens or shows a dialog, VERIFICATION
 * opens or does nothing, and UNKNOWN does nothing.
 */
fun Requirement.withPromptAction(
		requirementData: RequirementData,
		doNothingOnDegradation: Boolean
): ActionableRequirement {
	if (!requirementData.promptActionEnabled) return ActionableRequirement.DoNothing(this)
	return when (category) {
		Category.DEGRADATION -> if (doNothingOnDegradation) {
			ActionableRequirement.DoNothing(requirement = this)
		} else {
			ActionableRequirement.OpenRequirement(requirement = this)
		}
		Category.ACTIVATION -> if (requirementData.shouldOpenRequirementAutomatically) {
			ActionableRequirement.OpenRequirement(requirement = this)
		} else {
			ActionableRequirement.ShowDialog(requirement = this)
		}
		Category.VERIFICATION -> if (requirementData.shouldOpenRequirementAutomatically) {
			ActionableRequirement.OpenRequirement(requirement = this)
		} else {
			ActionableRequirement.DoNothing(requirement = this)
		}
		Category.UNKNOWN -> ActionableRequirement.DoNothing(requirement = this)
	}
}

/**
 * Only one level is unwrapped: a Multiple returns its own list unchanged, and any other variant
 * becomes a one-element list.
 */
fun Requirement.extractRequirements(): List<Requirement> = when (this) {
	is Requirement.MultiplePendingRequirement -> this.requirements
	else -> listOf(this)
}
