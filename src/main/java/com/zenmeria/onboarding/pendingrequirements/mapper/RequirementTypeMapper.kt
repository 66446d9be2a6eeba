/*
 * Maps the raw requirement-type string to a RequirementType by exact match. PRO_R2P and
 * RETAIL_DISCLAIMER_CONFIRMATION map to differently named values. Null or unmatched strings,
 * including CLIENT_AGREEMENTS and CONFIRM_DETAILS, fall back to GENERIC.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper

import com.zenmeria.onboarding.pendingrequirements.model.RequirementType
import javax.inject.Inject

class RequirementTypeMapper @Inject constructor() {

    fun parseRequirementType(requirementTypeString: String?): RequirementType = when (requirementTypeString) {
        "DYNAMIC_DOCUMENT_UPLOAD" -> RequirementType.DYNAMIC_DOCUMENT_UPLOAD
        "STATIC_DOCUMENT_UPLOAD" -> RequirementType.STATIC_DOCUMENT_UPLOAD
        "APPROPRIATENESS_QUIZ" -> RequirementType.APPROPRIATENESS_QUIZ
        "APPROPRIATENESS_TRAINING" -> RequirementType.APPROPRIATENESS_TRAINING
        "PRO_R2P" -> RequirementType.PROFESSIONAL_FLOW
        "RETAIL_DISCLAIMER_CONFIRMATION" -> RequirementType.PROFESSIONAL_FLOW_APPLICATION_DENIED
        else -> RequirementType.GENERIC
    }
}
