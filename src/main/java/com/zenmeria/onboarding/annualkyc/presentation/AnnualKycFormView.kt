/*
 * The screen operations that the annual KYC form presenter calls.
 */
package com.zenmeria.onboarding.annualkyc.presentation

interface AnnualKycFormView {
    fun loadUrl(url: String)
    fun showError()
    fun complete()
    fun close()
}
