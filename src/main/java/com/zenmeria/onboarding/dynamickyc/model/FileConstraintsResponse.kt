/*
 * JSON model listing allowed file types and a maximum file size as a Long.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

data class FileConstraintsResponse(
        @JsonProperty("allowedFileTypes")
        val allowedFileTypes: List<String>,
        @JsonProperty("maxFileSize")
        val maxFileSize: Long
)
