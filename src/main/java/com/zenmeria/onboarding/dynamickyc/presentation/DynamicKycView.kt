/*
 * Screen contract for a KYC flow: content and error states, link and text dialogs, loading,
 * pending-action checks, and showing or uploading a document by category and document key.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

interface DynamicKycView {

  fun showContent()

  fun showError()

  fun hideError()

  fun showLinkDialog(titleHtml: String, url: String)

  fun showTextDialog(titleHtml: String, html: String)

  fun hasPendingAction(): Boolean

  fun setLoading(isLoading: Boolean)

  fun showDocument(categoryKey: String, documentKey: String)

  fun showDocumentUpload(categoryKey: String, documentKey: String)

}
