/*
 * Wraps the JSON "feedback-result" field; isOk is true only for exactly "ok".
 */
package com.zenmeria.onboarding.communityandsupport.feedback

import com.fasterxml.jackson.annotation.JsonProperty

data class FeedbackResponse(
    @JsonProperty("feedback-result")
    val feedbackResult: String
) {

    val isOk get() = feedbackResult == "ok"
}
