/*
 * Holds two independent boolean flags about how a requirement is presented.
 */
package com.zenmeria.onboarding.pendingrequirements.model

data class RequirementData(
		val promptActionEnabled: Boolean,
		val shouldOpenRequirementAutomatically: Boolean
)
