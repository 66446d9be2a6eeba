/*
 * Lets the presenter load the form page with extra request headers.
 */
package com.zenmeria.android.payments.verification.presentation

interface VerificationFormView {
    fun loadForm(url: String, headers: Map<String, String>)
}
