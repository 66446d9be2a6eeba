/*
 * Retrofit endpoint for the privacy policy of an igCompany and locale; @Streaming leaves the body
 * unbuffered so it can be copied to a file.
 */
package com.zenmeria.onboarding.privacypolicy

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface PrivacyPolicyApi {
    @GET("/usermanagement/customeragreements?agreementType=privacy_access_policies")
    @Streaming
    fun fetchPrivacyPolicy(@Query("igCompany") igCompany: String, @Query("locale") locale: String): Single<ResponseBody>
}
