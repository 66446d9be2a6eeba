/*
 * JSON model for one document; documentName is read from the JSON key name, and parts is nullable.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DocumentResponse(
        @JsonProperty("name")
        val documentName: String,
        @JsonProperty("multipart")
        val multipart: Boolean,
        @JsonProperty("parts")
        val parts: List<String>?
)
