/*
 * Plain model for one required document, keyed by category and document, carrying upload status,
 * reject reason, size limit and required parts.
 */
package com.zenmeria.onboarding.dynamickyc.model

data class RequiredDocument(
        val categoryKey: String,
        val documentKey: String,
        val title: String,
        val isAddressOptional: Boolean,
        val uploadStatus: UploadStatus,
        val rejectReason: String,
        val maxFileSize: Long,
        val isMultipart: Boolean,
        val requiredParts: List<RequiredPart>
)
