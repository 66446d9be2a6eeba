/*
 * Drives a card withdrawal screen. Attach reads the account currency once, then fills the view and
 * wires its event stream. Typed amounts go to the balance updates as negatives, and, combined with
 * available funds, they are validated to enable or disable submit. A click builds the same kind of
 * model from the latest available funds and submits it through the interactor, whose separate
 * result stream becomes success, failure or validation messages. Every subscription sits in one
 * CompositeDisposable, and detach drops the view and clears them all.
 */
package com.zenmeria.android.payments.cards.withdrawal.presentation

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.PaymentResult.Success
import com.ig.android.core.payments.PaymentResult.ValidationFailure
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalModel
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalLimits
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.validation.ModelValidationStatus.Errors
import com.ig.android.core.payments.validation.ModelValidationStatus.Ok
import com.ig.android.core.payments.validation.ValidationError.CardWithdrawal
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentActionCompletedEvents
import com.zenmeria.android.payments.PaymentMethodsNavigator
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.cards.model.CardInfo.Withdrawal
import com.zenmeria.android.payments.cards.withdrawal.interactor.CardWithdrawalInteractor
import com.zenmeria.android.payments.cards.withdrawal.presentation.ViewEvent.InputChanges
import com.zenmeria.android.payments.cards.withdrawal.presentation.ViewEvent.WithdrawalClicks
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor

import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal
import java.text.DecimalFormat

import javax.inject.Inject

import timber.log.Timber

