/*
 * Filters a pending-requirements response down to the entries worth showing and converts each
 * remaining one through RequirementMapper. isPendingRequirement first rejects null items and items
 * whose category CategoryMapper reports as UNKNOWN. It then decides by the raw requirementType
 * string. A null response or a null list yields an empty list, never null.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper

import com.zenmeria.onboarding.pendingrequirements.data.PendingRequirementsResponse
import com.zenmeria.onboarding.pendingrequirements.data.RequirementResponse
import com.zenmeria.onboarding.pendingrequirements.model.Category
import com.zenmeria.onboarding.pendingrequirements.model.RequirementModel
import javax.inject.Inject

class PendingRequirementsMapper @Inject constructor(
    private val requirementsMapper: RequirementMapper,
    private val categoryMapper: CategoryMapper
) {

    fun mapRequirements(response: PendingRequirementsResponse?): List<RequirementModel> =
        response?.requirementsResponseList
            ?.filter { isPendingRequirement(it) }
            ?.map { requirementsMapper.toRequirementModel(it) }
            .orEmpty()

    /**
     * The null branch must come first so later branches can read response without null handling.
     * Example: type APPROPRIATENESS_TRAINING, category VERIFICATION, url "" gives false, so the
     * entry is dropped.
     */
    private fun isPendingRequirement(response: RequirementResponse?): Boolean {
        return when {
            response == null -> false

            hasUnknownCategory(response) -> false

            else -> when (response.requirementType) {
                "DYNAMIC_DOCUMENT_UPLOAD" -> true

                "STATIC_DOCUMENT_UPLOAD" -> true

                "APPROPRIATENESS_QUIZ" -> hasUrl(response)

                "APPROPRIATENESS_TRAINING" -> hasUrl(response)

                "CLIENT_AGREEMENTS" -> false

                "CONFIRM_DETAILS" -> false

                else -> hasUrlTitleAndDescription(response)
            }
        }
    }

    /**
     * A quiz or training entry with a title but no url is dropped.
     */
    private fun hasUrl(response: RequirementResponse) = !response.url.isNullOrEmpty()

    /**
     * Used for any type not listed above; all three fields must be non-empty, so an entry missing
     * only its description is dropped.
     */
    private fun hasUrlTitleAndDescription(response: RequirementResponse) = with(response) {
        !url.isNullOrEmpty() && !title.isNullOrEmpty() && !description.isNullOrEmpty()
    }

    private fun hasUnknownCategory(response: RequirementResponse) =
        categoryMapper.parseCategory(response.category) == Category.UNKNOWN
}
