/*
 * Returns the repository's verification Single with results delivered on
 * IgAndroidSchedulers.scheduler; nothing here caches it, so each subscription repeats the request.
 */
package com.ig.android.core.payments.verification

import com.ig.android.core.commons.IgAndroidSchedulers

import io.reactivex.Single

internal class VerificationControllerImpl(private val verificationRepository: VerificationRepository) : VerificationController {

    override fun fetchVerification(): Single<String> {
        return verificationRepository.verification
            .observeOn(IgAndroidSchedulers.scheduler)
    }
}
