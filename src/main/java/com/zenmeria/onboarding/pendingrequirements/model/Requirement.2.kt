package com.zenmeria.onboarding.pendingrequirements.model

fun Requirement.withPromptAction(
		requirementData: RequirementData,
		doNothingOnDegradation: Boolean
): ActionableRequirement {
	// A disabled prompt overrides every category, so nothing is shown or opened.
	if (!requirementData.promptActionEnabled) return ActionableRequirement.DoNothing(this)
	return when (category) {
		// Degradation ignores shouldOpenRequirementAutomatically; only doNothingOnDegradation
		// decides.
		Category.DEGRADATION -> if (doNothingOnDegradation) {
			ActionableRequirement.DoNothing(requirement = this)
		} else {
			ActionableRequirement.OpenRequirement(requirement = this)
		}
		// Activation always prompts: opened directly or via a dialog, never silently dropped.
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
		// Unrecognised categories are never acted on.
		Category.UNKNOWN -> ActionableRequirement.DoNothing(requirement = this)
	}
}

/**
 * Flattens a multiple-requirement wrapper into its children; any other requirement becomes a
 * one-element list.
 */
fun Requirement.extractRequirements(): List<Requirement> = when (this) {
	is Requirement.MultiplePendingRequirement -> this.requirements
	else -> listOf(this)
}
