/*
 * Top-level JSON model that nests the required documents response and the file constraints
 * response.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DynamicKycResponse(
        @JsonProperty("requiredDocuments")
        val requiredDocuments: RequiredDocumentsResponse,
        @JsonProperty("fileConstraints")
        val fileConstraints: FileConstraintsResponse
)
