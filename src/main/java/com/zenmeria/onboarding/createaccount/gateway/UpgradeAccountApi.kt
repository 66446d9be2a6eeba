/*
 * Declares the upgrade call, which takes no body and sends an app name where launch sends a
 * country.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.createaccount.data.UpgradeAccountUrlsResponse
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface UpgradeAccountApi {
    /**
     * All three parameters are query parameters.
     */
    @POST("/productapplicationsgateway/upgrade")
    fun upgrade(
        @Query("appName") appName: String,
        @Query("locale") locale: String,
        @Query("igcompany") igCompany: String
    ): Single<UpgradeAccountUrlsResponse>
}
