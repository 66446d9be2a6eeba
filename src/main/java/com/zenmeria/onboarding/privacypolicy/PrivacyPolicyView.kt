/*
 * Callbacks the presenter uses for download progress, errors and the PDF.
 */
package com.zenmeria.onboarding.privacypolicy

import java.io.File

interface PrivacyPolicyView {
    fun showProgress(visible: Boolean)
    fun showNoInternetError()
    fun showPdfError()
    fun showPdf(file: File)
}
