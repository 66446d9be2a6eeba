/*
 * Builds the request Single once at construction for a fixed account and maps each response body
 * to its full text.
 */
package com.ig.android.core.payments.verification

import io.reactivex.Single

internal class VerificationRepository(verificationApi: VerificationApi, accountId: String) {

    val verification: Single<String> = verificationApi.fetchVerification(accountId).map { it.string() }
}
