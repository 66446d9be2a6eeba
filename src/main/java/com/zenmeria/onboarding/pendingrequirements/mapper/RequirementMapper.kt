/*
 * Builds a RequirementModel from one RequirementResponse: category and type go through their own
 * mappers, and a null url, title or description becomes an empty string.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper

import com.zenmeria.onboarding.pendingrequirements.data.RequirementResponse
import com.zenmeria.onboarding.pendingrequirements.model.RequirementModel
import javax.inject.Inject

class RequirementMapper @Inject constructor(
    private val requirementTypeMapper: RequirementTypeMapper,
    private val categoryMapper: CategoryMapper
) {

    /**
     * Performs no filtering itself; PendingRequirementsMapper calls it only for entries that
     * passed isPendingRequirement.
     */
    fun toRequirementModel(data: RequirementResponse) = RequirementModel(
        category = categoryMapper.parseCategory(data.category),
        requirementType = requirementTypeMapper.parseRequirementType(data.requirementType),
        url = data.url.orEmpty(),
        title = data.title.orEmpty(),
        description = data.description.orEmpty()
    )
}
