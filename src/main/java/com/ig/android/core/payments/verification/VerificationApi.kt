/*
 * Retrofit interface sending GET /payments-gateway/verification with the account ID as the
 * accountId query parameter and returning the raw response body.
 */
package com.ig.android.core.payments.verification

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

internal interface VerificationApi {

    @GET("/payments-gateway/verification")
    fun fetchVerification(@Query("accountId") accountId: String): Single<ResponseBody>
}
