/*
 * Holds the required-documents payload that Jackson builds from JSON, with each property bound to
 * a JSON name such as categoryList or uploadedDocumentList.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * uploadedDocuments is the only nullable property, so code reading it must handle null.
 */
data class RequiredDocumentsResponse(
    @JsonProperty("defaultActivationType")
    val defaultActivationType: String,
    @JsonProperty("categoryCombinationList")
    val categoryCombinations: List<CategoryCombinationResponse>,
    @JsonProperty("categoryList")
    val categories: List<CategoryResponse>,
    @JsonProperty("uploadedDocumentList")
    val uploadedDocuments: List<UploadedDocumentResponse>?,
    @JsonProperty("translationsMap")
    val translationsMap: Map<String, String>,
    @JsonProperty("idContainsAddress")
    val idContainsAddress: Boolean
)
