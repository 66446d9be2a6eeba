/*
 * Contract the presenter drives: title, progress, error and WebView visibility, URL loading, and
 * handing mailto links and PDFs to other apps.
 */
package com.zenmeria.android.payments.bank.deposit.presentation

import androidx.annotation.StringRes

interface HowToPayUsView {

    fun sendEmail(data: String)

    fun openPdf(pdfUrl: String, mimeType: String, pdfName: String)

    fun setTitle(@StringRes titleRes: Int)

    fun setErrorVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun setWebViewVisible(visible: Boolean)

    fun loadUrl(url: String)
}
