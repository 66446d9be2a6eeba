/*
 * Declares the GET that fetches the required KYC documents with a version header of 3. The Single
 * yields the raw response for mapping.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import com.zenmeria.onboarding.dynamickyc.model.DynamicKycResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers

@JvmSuppressWildcards
interface DynamicKycApi {

    // region GET /requirements/documents
    @GET("/usermanagement/requirements/documents")
    @Headers("version:3")
    fun getRequiredDocuments(): Single<DynamicKycResponse>
    // endregion
}
