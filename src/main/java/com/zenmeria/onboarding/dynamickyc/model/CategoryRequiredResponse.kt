/*
 * JSON model naming one document category and how many documents it requires.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryRequiredResponse(
        @JsonProperty("documentCategory")
        val documentCategory: String,
        @JsonProperty("count")
        val count: Int
)
