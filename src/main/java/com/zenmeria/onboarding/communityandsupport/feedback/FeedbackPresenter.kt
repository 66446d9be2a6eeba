/*
 * Connects the feedback screen to the interactor. Text changes keep the latest text and enable
 * submit, and a submit click sends the trimmed text. The request's loading, data and error events
 * update the view. All three subscriptions share one CompositeDisposable, which detach clears.
 */
package com.zenmeria.onboarding.communityandsupport.feedback

import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.tracking.OnboardingTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Feedback can be sent once something is written; the service answers whether it took it.
 */
class FeedbackPresenter @Inject constructor(
    private val interactor: FeedbackInteractor,
    private val tracker: OnboardingTracker,
    private val stringResolver: StringResolver
) {
    private var view: FeedbackView? = null
    private val disposables = CompositeDisposable()
    /**
     * Latest text from the field. The submit filter reads it, so a click acts on the text as last
     * typed.
     */
    private var feedback = ""

    fun attach(view: FeedbackView) {
        this.view = view
        // Starts disabled until the text stream reports non-blank text.
        view.setSubmitEnabled(false)
        view.feedbackTextChanges()
            .subscribe {
                feedback = it.toString()
                view.setSubmitEnabled(feedback.isNotBlank())
            }
            .addTo(disposables)
        // The blank check is repeated here because setLoading(false) can re-enable the button
        // while the text is empty.
        view.submitClicks()
            .filter { feedback.isNotBlank() }
            .subscribe {
                view.hideKeyboard()
                // Trims before sending: "  hi " is sent as "hi", while "   " never passes the
                // filter.
                interactor.sendFeedback(feedback.trim())
            }
            .addTo(disposables)
        interactor.observeResults()
            .subscribeWith(
                RequestObserver.builder<FeedbackResponse>()
                    .onLoading { view.setLoading(it) }
                    .onData { response ->
                        if (response.isOk) {
                            tracker.feedbackSubmitted()
                            view.showSuccess()
                        } else {
                            // A response that is not ok shows the same error text as a failed
                            // request.
                            view.showError(stringResolver.getString(R.string.feedback_error))
                        }
                    }
                    .onError { view.showError(stringResolver.getString(R.string.feedback_error)) }
                    .build()
            )
            .addTo(disposables)
    }

    fun detach() {
        // Uses clear, not dispose, so the same presenter can be attached again with fresh
        // subscriptions.
        disposables.clear()
        view = null
    }
}
