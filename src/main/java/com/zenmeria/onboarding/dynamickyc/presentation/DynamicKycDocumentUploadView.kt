/*
 * Screen contract driven by the upload presenter. It holds setters for pages, multipart mode,
 * button states, progress and outcomes. Each uploadClicks emission triggers an upload while the
 * presenter is attached.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import io.reactivex.Observable

interface DynamicKycDocumentUploadView {

    fun setMultiPart(isMultiPart: Boolean)

    fun showPages(pages: List<DocumentPage>)

    fun showDocumentPicker()

    fun showSummary(contactDetails: String, documents: List<String>)

    fun showUploadSuccess()

    fun showAddressInstructions()

    fun setUploadEnabled(value: Boolean)

    fun setCaptureEnabled(value: Boolean)

    fun setCapturedDocumentCount(count: Int)

    fun setProgressVisible(value: Boolean)

    fun showRetry()

    fun showError(message: String)

    fun uploadClicks(): Observable<Unit>
}
