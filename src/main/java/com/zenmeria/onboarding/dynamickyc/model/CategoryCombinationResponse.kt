/*
 * JSON model pairing a combination text with the document categories and counts it requires.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryCombinationResponse(
        @JsonProperty("categoryRequiredList")
        val categoryRequiredList: List<CategoryRequiredResponse>,
        @JsonProperty("combinationText")
        val combinationText: String
)
