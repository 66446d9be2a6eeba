/*
 * Public contract for fetching verification as a single String emission.
 */
package com.ig.android.core.payments.verification

import io.reactivex.Single

interface VerificationController {

    fun fetchVerification(): Single<String>
}
