/*
 * Plain model pairing HTML combination text with required document categories.
 */
package com.zenmeria.onboarding.dynamickyc.model

data class DynamicKycRequirements(
        val htmlCombinationText: String,
        val requiredDocumentCategories: List<RequiredDocumentCategory>
)
