/*
 * Declares a Retrofit GET whose JSON body is decoded into the per-site response and emitted once
 * as a Single.
 */
package com.zenmeria.android.contactdetails.network.gateway

import com.zenmeria.android.contactdetails.network.response.AllSitesContactDetailsResponse
import io.reactivex.Single
import retrofit2.http.GET

interface ContactDetailsApi {
    @GET("/deal/contact/details")
    fun fetchContactDetails(): Single<AllSitesContactDetailsResponse>
}
