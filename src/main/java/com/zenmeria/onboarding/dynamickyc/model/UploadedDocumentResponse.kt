/*
 * Describes one uploaded document as Jackson reads it from JSON, identified by its client document
 * id.
 */
package com.zenmeria.onboarding.dynamickyc.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * uploadStatus and documentCategory are plain strings rather than enum values, and rejectReason is
 * the only nullable field.
 */
data class UploadedDocumentResponse(
    @JsonProperty("clientDocumentId")
    val clientDocumentId: Long,
    @JsonProperty("documentName")
    val documentName: String,
    @JsonProperty("uploadStatus")
    val uploadStatus: String,
    @JsonProperty("documentCategory")
    val documentCategory: String,
    @JsonProperty("rejectReason")
    val rejectReason: String?
)
