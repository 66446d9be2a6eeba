/*
 * Retrofit interface with one POST carrying a JSON body, answered once through an RxJava Single.
 */
package com.zenmeria.onboarding.communityandsupport.feedback

import com.fasterxml.jackson.annotation.JsonProperty
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends the client's written feedback about the app.
 */
interface FeedbackApi {
    @POST("/feedback/mobile")
    fun sendFeedback(@Body request: FeedbackRequest): Single<FeedbackResponse>
}

/**
 * Jackson writes the getters under the names given. platform defaults to ANDROID, so callers pass
 * only the text.
 */
data class FeedbackRequest(
    @get:JsonProperty("feedback") val feedback: String,
    @get:JsonProperty("platform") val platform: String = "ANDROID"
)
