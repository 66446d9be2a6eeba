/*
 * Declares the launch call, whose single response carries both the create and the resume URL.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.createaccount.data.CreateAccountUrlsResponse
import com.zenmeria.onboarding.web.DeviceInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CreateAccountApi {
    /**
     * Country, locale and company go in the query string, and device info is sent as the body;
     * both create and resume repositories call this.
     */
    @POST("/productapplicationsgateway/v3/launch")
    fun launch(
        @Query("country") countryCode: String,
        @Query("locale") locale: String,
        @Query("igcompany") igCompany: String,
        @Body deviceInfo: DeviceInfo
    ): Single<CreateAccountUrlsResponse>
}
