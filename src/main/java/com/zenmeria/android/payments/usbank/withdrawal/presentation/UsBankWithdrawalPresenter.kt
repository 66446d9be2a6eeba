/*
 * Drives the US bank account withdrawal screen for both ACH and wire transfers. `attach` gets the
 * withdrawal details, either straight from the ACH mode or by fetching them for wire. The details
 * then flow into `handleWithdrawalDetails`, which fills the view and wires the screen's shared
 * event stream. Input changes update the resulting balance, toggle the submit button and, for wire
 * only, show a net amount after the surcharge. Submit events call the interactor, and a separate
 * result stream maps success, failure and validation outcomes back onto the view. Every
 * subscription goes into one `CompositeDisposable` that `detach` clears, and available funds only
 * flow through the `enabledSubject` gate driven by `enableSubmit`/`disableSubmit`.
 */
package com.zenmeria.android.payments.usbank.withdrawal.presentation

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalLimits
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentActionCompletedEvents
import com.zenmeria.android.payments.PaymentMethodsNavigator
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage
import com.zenmeria.android.payments.paymentmethods.model.PaymentsPresentationNumberFormatter
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor
import com.zenmeria.android.payments.usbank.withdrawal.interactor.UsBankWithdrawalInteractor
import com.zenmeria.android.payments.usbank.withdrawal.interactor.WireTransferWithdrawalDetailsInteractor
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds at most one view at a time; `attach` must run before any view event is bound, and
 * callbacks arriving after `detach` are dropped because they go through the nullable `view`.
 */
