/*
 * JSON model for one document category with its key, title, nullable note and its documents.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryResponse(
        @JsonProperty("documentCategory")
        val documentCategory: String,
        @JsonProperty("title")
        val title: String,
        @JsonProperty("note")
        val note: String?,
        @JsonProperty("documents")
        val documents: List<DocumentResponse>
)
