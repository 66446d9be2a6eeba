/*
 * Implements the add-bank view for AddUsBankDetailsPresenter. Input edits, submit clicks and
 * dialog answers all reach the presenter as one ViewEvent stream, and the presenter answers
 * through the show and set methods. The personal details come in the launch intent and go to
 * attach with the saved state, which the presenter also writes in onSaveInstanceState. Dialog
 * buttons arrive through DualActionDialogFragment.Listener and are matched by tag to
 * acknowledgment events. The screen ends through showVerifyBank, which returns the entered numbers
 * under RESULT_BANK_DETAILS, or through close, which returns RESULT_OK with no data.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.TitleWithContentView
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Adds the client's US bank account for ACH payments. The screen closes with RESULT_OK once the
 * account is added; when it still needs verifying, the bank details go back with it.
 */
class AddUsBankDetailsActivity : BaseActivity(), AddUsBankDetailsView, DualActionDialogFragment.Listener {

    @Inject
    lateinit var presenter: AddUsBankDetailsPresenter

    override val refreshSessionRequired: Boolean = true

    /**
     * Carries dialog callbacks, which arrive outside any view stream, into viewEvents. Being a
     * PublishSubject, it drops events sent before the presenter subscribes.
     */
    private val acknowledgments = PublishSubject.create<ViewEvent>()

    /**
     * These three views are looked up on every read, so they work only after setContentView.
     */
    private val routingNumber: EditText get() = findViewById(R.id.routingNumber)
    private val accountNumber: EditText get() = findViewById(R.id.usAccountNumber)
    private val submit: Button get() = findViewById(R.id.addUsBankButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_us_bank_details)
        PaymentsLiveComponentHolder.from(this).inject(this)
        // Both gaining and losing focus call the presenter, with the field's current text and a
        // flag telling which of the two happened.
        routingNumber.setOnFocusChangeListener { _, focus -> presenter.onRoutingNumberChanged(focus, routingNumber.text.toString()) }
        accountNumber.setOnFocusChangeListener { _, focus -> presenter.onAccountNumberChanged(focus, accountNumber.text.toString()) }
        // Injection above must come first because presenter is lateinit. The !! throws if the
        // activity was started without newIntent's extra.
        presenter.attach(this, intent.getParcelableExtra(EXTRA_PERSONAL_DETAILS)!!, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state after super, into the same bundle that comes back to
        // attach on recreation.
        presenter.saveState(outState)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Reads both fields afresh, so every event carries the text as it is when the event fires.
     */
    private fun data() = Data(routingNumber.text.toString(), accountNumber.text.toString())

    /**
     * A text change in either field becomes one InputChanges event with both numbers. For example,
     * typing in the routing field still sends the account number too.
     */
    override fun viewEvents(): Observable<ViewEvent> = Observable.merge(
        Observable.merge(routingNumber.afterTextChanged(), accountNumber.afterTextChanged())
            .map { ViewEvent.InputChanges(data()) },
        submit.debouncedClicks().map { ViewEvent.Submit(data()) },
        acknowledgments
    )

    override fun showAccountNumberError(message: String) {
        findViewById<TextInputLayout>(R.id.usAccountNumberInputLayout).error = message
    }

    override fun showAccountNumberEmpty() {
        findViewById<TextInputLayout>(R.id.usAccountNumberInputLayout).error = null
    }

    override fun showRoutingNumberError(message: String) {
        findViewById<TextInputLayout>(R.id.routingNumberInputLayout).error = message
    }

    override fun showRoutingNumberEmpty() {
        findViewById<TextInputLayout>(R.id.routingNumberInputLayout).error = null
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        submit.isEnabled = enabled
    }

    /**
     * A validation failure only disables submit; the field errors come through the separate error
     * calls.
     */
    override fun showValidationErrors() {
        submit.isEnabled = false
    }

    override fun resetSubmitState() {
        submit.isEnabled = true
    }

    override fun showPersonalDetails(personDetails: PersonalDetails) {
        findViewById<TitleWithContentView>(R.id.accountOwnerRow).content = personDetails.accountOwner
        findViewById<TitleWithContentView>(R.id.registeredAddressRow).content = personDetails.registeredAddress
        findViewById<TitleWithContentView>(R.id.ssnRow).content = personDetails.ssnNumber
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progressBar).changeVisibility(true)
        // Loading also disables submit, and hideLoading leaves it disabled; only resetSubmitState
        // or setSubmitEnabled turn it back on.
        submit.isEnabled = false
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progressBar).changeVisibility(false)
    }

    override fun showError(message: ErrorMessage) {
        SingleActionDialogFragment.newInstance(ERROR_DIALOG_TAG, message.title, message.message,
            positiveButtonText = getString(R.string.ok)).show(supportFragmentManager)
    }

    override fun showVerificationPassed() {
        SingleActionDialogFragment.newInstance(BANK_ADDED_DIALOG_TAG, getString(R.string.add_bank_title),
            getString(R.string.us_bank_added_message), positiveButtonText = getString(R.string.ok)).show(supportFragmentManager)
    }

    override fun showManualVerificationRequired() {
        DualActionDialogFragment.newInstance(VERIFY_DIALOG_TAG, getString(R.string.add_bank_title),
            getString(R.string.us_bank_verification_required_message),
            positiveButtonText = getString(R.string.us_bank_verify_action),
            negativeButtonText = getString(R.string.cancel)).show(supportFragmentManager)
    }

    /**
     * Tags not listed here, such as the error dialog's, send no event.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            BANK_ADDED_DIALOG_TAG -> acknowledgments.onNext(ViewEvent.Acknowledgment.BankAdded)
            VERIFY_DIALOG_TAG -> acknowledgments.onNext(ViewEvent.Acknowledgment.VerifyBank)
        }
    }

    override fun onNegativeClick(dialogTag: String, extras: Bundle) {
        // The verify dialog is the only dual-action dialog here, and its cancel becomes
        // DismissVerifyBank.
        if (dialogTag == VERIFY_DIALOG_TAG) acknowledgments.onNext(ViewEvent.Acknowledgment.DismissVerifyBank)
    }

    /**
     * Dismissing a dialog without pressing a button sends nothing, so the presenter hears no
     * acknowledgment.
     */
    override fun onDismissed(tag: String, extras: Bundle) = Unit

    override fun showVerifyBank(details: BankDetails) {
        // Both this and close return RESULT_OK, so callers tell the two outcomes apart only by the
        // RESULT_BANK_DETAILS extra.
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_BANK_DETAILS, details))
        finish()
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Public so that callers can read the BankDetails from the result intent.
         */
        const val RESULT_BANK_DETAILS = "bank_details_key"
        private const val EXTRA_PERSONAL_DETAILS = "personal_details"
        private const val ERROR_DIALOG_TAG = "add_us_bank_error"
        private const val BANK_ADDED_DIALOG_TAG = "add_us_bank_added"
        private const val VERIFY_DIALOG_TAG = "add_us_bank_verify"

        /**
         * The personal details are required, because onCreate reads them with !!.
         */
        fun newIntent(context: Context, personalDetails: PersonalDetails): Intent =
            Intent(context, AddUsBankDetailsActivity::class.java).putExtra(EXTRA_PERSONAL_DETAILS, personalDetails)
    }
}
