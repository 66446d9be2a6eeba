/*
 * Converts the requirements response into DynamicKycRequirements for display. toRequirements
 * builds an HTML description from the category combinations, plus a list of categories that each
 * carry their documents. Titles and part labels are looked up in the response's translations map
 * and fall back to the raw key; notes fall back to an empty string. Each document's status and
 * rejection reason come from the uploaded documents that match both its category and its name.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import com.zenmeria.onboarding.dynamickyc.model.CategoryCombinationResponse
import com.zenmeria.onboarding.dynamickyc.model.CategoryResponse
import com.zenmeria.onboarding.dynamickyc.model.DynamicKycRequirements
import com.zenmeria.onboarding.dynamickyc.model.DynamicKycResponse
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocument
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocumentCategory
import com.zenmeria.onboarding.dynamickyc.model.RequiredDocumentsResponse
import com.zenmeria.onboarding.dynamickyc.model.RequiredPart
import com.zenmeria.onboarding.dynamickyc.model.UploadStatus
import com.zenmeria.onboarding.dynamickyc.model.UploadedDocumentResponse

import javax.inject.Inject

class DynamicKycResponseMapper @Inject constructor() {

    /**
     * Sorted by toPriorityNumber in ascending order. resolveStatus returns the first status in
     * this order that any matching upload has, so lower numbers win when uploads disagree.
     */
    private val statusesByPriority = UploadStatus.values().sortedBy { it.toPriorityNumber() }

    fun toRequirements(kycResponse: DynamicKycResponse) = DynamicKycRequirements(
        htmlCombinationText = buildDescription(kycResponse.requiredDocuments),
        requiredDocumentCategories = buildCategories(kycResponse)
    )

    /**
     * Wraps each combination in a <p> element and joins the paragraphs with four non-breaking
     * spaces followed by the translated OR text.
     */
    private fun buildDescription(requiredDocuments: RequiredDocumentsResponse): String =
        requiredDocuments.categoryCombinations.joinToString(
            separator = "&nbsp;&nbsp;&nbsp;&nbsp;${requiredDocuments.translationsMap["OR"]}",
            transform = CategoryCombinationFormatter
        )

    private fun buildCategories(kycResponse: DynamicKycResponse) =
        kycResponse.requiredDocuments.categories.let {
            // True only when an ADDRESS category exists and the ID document also holds the
            // address. In that case every document in the ID category is flagged as
            // address-optional.
            val requiredAddressOnce = it.any { it.isAddressCategory() } && kycResponse.requiredDocuments.idContainsAddress
            val maxFileSize = kycResponse.fileConstraints.maxFileSize.orDefaultMaxSize()

            it.map { category ->
                RequiredDocumentCategory(
                    categoryKey = category.documentCategory,
                    title = kycResponse.requiredDocuments.translationsMap[category.title] ?: category.title,
                    note = kycResponse.requiredDocuments.translationsMap[category.note] ?: "",
                    requiredDocuments = buildDocuments(
                        kycResponse.requiredDocuments,
                        category,
                        requiredAddressOnce && category.isIdCategory(),
                        maxFileSize
                    )
                )
            }
        }

    private fun buildDocuments(
        requiredDocuments: RequiredDocumentsResponse,
        category: CategoryResponse,
        addressDocumentRequiredRule: Boolean,
        maxFileSize: Long
    ) = category.documents.map { document ->

        val uploadedDocuments = requiredDocuments.uploadedDocuments?.filter {
            it.documentCategory == category.documentCategory && it.documentName == document.documentName
        } ?: emptyList()

        // documentName must be non-null at this point; a null name throws NullPointerException.
        RequiredDocument(
            categoryKey = category.documentCategory,
            documentKey = document.documentName!!,
            title = requiredDocuments.translationsMap[document.documentName] ?: document.documentName,
            isAddressOptional = addressDocumentRequiredRule,
            uploadStatus = resolveStatus(uploadedDocuments),
            rejectReason = uploadedDocuments.rejectionReason(),
            maxFileSize = maxFileSize,
            isMultipart = document.multipart,
            requiredParts = document.parts?.map { key ->
                RequiredPart(key, requiredDocuments.translationsMap[key] ?: key)
            } ?: emptyList()
        )
    }

    private fun CategoryResponse.isIdCategory() = "ID" == documentCategory

    private fun CategoryResponse.isAddressCategory() = "ADDRESS" == documentCategory

    /**
     * An upload whose status string matches no UploadStatus name never matches. So a document with
     * no uploads, or with only unknown statuses, resolves to NOT_UPLOADED.
     */
    private fun resolveStatus(uploadedDocuments: List<UploadedDocumentResponse>) =
        statusesByPriority.firstOrNull { uploadedDocuments.hasStatus(it) } ?: UploadStatus.NOT_UPLOADED


    private fun List<UploadedDocumentResponse>.hasStatus(status: UploadStatus) =
            findByStatus(status) != null

    private fun List<UploadedDocumentResponse>.findByStatus(status: UploadStatus) =
        firstOrNull { it.uploadStatus == status.name }  // we handle unknown status as not uploaded

    /**
     * Uses the reject reason of the first REJECTED upload, or an empty string if there is none.
     */
    private fun List<UploadedDocumentResponse>.rejectionReason() =
        findByStatus(UploadStatus.REJECTED)?.rejectReason ?: ""

    /**
     * A size of zero or less falls back to 20 MiB, which is 20971520 bytes.
     */
    private fun Long.orDefaultMaxSize() = if (this <= 0) 20L * 1024 * 1024 else this

    private object CategoryCombinationFormatter : (CategoryCombinationResponse) -> String {
        override fun invoke(categoryCombination: CategoryCombinationResponse) = "<p>${categoryCombination.combinationText}</p>"
    }
}
