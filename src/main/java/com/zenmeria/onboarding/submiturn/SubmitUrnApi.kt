package com.zenmeria.onboarding.submiturn

import com.fasterxml.jackson.annotation.JsonProperty
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends the client's URN, which lifts the trial-trading restriction once accepted.
 */
interface SubmitUrnApi {
    @POST("/usermanagement/trialtrading/urn")
    fun submitUrn(@Body request: SubmitUrnRequest): Completable
}

data class SubmitUrnRequest(@get:JsonProperty("urn") val urn: String)
