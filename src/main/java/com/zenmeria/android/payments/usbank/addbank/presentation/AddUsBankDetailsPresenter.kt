/*
 * Runs the form for adding a US bank account. On attach it restores the last submitted routing and
 * account pair from saved state, subscribes to the view's event stream and to the interactor's
 * add-bank request stream, and then shows the personal details. When a field loses focus, that
 * field alone is validated; every input change revalidates both fields to enable or disable
 * submit; a submit while connected records the pair and asks the interactor to add the bank.
 * Results come back through requests() and become result screens, error messages or field errors.
 * All subscriptions share one CompositeDisposable, which detach clears.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation

import android.os.Bundle
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.whenErrors
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.tracking.PaymentsTracker
import com.zenmeria.android.payments.usbank.addbank.interactor.AddUsBankInteractor
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject
import timber.log.Timber

class AddUsBankDetailsPresenter @Inject constructor(
        private val addUsBankDetailsInteractor: AddUsBankInteractor,
        private val networkConnectionObserver: NetworkConnectionObserver,
        private val messagesFormatter: PaymentsMessagesFormatter,
        private val paymentsTracker: PaymentsTracker
                                                    ) {


    /**
     * Nullable so that callbacks arriving after detach find no view and do nothing.
     */
    private var view: AddUsBankDetailsView? = null
    private val disposables = CompositeDisposable()
    /**
     * Set on each connected submit and carried across recreation by saveState and attach; the
     * VerifyBank acknowledgment reads it.
     */
    private var bankDetails: BankDetails? = null

    fun attach(view: AddUsBankDetailsView, personalDetails: PersonalDetails, savedState: Bundle?) {
        this.view = view
        // Yields null if there is no saved state, the key is absent, or the stored value is not a
        // BankDetails.
        bankDetails = savedState?.getParcelable(BANK_DETAILS_KEY) as? BankDetails
        showPersonalDetails(personalDetails)
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(BANK_DETAILS_KEY, bankDetails)
    }

    fun detach() {
        view = null
        // clear() disposes current subscriptions but leaves the container usable, so a later
        // attach can add new ones.
        disposables.clear()
    }

    fun onAccountNumberChanged(hasFocus: Boolean, accountNumber: String) {
        // Validates only when focus leaves a non-empty field; gaining focus, or leaving with ""
        // typed, shows the empty state instead.
        if (!hasFocus && accountNumber.isNotEmpty()) {
            validateAccountNumber(accountNumber)
        } else {
            view?.showAccountNumberEmpty()
        }
    }

    fun onRoutingNumberChanged(hasFocus: Boolean, routingNumber: String) {
        if (!hasFocus && routingNumber.isNotEmpty()) {
            validateRoutingNumber(routingNumber)
        } else {
            view?.showRoutingNumberEmpty()
        }
    }

    private fun showPersonalDetails(personalDetails: PersonalDetails) {
        bindViewEvents()
        observeAddBankRequests()
        view?.showPersonalDetails(personalDetails)
    }

    private fun validateAccountNumber(accountNumber: String) {
        // The routing number defaults to "", and only account-number error kinds are shown, so the
        // blank routing field produces no message here.
        val validation = addUsBankDetailsInteractor.validate(buildAccountInfo(accountNumber = accountNumber))
        validation.whenErrors { showAccountNumberErrors(it) }
    }

    private fun validateRoutingNumber(routingNumber: String) {
        val validation = addUsBankDetailsInteractor.validate(buildAccountInfo(routingNumber = routingNumber))
        validation.whenErrors { showRoutingNumberErrors(it) }
    }

    private fun bindViewEvents() {
        val view = (view ?: return)
        // publish shares one upstream subscription among the three filtered streams; nothing flows
        // until connect below, so every subscriber is in place first.
        val viewEvents = view.viewEvents().publish()
        val inputChanges = viewEvents.ofType<ViewEvent.InputChanges>()
        val submitClicks = viewEvents.ofType<ViewEvent.Submit>()
        val addBankAcknowledgments = viewEvents.ofType<ViewEvent.Acknowledgment>()

        // Both fields are validated together, and submit is enabled only when the status is
        // exactly Ok.
        inputChanges.map { addUsBankDetailsInteractor.validate(buildAccountInfo(it.data.routingNumber, it.data.accountNumber)) }
                .subscribe { view.setSubmitEnabled(it == ModelValidationStatus.Ok) }
                .addTo(disposables)

        submitClicks.subscribe { submit ->
            view.resetSubmitState()
            if (networkConnectionObserver.isConnected()) {
                submit.data.let {
                    // Stored before addBank, so a later VerifyBank acknowledgment shows exactly
                    // the pair that was submitted.
                    bankDetails = BankDetails(it.routingNumber, it.accountNumber)
                    addUsBankDetailsInteractor.addBank(buildAccountInfo(it.routingNumber, it.accountNumber))
                }
            } else {
                view.showError(messagesFormatter.connectionErrorMessage())
            }
            // Tracked on every submit click, including offline ones that send no request.
            paymentsTracker.verifyBankAccountSubmitted()
        }
                .addTo(disposables)

        addBankAcknowledgments.subscribe {
            when (it) {
                ViewEvent.Acknowledgment.BankAdded, ViewEvent.Acknowledgment.DismissVerifyBank -> view.close()
                // The !! throws if neither a connected submit nor restored state has set
                // bankDetails.
                ViewEvent.Acknowledgment.VerifyBank -> view.showVerifyBank(bankDetails!!)
            }
        }
                .addTo(disposables)

        // Adding the connection to disposables lets detach cut the shared upstream as well.
        viewEvents.connect().addTo(disposables)
    }

    private fun observeAddBankRequests() {
        // Add-bank outcomes arrive on this stream, not from the addBank call itself.
        addUsBankDetailsInteractor
                .requests()
                .subscribeWith(
                        RequestObserver.builder<PaymentResult<UsBankAccountResult, ValidationError.UsBankAccount>>()
                                .onLoading {
                                    view?.apply {
                                        // true shows the loading state and false hides it.
                                        if (it) showLoading() else hideLoading()
                                    }
                                }
                                .onData(::handleAddBankAccountResult)
                                .onError(::handleAddBankAccountError)
                                .build()
                          )
                .addTo(disposables)
    }

    /**
     * Currency is fixed to "USD"; the "" defaults let a single field be validated on its own.
     */
    private fun buildAccountInfo(routingNumber: String = "", accountNumber: String = "") =
            UsBankAccountInfo(routingNumber, accountNumber, "USD")

    private fun handleAddBankAccountError(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        // Every stream error is logged and shown to the user as the connection error message.
        view?.showError(messagesFormatter.connectionErrorMessage())
    }

    private fun handleAddBankAccountResult(result: PaymentResult<UsBankAccountResult, ValidationError.UsBankAccount>) {
        val view = (view ?: return)
        when (result) {
            is PaymentResult.Success -> when (result.result) {
                is UsBankAccountResult.Success.VerificationPassed -> view.showVerificationPassed()
                is UsBankAccountResult.Success.ManualVerificationRequired -> view.showManualVerificationRequired()
                is UsBankAccountResult.Failure, is UsBankAccountResult.UnknownError -> view.showError(messagesFormatter.usBankAccountResultMessage(result.result))
            }

            is PaymentResult.ValidationFailure -> {
                // A validation failure can carry errors for both fields, so each field picks out
                // its own kinds.
                showRoutingNumberErrors(result.errors)
                showAccountNumberErrors(result.errors)
            }

        }
    }

    private fun showRoutingNumberErrors(errors: ModelValidationStatus.Errors<ValidationError.UsBankAccount>) {
        // Length and character errors are checked separately; if both are present,
        // showRoutingNumberError is called twice, with the character message second.
        errors.ifErrorPresent(ValidationError.UsBankAccount.InvalidRoutingNumberLength::class) {
            view?.showRoutingNumberError(messagesFormatter.usBankAccountValidationMessage(it).message)
        }
        errors.ifErrorPresent(ValidationError.UsBankAccount.InvalidRoutingNumberCharacters::class) {
            view?.showRoutingNumberError(messagesFormatter.usBankAccountValidationMessage(it).message)
        }
    }

    private fun showAccountNumberErrors(errors: ModelValidationStatus.Errors<ValidationError.UsBankAccount>) {
        // Same pattern as the routing checks; both account errors present means two calls, length
        // first.
        errors.ifErrorPresent(ValidationError.UsBankAccount.InvalidAccountNumberLength::class) {
            view?.showAccountNumberError(messagesFormatter.usBankAccountValidationMessage(it).message)
        }
        errors.ifErrorPresent(ValidationError.UsBankAccount.InvalidAccountNumberCharacters::class) {
            view?.showAccountNumberError(messagesFormatter.usBankAccountValidationMessage(it).message)
        }
    }

    companion object {
        /**
         * Bundle key under which bankDetails is saved and restored.
         */
        const val BANK_DETAILS_KEY = "added_bank_details_key"
    }

}
