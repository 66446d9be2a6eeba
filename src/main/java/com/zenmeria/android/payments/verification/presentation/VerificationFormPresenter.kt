package com.zenmeria.android.payments.verification.presentation

import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import javax.inject.Inject

/**
 * Opens the verification form as the signed-in client: the form's server knows the client by the
 * session's security token.
 */
class VerificationFormPresenter @Inject constructor(
    private val accountInfoProvider: PaymentsAccountInfoProvider
) {

    fun attach(view: VerificationFormView, url: String) {
        view.loadForm(url, mapOf(SECURITY_TOKEN_HEADER to accountInfoProvider.securityToken))
    }

    private companion object {
        const val SECURITY_TOKEN_HEADER = "X-SECURITY-TOKEN"
    }
}
