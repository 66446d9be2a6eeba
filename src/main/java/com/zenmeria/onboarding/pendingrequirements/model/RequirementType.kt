/*
 * Lists the requirement kinds; ordinals follow declaration order, so reordering changes them.
 */
package com.zenmeria.onboarding.pendingrequirements.model

enum class RequirementType {
	APPROPRIATENESS_QUIZ,
	APPROPRIATENESS_TRAINING,
	DYNAMIC_DOCUMENT_UPLOAD,
	STATIC_DOCUMENT_UPLOAD,
	PROFESSIONAL_FLOW,
	PROFESSIONAL_FLOW_APPLICATION_DENIED,
	GENERIC
}
