package com.zenmeria.android.payments.verification.interactor

import com.ig.android.core.payments.verification.VerificationController
import io.reactivex.Single
import javax.inject.Inject

/**
 * Asks whether the account must verify itself before it can withdraw. The server answers with the
 * address of the verification form, or with nothing when no verification is needed.
 */
class VerificationInteractor @Inject constructor(private val controller: VerificationController) {

    fun verificationFormUrl(): Single<String> = controller.fetchVerification().map { it.trim() }
}
