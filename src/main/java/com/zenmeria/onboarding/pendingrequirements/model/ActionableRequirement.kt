/*
 * Pairs a Requirement with one of three outcomes: show a dialog, open it, or do nothing. Each
 * subclass redeclares requirement as its own data-class property, so equals and copy cover it.
 */
package com.zenmeria.onboarding.pendingrequirements.model

sealed class ActionableRequirement(open val requirement: Requirement) {
    data class ShowDialog(override val requirement: Requirement) : ActionableRequirement(requirement)
    data class OpenRequirement(override val requirement: Requirement) : ActionableRequirement(requirement)
    data class DoNothing(override val requirement: Requirement) : ActionableRequirement(requirement)
}
