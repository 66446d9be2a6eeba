/*
 * Retrofit declaration of the eligibility GET, which emits one response or an error.
 */
package com.zenmeria.onboarding.professionalstatus.gateway

import io.reactivex.Single
import retrofit2.http.GET

interface ProfessionalStatusUpgradeApi {

    @GET("/productapplicationsgateway/retailtoprofessional/eligibility")
    fun getEligibility(): Single<ProfessionalStatusUpgradeResponse>
}