class UsBankWithdrawalPresenter @Inject constructor(
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val currencyFormatter: DecimalFormat,
    private val withdrawalInteractor: UsBankWithdrawalInteractor,
    private val wireTransferWithdrawalDetailsInteractor: dagger.Lazy<WireTransferWithdrawalDetailsInteractor>,
    private val availableFundsInteractor: AvailableFundsInteractor,
    private val paymentsNavigator: PaymentMethodsNavigator,
    private val paymentActionCompletedEvents: PaymentActionCompletedEvents,
    private val amountUpdates: PaymentAmountUpdates,
    private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage,
    private val messagesFormatter: PaymentsMessagesFormatter,
    private val stringResolver: StringResolver
) {
    companion object {
        /**
         * Currency code used both when formatting amounts and when building validation messages.
         */
        private const val CURRENCY = "USD"
    }

    /**
     * Set in `attach` and nulled in `detach`, so every asynchronous callback reads it with `?.`
     * and silently skips updates once detached.
     */
    private var view: UsBankWithdrawalView? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * A `BehaviorSubject` replays its latest value to new subscribers, so the enabled state pushed
     * by `enableSubmit`/`disableSubmit` is seen even by streams subscribed afterwards.
     */
    private val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Read with `!!` in `onWithdrawalSuccess`, so a withdrawal result must not arrive before
     * `attach` has set it.
     */
    private var withdrawalMode: WithdrawalMode? = null

    /**
     * The title is set before any content; ACH mode shows its details immediately, while wire mode
     * first fetches them and then reaches the same `handleWithdrawalDetails`.
     */
    fun attach(view: UsBankWithdrawalView, withdrawalMode: WithdrawalMode) {
        this.view = view
        this.withdrawalMode = withdrawalMode
        view.setActivityTitle()
        when (withdrawalMode) {
            is WithdrawalMode.AchWithdrawalMode -> handleWithdrawalDetails(withdrawalMode.details)
            is WithdrawalMode.WireTransferWithdrawalMode -> bindWireTransferDetails()
        }
    }

    fun detach() {
        // `clear` disposes current subscriptions but keeps the composite usable, so a later
        // `attach` can add new ones; `dispose` would make later additions be disposed immediately.
        disposables.clear()
        view = null
    }

    fun disableSubmit() {
        view?.hideKeyboard()
        // Pushing `false` into the gate affects the available-funds stream built in
        // `handleWithdrawalDetails` through `switchOnLifecycle`.
        enabledSubject.onNext(false)
    }

    fun enableSubmit() {
        enabledSubject.onNext(true)
    }

    private fun bindWireTransferDetails() {
        // Nothing is subscribed if no view is attached; `get()` on the `dagger.Lazy` creates the
        // interactor only when a wire withdrawal first needs it. Loading toggles the progress bar,
        // data goes to `handleWithdrawalDetails`, and errors are logged and shown as the error
        // container.
        view?.let { view ->
            wireTransferWithdrawalDetailsInteractor.get().observeDetails()
                .subscribeWith(
                    RequestObserver.builder<WithdrawalDetails>()
                        .onLoading(ViewLoadingConsumer(view))
                        .onData(Consumer(this::handleWithdrawalDetails))
                        .onError(Consumer(this::handleError))
                        .build()
                ).addTo(disposables)
        }
    }

    fun navigateBack() {
        paymentsNavigator.navigateToPaymentMethods()
    }

    fun notifyPaymentCompleted() {
        paymentActionCompletedEvents.onActionCompleted()
    }

    private fun bindWithdrawalResults() {
        // The loading flag drives the progress dialog during submission, and any error in this
        // stream is shown as a generic connection error rather than a specific message.
        withdrawalInteractor.observeResults()
            .subscribeWith(
                RequestObserver.builder<PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>>()
                    .onLoading(Consumer { visibility -> view?.showProgressDialog(visibility) })
                    .onData(Consumer(this::handlePaymentResult))
                    .onError(Consumer { showConnectionError() }).build()
            )
            .addTo(disposables)
    }

    private fun bindAmountUpdates(inputChanges: Observable<ViewEvent.InputChanges>) {
        // `distinctUntilChanged` stops repeated identical text from re-sending the same amount;
        // the text is negated, so input "25.50" is passed on as -25.50.
        inputChanges.map(InputTextMapper)
            .distinctUntilChanged()
            .subscribe(
                Consumer { inputText ->
                    val inputAmount = inputText.toBigDecimalOrZero().negate()
                    amountUpdates.updateAmount(inputAmount)
                }
            ).addTo(disposables)
    }

    private fun bindViewEvents(
        details: WithdrawalDetails,
        availableAmount: Flowable<String>
    ) {
        view?.let { view ->

            val sharedEvents = view.viewEvents().publish()
            val inputChanges = sharedEvents.ofType(ViewEvent.InputChanges::class.java)

            bindAmountUpdates(inputChanges)
            bindSubmitButtonState(view, inputChanges, availableAmount, details)

            // The net amount branch reads `surcharge!!`, so it is bound only for wire transfers,
            // the only case where a surcharge panel is shown.
            if (details.isWireTransfer()) {
                bindNetAmountDisplay(view, inputChanges, details)
            }

            val withdrawalEvents = sharedEvents.ofType(ViewEvent.Withdrawal::class.java)

            bindWithdrawalSubmit(view, withdrawalEvents, availableAmount, details)
            sharedEvents.connect()
                .addTo(disposables)
        }
    }

    private fun bindWithdrawalSubmit(
        view: UsBankWithdrawalView,
        withdrawalEvents: Observable<ViewEvent.Withdrawal>,
        availableAmount: Flowable<String>,
        details: WithdrawalDetails
    ) {
        // `withLatestFrom` drops submit events until available funds have emitted at least once;
        // connectivity is checked per submit, and offline submits show an error without calling
        // the interactor.
        withdrawalEvents.withLatestAvailableAmount(availableAmount, details.minimumAmount)
            .subscribe(
                Consumer { input ->
                    val (inputText, limits) = input
                    view.hideKeyboard()
                    if (networkConnectionObserver.isConnected()) {
                        withdrawalInteractor.submitWithdrawal(
                            details.withdrawalType,
                            inputText,
                            limits
                        )
                    } else {
                        view.showNoInternetError()
                    }
                }
            ).addTo(disposables)
    }

    private fun handleWithdrawalResult(result: UsBankAccountWithdrawalResult) {
        view?.let {
            // A failure without a message falls back to the connection error dialog, and a
            // non-empty message is shown in a sorry dialog.
            if (result.message.isNullOrEmpty()) {
                showConnectionError()
            } else {
                it.showSorryDialog(result.message!!)
            }
        }
    }

    private fun handleValidationErrors(errors: ModelValidationStatus.Errors<ValidationError.UsBankAccountWithdrawal>) {
        // Only the first validation error is shown, formatted with the USD currency code.
        val error = errors.first()
        view?.showSnackbar(
            messagesFormatter
                .usBankAccountWithdrawalValidationMessage(error, CURRENCY).message
        )
    }

    private fun onWithdrawalSuccess() {
        view?.showWithdrawalSubmitted(
            messagesFormatter
                .achWithdrawalSuccessMessage()
        )

        // Records the mode used for this successful withdrawal as the default: ACH becomes
        // `DefaultAch`, wire becomes `DefaultWire`.
        defaultPaymentMethodStorage.setDefaultWithdrawal(withdrawalMode!!.toDefaultMethodType())
    }

    private fun handlePaymentResult(
        result: PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>
    ) {
        // A successful request can still carry a withdrawal `Failure`, which goes to the
        // message/connection-error path; validation failures go to the snackbar instead.
        when (result) {
            is PaymentResult.Success -> {
                when (val withdrawalResult = result.result) {
                    is UsBankAccountWithdrawalResult.Success -> onWithdrawalSuccess()
                    is UsBankAccountWithdrawalResult.Failure -> handleWithdrawalResult(result.result)
                }
            }
            is PaymentResult.ValidationFailure -> handleValidationErrors(result.errors)
        }
    }

    private fun handleWithdrawalDetails(withdrawalDetails: WithdrawalDetails) {
        // The hint shows the formatted minimum amount; for wire, the fees panels appear and the
        // surcharge, required to be non-null here, is displayed.
        view?.let { view ->
            view.setAmountHint(formatAmount(withdrawalDetails.minimumAmount))

            if (withdrawalDetails.isWireTransfer()) {
                view.showFeesPanels()
                view.setSurcharge(formatAmount(withdrawalDetails.surcharge!!))
            }

            view.setCurrency("USD")
            view.showPaymentMethod(
                MethodViewModel(
                    R.drawable.ic_bank,
                    stringResolver.getString(
                        if (withdrawalDetails.isWireTransfer()) {
                            R.string.wire
                        } else {
                            R.string.ach
                        }
                    ),
                    PaymentsPresentationNumberFormatter.formatAccountNumber(withdrawalDetails.bankAccountNumber)
                )
            )

            view.showContent()
        }

        // Available funds are gated by `enabledSubject`, then view events and result handling are
        // bound; each call adds new subscriptions to `disposables`.
        val availableAmount = availableFundsInteractor.observeAvailableFunds()
            .switchOnLifecycle(enabledSubject)
        bindViewEvents(withdrawalDetails, availableAmount)
        bindWithdrawalResults()
    }

    private fun bindSubmitButtonState(
        view: UsBankWithdrawalView,
        inputChanges: Observable<ViewEvent.InputChanges>,
        availableAmount: Flowable<String>,
        details: WithdrawalDetails
    ) {
        // Each input change is checked against limits built from the minimum amount and latest
        // funds; the button is activated only when validation returns exactly
        // `ModelValidationStatus.Ok`.
        inputChanges.withLatestAvailableAmount(availableAmount, details.minimumAmount)
            .map {
                val (inputText, limits) = it
                withdrawalInteractor.validateWithdrawal(
                    details.withdrawalType,
                    inputText,
                    limits
                ) == ModelValidationStatus.Ok
            }
            .subscribe(ValidAmountConsumer(view))
            .addTo(disposables)
    }

    private fun showConnectionError() {
        view?.showErrorMessage(messagesFormatter.connectionErrorMessage())
    }

    private fun bindNetAmountDisplay(
        view: UsBankWithdrawalView,
        inputChanges: Observable<ViewEvent.InputChanges>,
        details: WithdrawalDetails
    ) {
        // For each input, gross minus surcharge is formatted: gross 100 with surcharge 25 shows
        // 75, while gross 20 shows 0 because the result is floored.
        inputChanges.map { inputText ->
            val grossAmount = inputText.text.toBigDecimalOrZero()
            val surcharge = details.surcharge!!
            grossAmount.calculateNetAmount(surcharge)
        }.map { netAmount ->
            formatAmount(netAmount)
        }.subscribe(NetAmountConsumer(view))
            .addTo(disposables)
    }

    private fun WithdrawalDetails.isWireTransfer(): Boolean {
        return withdrawalType == UsBankAccountWithdrawalType.WIRE_TRANSFER
    }

    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        view?.showErrorContainer(true)
    }

    private fun WithdrawalMode.toDefaultMethodType(): DefaultMethodType {
        return when (this) {
            is WithdrawalMode.AchWithdrawalMode -> DefaultMethodType.DefaultAch
            is WithdrawalMode.WireTransferWithdrawalMode -> DefaultMethodType.DefaultWire
        }
    }

    private fun BigDecimal.calculateNetAmount(subtractAmount: BigDecimal): BigDecimal {
        var netAmount = subtract(subtractAmount)
        // Negative results and zero are replaced by `BigDecimal.ZERO`, so 20 − 25 = −5 becomes 0
        // and the net amount is never shown below zero.
        if (netAmount <= BigDecimal.ZERO) {
            netAmount = BigDecimal.ZERO
        }

        return netAmount
    }

    private fun formatAmount(amount: BigDecimal): String {
        return currencyFormatter.formatCurrency(CURRENCY, amount)
    }

    // Pairs each input text with limits built from the minimum amount and the latest available funds.
    private fun Observable<out ViewEvent>.withLatestAvailableAmount(
        availableAmountFlowable: Flowable<String>,
        minimumAmount: BigDecimal
    ): Flowable<Pair<String, UsBankAccountWithdrawalLimits>> {
        // `LATEST` keeps only the newest event if downstream falls behind, and the funds string is
        // parsed again for every event paired.
        return toFlowable(BackpressureStrategy.LATEST)
            .withLatestFrom(
                availableAmountFlowable,
                BiFunction { inputChange: ViewEvent, availableAmount: String ->
                    val amount = availableAmount.toBigDecimalOrZero()
                    inputChange.text to UsBankAccountWithdrawalLimits(minimumAmount, amount)
                }
            )
    }

    private class NetAmountConsumer(private val view: UsBankWithdrawalView) :
            Consumer<String> {
        override fun accept(netAmount: String) {
            view.setNetAmount(netAmount)
        }
    }

    private object InputTextMapper : Function<ViewEvent.InputChanges, String> {
        override fun apply(inputText: ViewEvent.InputChanges): String {
            return inputText.text
        }
    }

    private class ViewLoadingConsumer(private val view: UsBankWithdrawalView) :
            Consumer<Boolean> {
        override fun accept(isLoading: Boolean) {
            // The error container is hidden only when loading starts, so a new request clears a
            // previous error while a finished load leaves it as set.
            if (isLoading) {
                view.showErrorContainer(false)
            }
            view.showProgressBar(isLoading)
        }
    }

    private class ValidAmountConsumer(private val view: UsBankWithdrawalView) :
            Consumer<Boolean> {
        override fun accept(setValidAmount: Boolean) {
            // Mirrors the latest validation outcome directly onto the submit button's activated
            // state.
            view.setButtonActivated(setValidAmount)
        }
    }
}
