/*
 * Runs a PayPal withdrawal screen. attach fills in the title, currency and minimum-amount hint,
 * then joins the view's amount edits and the available funds into one shared stream of withdrawal
 * models. That stream feeds live validation, which toggles the submit button, and submit clicks,
 * which send the latest model to the interactor. Outcomes come back through the interactor's
 * results stream as loading state, success, error or validation messages. pause and resume gate
 * the funds source, and detach drops the view and clears the subscriptions so attach can run
 * again.
 */
package com.zenmeria.android.payments.paypal.withdrawal

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalErrorStatus
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalLimits
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalModel
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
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
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import timber.log.Timber

/**
 * The view is held only between attach and detach, and every view call uses a safe call, so it is
 * skipped when no view is attached.
 */
class PayPalWithdrawalPresenter @Inject constructor(private val interactor: PayPalWithdrawalInteractor,
                                                    private val stringResolver: StringResolver,
                                                    private val currencyFormatter: DecimalFormat,
                                                    private val messagesFormatter: PaymentsMessagesFormatter,
                                                    private val paymentNavigator: PaymentMethodsNavigator,
                                                    private val paymentActionCompletedEvents: PaymentActionCompletedEvents,
                                                    private val amountUpdates: PaymentAmountUpdates,
                                                    private val availableFundsInteractor: AvailableFundsInteractor,
                                                    private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage) {

    private var view: PayPalWithdrawalView? = null

    /**
     * Set in attach from the PayPal details and read when validation messages are formatted, so it
     * must not be read before the first attach.
     */
    private lateinit var currencyCode: String

    private val disposables = CompositeDisposable()
    /**
     * Carries true from resume and false from pause. As a BehaviorSubject it hands its latest
     * value to any later subscriber.
     */
    private val progressSubject = BehaviorSubject.create<Boolean>()

    private fun formatAmount(currencyCode: String, amount: BigDecimal) =
            currencyFormatter.formatCurrency(currencyCode, amount)

    /**
     * There are two levels of result: the outer PaymentResult says whether the model passed
     * validation, and on success the inner PayPalWithdrawalResult says whether the withdrawal
     * itself went through.
     */
    private fun handleWithdrawalResult(result: PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>) {
        when (result) {
            is PaymentResult.Success -> {
                val withdrawResult = result.result
                when (withdrawResult) {
                    is PayPalWithdrawalResult.Success -> onWithdrawalSucceeded()
                    is PayPalWithdrawalResult.Failure -> showError(withdrawResult.errorStatus)
                }
            }
            is PaymentResult.ValidationFailure -> {
                showValidationErrors(result.errors)
            }
        }

    }

    private fun showError(errorStatus: PayPalWithdrawalErrorStatus) {
        val message = messagesFormatter.payPalWithdrawalErrorMessage(errorStatus)
        view?.showError(message)
    }

    /**
     * The request result comes back through results(), which observeWithdrawalResults
     * subscribes to.
     */
    private fun withdraw(model: PayPalWithdrawalModel) {
        view?.hideKeyboard()
        interactor.requestWithdrawal(model)
    }

    private fun showValidationErrors(errors: ModelValidationStatus.Errors<ValidationError.PayPalWithdrawal>) {
        // Only the first validation error is shown. first() throws NoSuchElementException on an
        // empty list.
        val error = errors.errors.first()
        view?.showValidationError(messagesFormatter.payPalWithdrawalValidationMessage(error, currencyCode).message)
    }

    private fun bindInputs(details: PayPalDetails) {
        view?.let { view ->

            // a withdrawal lowers the resulting balance, so the amount is passed on negated
            val amountChanges = view
                    .amountChanges()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .doOnNext {
                        // For example, typing 25.50 pushes -25.50 to the resulting-balance
                        // updates.
                        val amount = it.toBigDecimalOrZero().negate()
                        amountUpdates.updateAmount(amount)
                    }

            // The progress subject drives when the funds source is switched on or off, following
            // resume and pause.
            val availableFunds = availableFundsInteractor
                    .observeAvailableFunds()
                    .switchOnLifecycle(progressSubject)

            val createFunction = createModelFunction(details)

            // combineLatest emits once both the amount and the funds have emitted, then rebuilds
            // the model whenever either changes. replay(1).refCount() lets validation and submit
            // share one upstream, so the amount side effect runs once per edit, and it hands the
            // latest model to a later subscriber.
            val inputWithAvailableFounds = Flowables
                    .combineLatest(amountChanges, availableFunds, createFunction)
                    .replay(1)
                    .refCount()

            // A model equal to the previous one is not validated again. Submit is enabled exactly
            // when the result is Ok.
            inputWithAvailableFounds
                    .distinctUntilChanged()
                    .map(interactor::validate)
                    .subscribe { view.setSubmitEnabled(it == ModelValidationStatus.Ok) }
                    .addTo(disposables)

            // withLatestFrom pairs each click with the current model and drops clicks made before
            // any model exists. Validation is not checked again here; the button's enabled state
            // is what guards it.
            view.submitClicks()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .withLatestFrom(inputWithAvailableFounds)
                    .subscribe { (_, model) ->
                        withdraw(model)
                    }
                    .addTo(disposables)

        }
    }

    private fun onWithdrawalSucceeded() {
        view?.showWithdrawalSuccess()
        // After a successful withdrawal, PayPal is stored as the default withdrawal method.
        defaultPaymentMethodStorage.setDefaultWithdrawal(DefaultMethodType.DefaultPayPal)
    }

    /**
     * Stream errors are logged and shown as a generic connection message.
     */
    private fun handleWithdrawalError(e: Throwable) {
        Timber.e(e)
        view?.showError(messagesFormatter.connectionErrorMessage())
    }

    /**
     * Builds the combineLatest combiner, which parses the amount and available-funds text into
     * decimals and joins them with the account currency and its min/max limits.
     */
    private fun createModelFunction(details: PayPalDetails): (String, String) -> PayPalWithdrawalModel =
            { amount, availableAmount ->
                PayPalWithdrawalModel(details.currencyIsoCode,
                        amount.toBigDecimalOrZero(),
                        availableAmount.toBigDecimalOrZero(),
                        PayPalWithdrawalLimits(details.minAmount, details.maxAmount))
            }

    private fun observeWithdrawalResults() {
        // Loading flags go straight to the view. Data and errors go to their handlers. The
        // subscription is kept in disposables, so detach ends it.
        interactor.results().subscribeWith(
                RequestObserver.builder<PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>>()
                        .onLoading(Consumer<Boolean> { loading ->
                            view?.setLoading(loading)
                        })
                        .onData(::handleWithdrawalResult)
                        .onError(::handleWithdrawalError)
                        .build()
        ).addTo(disposables)
    }

    /**
     * clear() rather than dispose() keeps the CompositeDisposable usable for a later attach.
     */
    fun detach() {
        view = null
        disposables.clear()
    }

    /**
     * The view and currencyCode are set before any binding, because the streams and the messages
     * use them.
     */
    fun attach(view: PayPalWithdrawalView, payPalDetails: PayPalDetails) {
        this.view = view
        currencyCode = payPalDetails.currencyIsoCode

        view.setTitle(stringResolver.getString(R.string.payments_withdraw))
        view.setCurrency(payPalDetails.currencyIsoCode)
        view.setAmountHint(stringResolver.getFormattedString(R.string.payments_amount_hint,
                formatAmount(payPalDetails.currencyIsoCode, payPalDetails.minAmount)))

        bindInputs(payPalDetails)

        observeWithdrawalResults()
    }

    fun pause() {
        view?.hideKeyboard()
        progressSubject.onNext(false)
    }

    fun resume() {
        progressSubject.onNext(true)
    }

    fun navigateBack() = paymentNavigator.navigateToPaymentMethods()

    fun notifyActionCompleted() = paymentActionCompletedEvents.onActionCompleted()

}
