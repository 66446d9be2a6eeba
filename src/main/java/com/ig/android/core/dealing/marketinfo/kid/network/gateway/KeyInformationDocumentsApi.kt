/*
 * Retrofit declaration of one GET call that sends the account ID as a header and emits the parsed
 * response once.
 */
package com.ig.android.core.dealing.marketinfo.kid.network.gateway

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface KeyInformationDocumentsApi {

    @GET("/usermanagement/kid/landingPage")
    fun kidUrl(
            @Header("IG-ACCOUNT-ID") accountId: String
    ): Single<KeyInformationDocumentsResponse>
}
