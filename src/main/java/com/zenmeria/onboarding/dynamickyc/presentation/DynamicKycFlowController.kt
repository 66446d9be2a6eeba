/*
 * Navigation contract for the KYC flow. The upload presenter calls closeFlow both when cancelling
 * and when completing.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

interface DynamicKycFlowController {

    fun closeFlow()

    fun navigateToDocumentUpload(categoryKey: String, documentKey: String)

    fun navigateToDocument(categoryKey: String, documentKey: String)
}
