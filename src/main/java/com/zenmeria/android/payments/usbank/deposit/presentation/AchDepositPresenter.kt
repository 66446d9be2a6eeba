/*
 * Runs a US-dollar ACH deposit screen. attach stores the view, sets the title, currency,
 * minimum-amount hint and formatted account number, then connects view events and interactor
 * results to one CompositeDisposable. Deposit clicks reach the interactor only when the device is
 * online. Amount edits update the resulting-balance amounts and enable the deposit button only
 * when the amount passes validation against the limits. Deposit results arrive later through
 * observeResults and update whichever view is attached at that time. detach clears every
 * subscription so the presenter can be attached again.
 */
package com.zenmeria.android.payments.usbank.deposit.presentation

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentActionCompletedEvents
import com.zenmeria.android.payments.PaymentMethodsNavigator
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage
import com.zenmeria.android.payments.paymentmethods.model.PaymentsPresentationNumberFormatter
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import com.zenmeria.android.payments.tracking.PaymentsTracker
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.deposit.interactor.AchDepositInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.text.toBigDecimalOrNull

class AchDepositPresenter @Inject constructor(
    private val depositInteractor: AchDepositInteractor,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val currencyFormatter: DecimalFormat,
    private val stringResolver: StringResolver,
    private val amountUpdates: PaymentAmountUpdates,
    private val paymentsNavigator: PaymentMethodsNavigator,
    private val paymentActionCompletedEvents: PaymentActionCompletedEvents,
    private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage,
    private val messagesFormatter: PaymentsMessagesFormatter,
    private val paymentsTracker: PaymentsTracker
) {

    /**
     * Nullable so that results arriving after detach do nothing. Every view call goes through a
     * null-safe access.
     */
    private var view: AchDepositView? = null
    /**
     * Collects every subscription made during attach. clear in detach disposes them but leaves the
     * container usable for a later attach.
     */
    private val disposables = CompositeDisposable()

    private fun formatAmount(decimal: BigDecimal): String = currencyFormatter.formatCurrency("USD", decimal)

    fun attach(view: AchDepositView, bankDetails: BankDetails, depositLimits: DepositLimits) {
        this.view = view
        view.setTitle(stringResolver.getString(R.string.deposit))
        showDepositDetails(bankDetails, depositLimits)
    }

    private fun showDepositDetails(details: BankDetails, limits: DepositLimits) {
        view?.run {
            setCurrency("USD")
            showAmountHint(limits.minAmount)
            showAccountNumber(PaymentsPresentationNumberFormatter.formatAccountNumber(details.accountNumber))
        }
        bindViewEvents(limits)
        observeDepositEvents()
    }

    private fun bindViewEvents(limits: DepositLimits) {
        view?.run {
            // publish shares one upstream subscription among the three subscribers below. Nothing
            // is emitted until connect, so no early event is missed. The connection disposable is
            // added as well, so detach also cuts the upstream.
            viewEvents.publish().run {
                ofType<ViewEvent.DepositClicks>()
                    .subscribe {
                        hideKeyboard()
                        if (networkConnectionObserver.isConnected()) {
                            // Amount text that cannot be parsed is submitted as zero rather than
                            // skipped.
                            depositInteractor.deposit(it.depositAmount.toBigDecimalOrZero(), limits)
                        } else {
                            showNoInternetError()
                        }
                        // Tracked on every click, including clicks blocked by the offline check
                        // above.
                        paymentsTracker.addFundsSubmitted("USD")
                    }.addTo(disposables)

                ofType<ViewEvent.InputChanges>()
                    .run {
                        // distinctUntilChanged drops consecutive equal strings, so "10" followed
                        // by "10" updates the amount only once.
                        map { it.depositAmount }
                            .distinctUntilChanged()
                            .subscribe { amountUpdates.updateAmount(it.toBigDecimalOrZero()) }
                            .addTo(disposables)

                        // The button is enabled only when the text parses and validation returns
                        // Ok. Text such as "" or "abc" parses to null and yields false. This
                        // branch has no distinctUntilChanged, so every change is validated.
                        map { inputChange ->
                            inputChange.depositAmount.toBigDecimalOrNull()?.let { depositAmount ->
                                depositInteractor.validateDeposit(depositAmount, limits) == ModelValidationStatus.Ok
                            } ?: false
                        }.subscribe { isValidAmount -> setDepositButtonEnabled(isValidAmount) }.addTo(disposables)
                    }

                connect()
            }.addTo(disposables)
        }
    }

    /**
     * The hint shows the minimum deposit from the limits, formatted as USD.
     */
    private fun AchDepositView.showAmountHint(amount: BigDecimal) {
        setAmountHint(stringResolver.getFormattedString(R.string.payments_amount_hint, formatAmount(amount)))
    }

    fun hideKeyboard() {
        view?.hideKeyboard()
    }

    private fun observeDepositEvents() {
        // Loading toggles the view's progress state. A stream error shows the formatter's generic
        // connection message instead of a deposit-specific one.
        depositInteractor.observeResults()
            .subscribeWith(
                RequestObserver.builder<PaymentResult<UsBankAccountDepositResult, ValidationError.UsBankAccountDeposit>>()
                    .onLoading { view?.setLoading(it) }
                    .onData { handlePaymentResult(it) }
                    .onError { view?.showError(messagesFormatter.connectionErrorMessage()) }
                    .build()
            ).addTo(disposables)
    }

    private fun handlePaymentResult(result: PaymentResult<UsBankAccountDepositResult, ValidationError.UsBankAccountDeposit>) {
        // A result that arrives while no view is attached is dropped.
        view?.let { view ->
            when (result) {
                is PaymentResult.Success -> {
                    when (val success = result.result) {
                        is UsBankAccountDepositResult.Success -> {
                            view.showDepositSuccess(success.message)
                            // ACH is stored as the default deposit method only on success. A
                            // Failure result leaves the stored default unchanged.
                            defaultPaymentMethodStorage.setDefaultDeposit(DefaultMethodType.DefaultAch)
                        }
                        is UsBankAccountDepositResult.Failure -> view.showFailure(success.message)
                    }
                }
                is PaymentResult.ValidationFailure -> showValidationErrors(result.errors)
            }
        }
    }

    private fun showValidationErrors(errors: ModelValidationStatus.Errors<ValidationError.UsBankAccountDeposit>) {
        // Only the first validation error is shown, even when several are returned.
        val error = errors.first()
        view?.showValidationError(messagesFormatter.usBankAccountDepositValidationMessage(error, "USD").message)
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    fun goBack() {
        paymentsNavigator.navigateToPaymentMethods()
    }

    fun completeAction() {
        paymentActionCompletedEvents.onActionCompleted()
    }
}