class CardWithdrawalPresenter @Inject constructor(
    private val interactor: CardWithdrawalInteractor,
    private val stringResolver: StringResolver,
    private val currencyFormat: DecimalFormat,
    private val messagesFormatter: PaymentsMessagesFormatter,
    private val paymentsNavigator: PaymentMethodsNavigator,
    private val paymentActionCompletedEvents: PaymentActionCompletedEvents,
    private val amountUpdates: PaymentAmountUpdates,
    private val availableFundsInteractor: AvailableFundsInteractor,
    private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage,
    private val accountInfoProvider: PaymentsAccountInfoProvider
) {
    /**
     * Nullable so that callbacks arriving after detach reach no view and do nothing.
     */
    private var view: CardWithdrawalView? = null
    /**
     * Set in attach and read in handleSuccess to record this card as the default withdrawal
     * method.
     */
    private lateinit var cardId: String
    /**
     * Holds every subscription made from attach, including the connection of the published view
     * events, so one clear stops them all.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest flag from resume and pause so switchOnLifecycle can pause the available
     * funds stream while the page is hidden.
     */
    private val loadingSubject = BehaviorSubject.create<Boolean>()

    fun attach(view: CardWithdrawalView, cardInfo: Withdrawal) {
        this.view = view

        cardId = cardInfo.card.cardId

        // Only the first account info emission is used. All view setup and event binding waits for
        // its currency, so on error the screen gets an error message but no withdrawal bindings.
        disposables += accountInfoProvider.observeAccountInfo()
            .firstOrError()
            .doOnSubscribe {
                view.showAccountLoading()
                view.hideAccountDetails()
            }
            .subscribe({ accountInfo ->
                view.hideAccountLoading()
                view.showAccountDetails()
                showWithdrawal(cardInfo, accountInfo.currencyIsoCode)
            }, {
                view.hideAccountLoading()
                handleWithdrawalError(it)
            })
    }

    /**
     * Uses clear rather than dispose, so the same presenter can be attached again later.
     */
    fun detach() {
        view = null
        disposables.clear()
    }

    fun navigateBack() {
        paymentsNavigator.navigateToPaymentMethods()
    }

    fun notifyActionCompleted() {
        paymentActionCompletedEvents.onActionCompleted()
    }

    fun resume() {
        loadingSubject.onNext(true)
    }

    /**
     * The keyboard is hidden before the flag goes false.
     */
    fun pause() {
        view?.hideKeyboard()
        loadingSubject.onNext(false)
    }

    /**
     * The hint shows the minimum withdrawal amount formatted in the account currency.
     */
    private fun showWithdrawal(withdrawal: Withdrawal, currencyCode: String) {
        view?.run {
            showTitle(stringResolver.getString(R.string.payments_withdraw))
            showDefaultMethod(withdrawal.card.methodViewModel)
            setCurrency(currencyCode)
            showAmountHint(
                stringResolver.getFormattedString(
                    R.string.payments_amount_hint,
                    formatAmount(currencyCode, withdrawal.minimumWithdrawalAmount)
                )
            )
        }

        // View events are bound before results are observed. Both happen only once the account
        // currency is known.
        bindViewEvents(withdrawal, currencyCode)
        subscribeWithdrawalEvents(currencyCode)
    }

    private fun bindViewEvents(withdrawal: Withdrawal, currencyCode: String) {
        view?.run {
            // Publishing shares one subscription to viewEvents between input changes and clicks.
            // Nothing flows until connect at the end, after every downstream subscriber is in
            // place, so early events are not lost.
            val events = viewEvents().publish()

            val inputChanges = events.ofType(InputChanges::class.java)
            // With LATEST, a burst of clicks that outpaces the subscriber keeps only the most
            // recent one.
            val submitClicks = events.ofType(WithdrawalClicks::class.java).toFlowable(LATEST)

            // A click produces a model only after available funds have emitted at least once;
            // earlier clicks are dropped. The amount comes from the click's own text, not from the
            // last input change.
            val submittedWithdrawalModels = submitClicks
                .withLatestFrom(
                    availableFundsInteractor.observeAvailableFunds(),
                    createModelCombiner(
                        withdrawal,
                        currencyCode
                    )
                )

            disposables += submittedWithdrawalModels.subscribe { withdraw(it) }

            // Repeated identical text is skipped. The amount is negated because a withdrawal
            // lowers the balance: "50" becomes -50, and unparseable text becomes zero.
            disposables += inputChanges.map { it.amount }
                .distinctUntilChanged()
                .subscribe {
                    val amount = it.toBigDecimalOrZero().negate()
                    amountUpdates.updateAmount(amount)
                }

            // Emits only once both an input change and an available funds value exist. After that,
            // a change to either one re-emits, so validation follows both the typed amount and the
            // funds.
            val withdrawalModels = Flowables.combineLatest(
                inputChanges.toFlowable(LATEST),
                availableFundsInteractor.observeAvailableFunds().switchOnLifecycle(loadingSubject),
                createModelCombiner(withdrawal, currencyCode)
            )

            // Identical consecutive models are not revalidated. Only an Ok status enables submit;
            // any Errors status disables it.
            disposables += withdrawalModels
                .distinctUntilChanged()
                .map {
                    interactor.validate(it)
                }.subscribe {
                    val isValid = it == Ok
                    setSubmitEnabled(isValid)
                }

            disposables += events.connect()
        }
    }

    /**
     * The keyboard is hidden before submitting; the model was already built from the input.
     */
    private fun withdraw(withdrawalModel: CardWithdrawalModel) = view?.apply {
        hideKeyboard()
        interactor.submit(withdrawalModel)
    }

    private fun subscribeWithdrawalEvents(currencyCode: String) {
        // Loading state is forwarded to the view, data to handleResult, and stream errors to
        // handleWithdrawalError.
        disposables += interactor.observeResults()
            .subscribeWith(
                RequestObserver.builder<PaymentResult<CardWithdrawalResult, CardWithdrawal>>()
                    .onLoading { view?.setLoading(it) }
                    .onData { handleResult(it, currencyCode) }
                    .onError(::handleWithdrawalError)
                    .build()
            )
    }

    /**
     * There are two levels of outcome. A request-level Success can still carry a withdrawal
     * Failure, which is shown as an error message, while ValidationFailure reports the model
     * errors.
     */
    private fun handleResult(paymentResult: PaymentResult<CardWithdrawalResult, CardWithdrawal>, currencyCode: String) {
        when (paymentResult) {
            is Success -> when (val withdrawalResult = paymentResult.result) {
                is CardWithdrawalResult.Success -> handleSuccess(withdrawalResult)
                is CardWithdrawalResult.Failure -> {
                    view?.showErrorMessage(messagesFormatter.cardWithdrawalFailureMessage(withdrawalResult))
                }
            }
            is ValidationFailure -> handleValidationErrors(paymentResult.errors, currencyCode)
        }
    }

    private fun handleValidationErrors(
        errors: Errors<CardWithdrawal>,
        currencyCode: String
    ) {
        // Only the first validation error is shown, formatted with the account currency.
        val validationFailure = errors.errors.first()
        view?.showError(messagesFormatter.cardWithdrawalValidationMessage(validationFailure, currencyCode).message)
    }

    private fun handleSuccess(result: CardWithdrawalResult.Success) {
        view?.showSuccess(messagesFormatter.cardWithdrawalSuccessMessage(result))
        // After a successful withdrawal, the card used becomes the stored default withdrawal
        // method.
        defaultPaymentMethodStorage.setDefaultWithdrawal(DefaultMethodType.DefaultCard(cardId))
    }

    /**
     * Server responses get a server-specific message. Any other throwable is logged and shown as a
     * connection error.
     */
    private fun handleWithdrawalError(throwable: Throwable) {
        view?.showErrorMessage(
            when (throwable) {
                is ServerResponseException -> messagesFormatter.withdrawalCardErrorMessage(throwable)
                else -> messagesFormatter.connectionErrorMessage().also { Timber.e(throwable) }
            }
        )
    }

    private fun formatAmount(currencyCode: String, amount: BigDecimal) =
        currencyFormat.formatCurrency(currencyCode, amount)

    /**
     * The same combiner serves both the submit path and the validation path, so submitted and
     * validated models are built identically from either event type's amount text.
     */
    private fun createModelCombiner(withdrawal: Withdrawal, currencyCode: String) =
        { input: ViewEvent, availableAmount: String ->
            input.amount.createWithdrawalModel(
                withdrawal,
                availableAmount,
                currencyCode
            )
        }

    /**
     * Text that does not parse gives an amount of zero, as does unparseable available-funds text.
     * The limits carry only the minimum withdrawal amount.
     */
    private fun String.createWithdrawalModel(
        withdrawal: Withdrawal,
        availableAmount: String,
        currencyCode: String
    ) =
        CardWithdrawalModel(
            cardId = withdrawal.card.cardId,
            amount = toBigDecimalOrZero(),
            withdrawalLimits = WithdrawalLimits(withdrawal.minimumWithdrawalAmount),
            availableToWithdraw = availableAmount.toBigDecimalOrZero(),
            currencyCode = currencyCode
        )
}
