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

    /**
     * A null response or null list yields an empty list; null entries and entries with unknown
     * category are dropped before mapping.
     */
    fun mapRequirements(response: PendingRequirementsResponse?): List<RequirementModel> =
        response?.requirementsResponseList
            ?.filter { isPendingRequirement(it) }
            ?.map { requirementsMapper.toRequirementModel(it) }
            .orEmpty()

    private fun isPendingRequirement(response: RequirementResponse?): Boolean {
        return when {
            response == null -> false

            // Checked before the type switch, so an unknown category excludes even document
            // uploads.
            hasUnknownCategory(response) -> false

            else -> when (response.requirementType) {
                "DYNAMIC_DOCUMENT_UPLOAD" -> true

                "STATIC_DOCUMENT_UPLOAD" -> true

                "APPROPRIATENESS_QUIZ" -> hasTitle(response)

                "APPROPRIATENESS_TRAINING" -> hasTitle(response)

                "CLIENT_AGREEMENTS" -> false

                "CONFIRM_DETAILS" -> false

                else -> hasNoText(response)
            }
        }
    }

    /**
     * Despite the name, this checks only url; a quiz or training entry with a title but no url is
     * dropped.
     */
    private fun hasTitle(response: RequirementResponse) = !response.url.isNullOrEmpty()

    /**
     * Despite the name, this is true only when url, title and description are all non-empty.
     */
    private fun hasNoText(response: RequirementResponse) = with(response) {
        !url.isNullOrEmpty() && !title.isNullOrEmpty() && !description.isNullOrEmpty()
    }

    private fun hasUnknownCategory(response: RequirementResponse) =
        categoryMapper.parseCategory(response.category) == Category.UNKNOWN
}
