/*
 * Builds one VerificationControllerImpl from the given repository at construction and returns that
 * same instance on every verificationController read.
 */
package com.ig.android.core.payments.verification

internal class VerificationControllerProviderImpl (verificationRepository: VerificationRepository) :
    VerificationControllerProvider {

    private val controller: VerificationControllerImpl = VerificationControllerImpl(verificationRepository)

    override val verificationController: VerificationController
        get() = controller
}
