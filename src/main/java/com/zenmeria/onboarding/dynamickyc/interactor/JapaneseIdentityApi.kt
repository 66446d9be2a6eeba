/*
 * Declares the GET that fetches the identity-verification URL as a Single of LiquidResponse.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import io.reactivex.Single

import retrofit2.http.GET

@JvmSuppressWildcards
interface JapaneseIdentityApi {

    // region GET /client/identity-verification/url
    @GET("/usermanagement/japanese/client/identity-verification/url")
    fun getIdentityVerificationUrl(): Single<LiquidResponse>
    // endregion
}
