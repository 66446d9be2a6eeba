/*
 * Pairs a requirement's category and type with its URL, title and description.
 */
package com.zenmeria.onboarding.pendingrequirements.model

data class RequirementModel(
		val category: Category,
		val requirementType: RequirementType,
		val url: String,
		val title: String,
		val description: String
)
