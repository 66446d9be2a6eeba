/*
 * Retrofit endpoints for customer agreements. A GET loads the pending agreements form for a locale
 * as one Single. A POST submits agreements and signals only completion or error.
 */
package com.zenmeria.onboarding.customeragreements.network.gateway

import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreementsRequest
import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreementsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerAgreementsApi {

    @GET("/usermanagement/pendingagreements/form/{locale}")
    fun getCustomerAgreements(@Path("locale") locale: String): Single<CustomerAgreementsResponse>

    /**
     * Completable carries no response body, so success is known only by completion.
     */
    @POST("/usermanagement/customeragreements")
    fun sendCustomerAgreements(@Body customerAgreementsRequest: CustomerAgreementsRequest): Completable
}
