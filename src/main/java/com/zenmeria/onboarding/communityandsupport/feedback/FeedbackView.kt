/*
 * Screen contract for feedback: Rx streams of text edits and submit taps come in, UI commands for
 * state and messages go out.
 */
package com.zenmeria.onboarding.communityandsupport.feedback

import io.reactivex.Observable

interface FeedbackView {
    fun feedbackTextChanges(): Observable<CharSequence>
    fun setSubmitEnabled(enabled: Boolean)
    fun close()
    fun showError(message: String)
    fun submitClicks(): Observable<Unit>
    fun hideKeyboard()
    fun setLoading(isLoading: Boolean)
    fun showMessage(message: String)
    fun showSuccess()
}
