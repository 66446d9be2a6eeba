/*
 * Holds one SingleRequest for the interactor's lifetime. Every send goes through it, so an
 * observer that subscribes once sees the events of each later send.
 */
package com.zenmeria.onboarding.communityandsupport.feedback

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Sends feedback; the outcome of each sending comes through [observeResults].
 */
class FeedbackInteractor @Inject constructor(private val api: FeedbackApi) {
    private val request = SingleRequest<FeedbackResponse>()

    fun observeResults(): Observable<Event<FeedbackResponse>> = request.observe()

    fun sendFeedback(feedback: String) {
        // Sends the text as given; the trimming and the blank check happen in the presenter.
        request.request(api.sendFeedback(FeedbackRequest(feedback)))
    }
}
