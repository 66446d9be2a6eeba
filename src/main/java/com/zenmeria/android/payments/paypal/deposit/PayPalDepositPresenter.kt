/*
 * Drives a PayPal deposit screen from attach to detach. Amount changes become deposit models,
 * which are validated and, when valid, priced through a surcharge request whose result fills the
 * charges, total and submit button. Submit clicks start a deposit, and its result either opens the
 * PayPal URL or shows an error. Deep links returning from PayPal are mapped and passed to the
 * interactor for confirmation, and a successful confirmation stores PayPal as the default deposit
 * method. All subscriptions share one CompositeDisposable and the nullable view, and detach
 * releases both and stops the risk component.
 */
package com.zenmeria.android.payments.paypal.deposit

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.surcharge.model.PayPalSurchargeDetails
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentActionCompletedEvents
import com.zenmeria.android.payments.PaymentMethodsNavigator
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage
import com.zenmeria.android.payments.paypal.PayPalDetails
import com.zenmeria.android.payments.paypal.PayPalRiskComponentLifecycle
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import timber.log.Timber

class PayPalDepositPresenter @Inject constructor(
    private val interactor: PayPalDepositInteractor,
    private val paymentsNavigator: PaymentMethodsNavigator,
    private val stringResolver: StringResolver,
    private val currencyFormat: DecimalFormat,
    private val amountUpdates: PaymentAmountUpdates,
    private val riskComponentLifecycle: PayPalRiskComponentLifecycle,
    private val messagesFormatter: PaymentsMessagesFormatter,
    private val deepLinkController: PayPalDepositDeepLinkController,
    private val deepLinkMapper: PayPalDepositDeepLinkMapper,
    private val paymentActionCompletedEvents: PaymentActionCompletedEvents,
    private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage
) {

    /**
     * Set in attach and nulled in detach. Asynchronous callbacks reach it through view?. so
     * results that arrive after detach are ignored.
     */
    private var view: PayPalDepositView? = null

    /**
     * Holds every subscription that attach makes. detach calls clear rather than dispose, so the
     * container stays usable for a later attach.
     */
    private val disposables = CompositeDisposable()

    /**
     * Resolved once at construction and reused by showCalculating and resetSurcharge.
     */
    private val calculatingText = stringResolver.getString(R.string.calculating)
    private val dashText = stringResolver.getString(R.string.dash)
    private val chargesText = stringResolver.getString(R.string.payments_paypal_charges)

    private fun surchargeObservable(
        status: ModelValidationStatus<ValidationError.PayPalDeposit>,
        model: DepositModel
    ): Observable<Event<PayPalSurchargeDetails>> =
        when (status) {
            // Invalid input resets the labels and returns never(), so the switchMap in
            // bindDepositForm drops any earlier surcharge request and waits quietly for the next
            // input.
            ModelValidationStatus.Ok -> interactor.observeSurchargeDetails(model)
            is ModelValidationStatus.Errors -> {
                resetSurcharge()
                Observable.never()
            }
        }

    private fun formatAmount(
        decimal: BigDecimal,
        currencyCode: String
    ) = currencyFormat.formatCurrency(currencyCode, decimal)

    /**
     * Only the Success and Failure subtypes are handled, and any other result leaves the screen
     * unchanged.
     */
    private fun handleInitiateSuccess(success: PaymentResult.Success<PayPalInitiateDepositResult, ValidationError.PayPalDeposit>) {
        val result = success.result
        if (result is PayPalInitiateDepositResult.Success) {
            view?.openPayPalUrl(result.payPalUrl)
        } else if (result is PayPalInitiateDepositResult.Failure) {
            view?.showError(messagesFormatter.payPalDepositFailureMessage(result))
        }
    }

    private fun handleInitiateValidationFailure(failure: PaymentResult.ValidationFailure<PayPalInitiateDepositResult, ValidationError.PayPalDeposit>, currencyIsoCode: String) {
        // Only the first validation error is shown, formatted with the account currency from
        // attach.
        view?.showValidationError(messagesFormatter.payPalDepositValidationMessage(failure.errors.first(), currencyIsoCode))
    }

    private fun handleConfirmation(confirmation: DepositConfirmation) {
        if (confirmation is DepositConfirmation.Success) {
            // PayPal becomes the remembered default deposit method only after a successful
            // confirmation.
            defaultPaymentMethodStorage.setDefaultDeposit(DefaultMethodType.DefaultPayPal)
            view?.showDepositSuccess()
        } else if (confirmation is DepositConfirmation.Failure) {
            view?.showError(messagesFormatter.depositConfirmationFailureMessage(confirmation))
        }
    }

    private fun onSurchargeReceived(details: PayPalSurchargeDetails) {
        view?.run {
            // toPlainString avoids exponent notation, so a percentage held as 1E+1 is shown as 10.
            setChargesLabel(stringResolver.getFormattedString(R.string.payments_paypal_charges_format,
                details.surchargePercentage.toPlainString()))
            setSurchargeAmount(formatAmount(details.surcharge, details.currencyCode))
            setTotalAmount(formatAmount(details.amountAfterSurcharge, details.currencyCode))
            // Re-enables submit, which bindDepositForm disables on every new input until its
            // surcharge arrives.
            setButtonEnabled(true)
        }
        // Publishes the amount after surcharge so the resulting balance can follow it.
        amountUpdates.updateAmount(details.amountAfterSurcharge)
    }

    private fun observeInitiateDeposit(details: PayPalDetails) {
        // Receives the outcome of every initiateDeposit call made by onDepositClicked; details is
        // used only for its currency code.
        interactor
            .observeInitiateDeposit()
            .subscribeWith(RequestObserver.builder<PaymentResult<PayPalInitiateDepositResult, ValidationError.PayPalDeposit>>()
                .onData {
                    when (it) {
                        is PaymentResult.Success -> handleInitiateSuccess(it)
                        is PaymentResult.ValidationFailure -> handleInitiateValidationFailure(it, details.currencyIsoCode)
                    }
                }
                .onLoading {
                    if (it)
                        view?.showProgress(R.string.payments_paypal_redirecting_to_paypal)
                    else
                        view?.hideProgress()
                }
                .onError(::handleError)
                .build())
            .addTo(disposables)
    }

    private fun onDepositClicked(model: DepositModel) {
        view?.hideKeyboard()
        // The outcome arrives through the subscription set up in observeInitiateDeposit, not here.
        interactor.initiateDeposit(model)
    }

    private fun handleError(e: Throwable) {
        view?.run {
            // Server responses get their own message, while any other throwable is logged and
            // shown as a connection error.
            val message = when (e) {
                is ServerResponseException -> messagesFormatter.depositServerErrorMessage(e)
                else -> {
                    Timber.e(e)
                    messagesFormatter.connectionErrorMessage()
                }
            }
            showError(message)
        }
    }

    private fun bindDepositForm(view: PayPalDepositView, details: PayPalDetails) {
        // replay(1).refCount() shares one amount subscription between the surcharge chain and the
        // submit chain and keeps the latest model for withLatestFrom.
        val inputModels = view
            .amountChanges()
            .map { DepositModel(it, details) }
            .replay(1)
            .refCount()

        inputModels
            .doOnNext { view.setButtonEnabled(false) }
            .map { it to interactor.validateDeposit(it) }
            .debounceOnInitialChange()
            .switchMap { (model, status) -> surchargeObservable(status, model) }
            .subscribeWith(surchargeObserver())
            .addTo(disposables)

        view
            .submitClicks()
            .withLatestFrom(inputModels) { _, model -> model }
            .subscribe(::onDepositClicked)
            .addTo(disposables)
    }

    private fun showCalculating() {
        view?.run {
            setSurchargeAmount(calculatingText)
            setTotalAmount(calculatingText)
        }
    }

    private fun resetSurcharge() {
        view?.run {
            setChargesLabel(chargesText)
            setSurchargeAmount(dashText)
            setTotalAmount(dashText)
        }
        // Publishes zero so that no earlier surcharge amount remains in the resulting balance.
        amountUpdates.updateAmount(BigDecimal.ZERO)
    }

    private fun observeConfirmation() {
        interactor
            .observeDepositConfirmation()
            .subscribeWith(RequestObserver.builder<DepositConfirmation>()
                .onLoading {
                    if (it)
                        view?.showProgress(R.string.payments_paypal_deposit_authorizing_transation)
                    else
                        view?.hideProgress()
                }
                .onData(::handleConfirmation)
                .onError(::handleError)
                .build())
            .addTo(disposables)
    }

    private fun observeDeepLinks() {
        // Each incoming deep link is mapped and handed to the interactor, and the outcome comes
        // back through observeConfirmation.
        deepLinkController
            .deepLinks()
            .map(deepLinkMapper::map)
            .subscribe(interactor::confirmDeposit)
            .addTo(disposables)
    }

    private fun surchargeObserver(): RequestObserver<PayPalSurchargeDetails> {
        return RequestObserver.builder<PayPalSurchargeDetails>()
            .onData(::onSurchargeReceived)
            .onLoading { if (it) showCalculating() }
            .onError {
                Timber.e(it)
                resetSurcharge()
            }
            .build()
    }

    fun detach() {
        // Subscriptions are cleared before the view is dropped, so no callback runs against a
        // detached screen.
        disposables.clear()
        view = null
        // Pairs with pause and resume, which onPause and onResume forward to the same risk
        // component.
        riskComponentLifecycle.stop()
    }

    fun attach(
        view: PayPalDepositView,
        details: PayPalDetails
    ) {
        this.view = view

        view.apply {
            setTitle(stringResolver.getString(R.string.deposit))
            setCurrency(details.currencyIsoCode)
            // The hint shows the minimum amount in the currency given by details.
            setAmountHint(stringResolver.getFormattedString(R.string.payments_amount_hint, currencyFormat.formatCurrency(details.currencyIsoCode, details.minAmount)))
        }

        // The form chain and the request observers are all subscribed during attach, so results
        // are only received while a view is attached.
        bindDepositForm(view, details)

        observeInitiateDeposit(details)

        observeDeepLinks()
        observeConfirmation()
    }

    fun navigateToPaymentMethods() {
        paymentsNavigator.navigateToPaymentMethods()
    }

    fun onPaymentActionCompleted() {
        paymentActionCompletedEvents.onActionCompleted()
    }

    fun onPause() {
        riskComponentLifecycle.pause()
    }

    fun onResume() {
        riskComponentLifecycle.resume()
    }
}
