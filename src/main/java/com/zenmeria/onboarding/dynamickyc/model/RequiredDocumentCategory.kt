/*
 * Groups the documents that one category requires, with its key, title and note.
 */
package com.zenmeria.onboarding.dynamickyc.model

data class RequiredDocumentCategory(
    val categoryKey: String,
    val title: String,
    val note: String,
    val requiredDocuments: List<RequiredDocument>
)
