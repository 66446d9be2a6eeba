/*
 * Drives the card deposit screen: bind reads the account info once, then fills the view and wires
 * its events to the interactor and to the results the interactor emits. A deposit click requests a
 * surcharge confirmation, which the view is asked to show. submitDeposit sends a model to the
 * interactor, and its result either completes the deposit or opens 3-D Secure. All subscriptions
 * share one CompositeDisposable that detach clears, and the view reference is then nulled so late
 * callbacks do nothing. bind has to run first, since it sets the card id and currency read later.
 */
package com.zenmeria.android.payments.cards.deposit.presentation

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.deposit.model.DepositResult
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentActionCompletedEvents
import com.zenmeria.android.payments.PaymentMethodsNavigator
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.cards.deposit.data.model.DepositConfirmationModel
import com.zenmeria.android.payments.cards.deposit.data.model.DepositModel
import com.zenmeria.android.payments.cards.deposit.data.model.toThreeDSecureModel
import com.zenmeria.android.payments.cards.deposit.interactor.CardDepositInteractor
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import com.zenmeria.android.payments.tracking.PaymentsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import java.text.DecimalFormat
import javax.inject.Inject
import timber.log.Timber

class CardDepositPresenter @Inject constructor(
    private val interactor: CardDepositInteractor,
    private val messagesFormatter: PaymentsMessagesFormatter,
    private val amountUpdates: PaymentAmountUpdates,
    private val currencyFormat: DecimalFormat,
    private val stringResolver: StringResolver,
    private val paymentNavigator: PaymentMethodsNavigator,
    private val paymentActionCompletedEvents: PaymentActionCompletedEvents,
    private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage,
    private val paymentsTracker: PaymentsTracker,
    private val accountInfoProvider: PaymentsAccountInfoProvider
) {
    /**
     * Holds every subscription made in bind, observeInputs and observeResults so detach can end
     * them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null before bind and after detach; every callback reaches the view through a safe call, so
     * results arriving then are dropped.
     */
    private var view: CardDepositView? = null
    /**
     * Set in bind and read by completeDeposit; reading it before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardId: String
    /**
     * The card's currency, passed to the formatter when building validation messages in
     * handleSurchargeResponse.
     */
    private lateinit var currencyCode: String

    /**
     * The view and card fields are stored before subscribing, because the callbacks that follow
     * read them.
     */
    fun bind(view: CardDepositView, cardInfo: CardInfo.Deposit) {
        this.view = view
        cardId = cardInfo.card.cardId
        currencyCode = cardInfo.card.currencyIsoCode

        // Only the first account-info value is used. The content stays hidden from subscription until
        // it arrives, so the form cannot be used before the currency comparison is known.
        accountInfoProvider.observeAccountInfo()
            .firstOrError()
            .doOnSubscribe { showProgress(view) }
            .subscribe({  accountInfo ->
            hideProgress(view)
            // The same-currency flag drives both showing the resulting balance and its updates
            bindView(view, cardInfo, accountInfo.currencyIsoCode == cardInfo.card.currencyIsoCode)
        }, {
            // On failure only the progress indicator is hidden; the content stays hidden and the
            // error is shown instead.
            view.setProgressVisible(false)
            handleDepositError(it)
        }).addTo(disposables)
    }

    /**
     * The message may be null; the formatter decides the deposit error text that is shown.
     */
    fun setMessage(message: String?) {
        view?.showError(messagesFormatter.depositOrDefaultMessage(message))
    }

    private fun showProgress(view: CardDepositView) {
        view.setContentVisible(false)
        view.setProgressVisible(true)
    }

    private fun hideProgress(view: CardDepositView) {
        view.setProgressVisible(false)
        view.setContentVisible(true)
    }

    /**
     * Shows the resulting balance only for same-currency accounts, fills the labels and an amount
     * hint built from the minimum deposit in the card's currency, then starts listening to input
     * and to results.
     */
    private fun bindView(
        view: CardDepositView,
        deposit: CardInfo.Deposit,
        sameCurrency: Boolean
    ) {
        if (sameCurrency) {
            view.showResultingBalance()
        }

        view.run {
            val card = deposit.card
            setCurrency(card.currencyIsoCode)
            setTitle(stringResolver.getString(R.string.deposit))
            setPaymentMethod(card.methodViewModel)
            setAmountHint(stringResolver.getFormattedString(R.string.payments_amount_hint, currencyFormat.formatCurrency(
                currencyIsoCode = card.currencyIsoCode,
                value = deposit.minimumAmountDeposit)))
        }

        observeInputs(deposit, sameCurrency)
        observeResults()
    }

    private fun observeInputs(deposit: CardInfo.Deposit, sameCurrency: Boolean) {
        view?.run {
            // publish shares one subscription to the view's events; the three subscribers below
            // attach first and connect at the end starts the flow, so none of them misses early
            // events.
            val viewEvents = this.viewEvents().publish()

            // Each deposit click becomes a model built from the entered text and the card limits.
            viewEvents
                .ofType<ViewEvent.DepositClicks>()
                .map { toDepositModel(it.data, deposit) }
                .subscribe { onDepositClicked(it) }
                .addTo(disposables)

            val inputChanges = viewEvents.ofType<ViewEvent.InputChanges>()

            // Amount updates feed the resulting-balance display, so they are sent only when that
            // display is shown. distinctUntilChanged compares the raw text: typing in the security
            // code field while the amount stays "50" sends no second update.
            if (sameCurrency) {
                inputChanges
                    .map { it.data.amount }
                    .distinctUntilChanged()
                    .subscribe { amountUpdates.updateAmount(it.toBigDecimalOrZero()) }
                    .addTo(disposables)
            }

            // Every input change revalidates the whole model; submit stays disabled for any status
            // other than Ok.
            inputChanges
                .map { toDepositModel(it.data, deposit) }
                .map(interactor::validateDeposit)
                .subscribe { setSubmitEnabled(it == ModelValidationStatus.Ok) }
                .addTo(disposables)

            // Adding the connection's disposable lets detach stop the shared upstream too.
            viewEvents.connect().addTo(disposables)
        }
    }

    /**
     * Combines the typed amount and security code with the card's id, currency, deposit limits and
     * trial trading allowances.
     */
    private fun toDepositModel(data: ViewEvent.Data, deposit: CardInfo.Deposit) =
        DepositModel(
            amount = data.amount.toBigDecimalOrZero(),
            securityCode = data.securityCode,
            cardId = deposit.card.cardId,
            currencyIsoCode = deposit.card.currencyIsoCode,
            minimumAmount = deposit.minimumAmountDeposit,
            maximumAmount = deposit.maximumAmountDeposit,
            trialTradingTotalAllowance = deposit.trialTradingTotalAllowance,
            trialTradingAvailableToDeposit = deposit.trialTradingAvailableToDeposit
        )

    /**
     * Two result streams: surcharge confirmations requested by a deposit click, and deposit
     * results requested by submitDeposit. Both drive the view's loading state and send errors to
     * handleDepositError.
     */
    private fun observeResults() {
        interactor.observeConfirmations()
            .subscribeWith(
                RequestObserver.builder<PaymentResult<DepositConfirmationModel, ValidationError.CardDeposit>>()
                    .onLoading { view?.showLoading(it) }
                    .onData(::handleSurchargeResponse)
                    .onError(::handleDepositError)
                    .build()
            )
            .addTo(disposables)

        interactor.observeDepositResults()
            .subscribeWith(
                RequestObserver.builder<PaymentResult<DepositResult, ValidationError.CardDeposit>>()
                    .onLoading { view?.showLoading(it) }
                    .onData(::handleDepositResponse)
                    .onError(::handleDepositError)
                    .build()
            )
            .addTo(disposables)
    }

    /**
     * A successful surcharge check opens the confirmation with its summary text and is tracked.
     * For a validation failure only the first error is shown, and the trial trading allowance
     * error goes to its own view method.
     */
    private fun handleSurchargeResponse(result: PaymentResult<DepositConfirmationModel, ValidationError.CardDeposit>) {
        when (result) {
            is PaymentResult.Success -> {
                view?.showConfirmation(
                    deposit = result.result.depositModel,
                    surchargeString = messagesFormatter.depositConfirmationSummary(result.result))
                paymentsTracker.depositConfirmationOpened()
            }
            is PaymentResult.ValidationFailure -> {
                val error = result.errors.first()
                val errorMessage = messagesFormatter.cardDepositValidationMessage(error, currencyCode).message
                if (error is ValidationError.CardDeposit.DepositAmountIsHigherThanAvailableToDepositForTrialTrading) {
                    view?.showTrialTradingError(errorMessage)
                } else {
                    view?.showValidationError(errorMessage)
                }
            }
        }
    }

    private fun onDepositClicked(model: DepositModel) {
        // The keyboard is hidden before a new surcharge confirmation is requested.
        view?.hideKeyboard()
        // The answer arrives later through observeConfirmations, not from this call.
        interactor.requestConfirmation(model)
        paymentsTracker.addFundsSubmitted(model.currencyIsoCode)
    }

    /**
     * Completed finishes the deposit here, while ThreeDSecure hands a converted model to the view.
     * Validation failures on this stream show nothing.
     */
    private fun handleDepositResponse(result: PaymentResult<DepositResult, ValidationError.CardDeposit>) {
        when (result) {
            is PaymentResult.Success -> {
                view?.run {
                    when (val depositResult = result.result) {
                        is DepositResult.Completed -> completeDeposit()
                        is DepositResult.ThreeDSecure -> showThreeDSecure(depositResult.toThreeDSecureModel())
                    }
                }
            }
            is PaymentResult.ValidationFailure -> Unit
        }
    }

    /**
     * Server errors get a message built from the exception; any other throwable is shown as a
     * connection error and logged.
     */
    private fun handleDepositError(e: Throwable) {
        view?.run {
            when (e) {
                is ServerResponseException -> {
                    showError(messagesFormatter.depositCardErrorMessage(e))
                }
                else -> {
                    showError(messagesFormatter.connectionErrorMessage())
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * clear, unlike dispose, leaves the container usable, so a later bind can add new
     * subscriptions.
     */
    fun detach() {
        disposables.clear()
        view = null
    }

    /**
     * Public route into the same completion as a Completed deposit result.
     */
    fun onCompleted() {
        completeDeposit()
    }

    /**
     * Besides showing success, stores this card as the default deposit method, using the id saved
     * in bind.
     */
    private fun completeDeposit() {
        view?.showDepositSuccess()
        defaultPaymentMethodStorage.setDefaultDeposit(DefaultMethodType.DefaultCard(cardId))
    }

    /**
     * Only signals that the payment action is done; nothing on the view changes here.
     */
    fun finishPaymentAction() {
        paymentActionCompletedEvents.run {
            onActionCompleted()
        }
    }

    fun submitDeposit(depositModel: DepositModel) {
        interactor.submitDeposit(depositModel)
    }

    /**
     * Tracks the card change and returns to the list of payment methods.
     */
    fun onCancel() {
        paymentsTracker.changeSelectedCard()
        paymentNavigator.navigateToPaymentMethods()
    }

    fun onDialogDismissed() {
        view?.hideKeyboard()
    }
}
