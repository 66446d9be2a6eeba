/*
 * Declares the single pending-requirements endpoint; the account id goes in a request header
 * rather than the path, and the reply arrives as one RxJava Single emission.
 */
package com.zenmeria.onboarding.pendingrequirements.gateway

import com.zenmeria.onboarding.pendingrequirements.data.PendingRequirementsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header

interface PendingRequirementsApi {

    @GET("/usermanagement/pendingrequirements/account")
    fun fetchPendingRequirements(@Header("IG-ACCOUNT-ID") accountId: String): Single<PendingRequirementsResponse>
}
