/*
 * Feedback screen acting as the presenter's view. It exposes text changes and submit clicks as
 * streams. It shows loading, errors, messages and a thank-you dialog when told to, and confirming
 * that dialog closes the screen.
 */
package com.zenmeria.onboarding.communityandsupport.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.showSnackBar
import com.ig.core.android.commons.view.setVisible
import com.jakewharton.rxbinding2.widget.RxTextView
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.feedback.di.FeedbackComponentHolder
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_feedback.*
import javax.inject.Inject

/**
 * Lets the client write to us about the app.
 */
class FeedbackActivity : BaseActivity(), FeedbackView, SingleActionDialogFragment.Listener {

    @Inject
    lateinit var presenter: FeedbackPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so presenter is ready for attach below.
        FeedbackComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // attach subscribes to the text field and the submit button immediately, so the layout
        // must already be set.
        presenter.attach(this)
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, which clears the presenter's subscriptions so no result
        // reaches a destroyed view.
        presenter.detach()
        super.onDestroy()
    }

    /**
     * RxTextView.textChanges emits the current text on subscription, so the presenter sees the
     * starting text straight away.
     */
    override fun feedbackTextChanges(): Observable<CharSequence> = RxTextView.textChanges(feedbackText)

    override fun setSubmitEnabled(enabled: Boolean) {
        submitFeedback.isEnabled = enabled
    }

    override fun close() {
        finish()
    }

    override fun showError(message: String) {
        feedbackText.showSnackBar(SnackbarType.VALIDATION_ERROR, message)
    }

    override fun submitClicks(): Observable<Unit> = submitFeedback.debouncedClicks()

    /**
     * Passing 0 as flags hides the keyboard with no extra conditions; the field's window token
     * names the window.
     */
    override fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(feedbackText.windowToken, 0)
    }

    override fun setLoading(isLoading: Boolean) {
        feedbackProgress.setVisible(isLoading)
        // Submit stays disabled while a send runs, which blocks a second send. Loading false
        // re-enables it even for blank text, and the presenter's blank filter still stops an empty
        // send.
        submitFeedback.isEnabled = !isLoading
    }

    override fun showMessage(message: String) {
        feedbackText.showSnackBar(SnackbarType.INFO, message)
    }

    override fun showSuccess() {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_SUCCESS,
            title = getString(R.string.feedback_thank_you),
            message = getString(R.string.feedback_sent),
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    /**
     * Dismissing a dialog leaves the screen open.
     */
    override fun onDismissed(tag: String, extras: Bundle) = Unit

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        // Checks the tag, so confirming any other dialog does nothing here.
        if (dialogTag == DIALOG_SUCCESS) close()
    }

    companion object {
        private const val DIALOG_SUCCESS = "feedback_sent"

        fun createIntent(context: Context) = Intent(context, FeedbackActivity::class.java)
    }
}
