/*
 * Runs the add-card form. On attach it shows the configured currencies, splits the view's single
 * event stream by event type, and subscribes to the interactor's request results. Card-number
 * changes update the detected card type, input changes re-validate the whole form to enable or
 * disable submit, and a submit maps the form to a model, shows progress and starts the request.
 * The outcome of that request arrives separately through observeRequests and becomes a success, an
 * error or per-field messages. All subscriptions share one CompositeDisposable that detach clears,
 * and callbacks reach the view through a nullable field.
 */
package com.zenmeria.android.payments.cards.addcard.presentation

import com.ig.android.core.base.trimSpaces
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.details.model.AddCardModel
import com.ig.android.core.payments.card.details.model.PaymentCardAddResponse
import com.ig.android.core.payments.card.details.model.PaymentCardAddStatus
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ModelValidationStatus.Errors
import com.ig.android.core.payments.validation.ValidationError.AddCard
import com.ig.android.core.payments.validation.whenErrors
import com.zenmeria.android.payments.PaymentsMessagesFormatter
import com.zenmeria.android.payments.cards.addcard.AddCardViewEventMapper
import com.zenmeria.android.payments.cards.addcard.interactor.AddCardInteractor
import com.zenmeria.android.payments.cards.addcard.presentation.ViewEvent.AddCardAcknowledgment
import com.zenmeria.android.payments.cards.addcard.presentation.ViewEvent.CardNumberChanges
import com.zenmeria.android.payments.cards.addcard.presentation.ViewEvent.InputChanges
import com.zenmeria.android.payments.cards.addcard.presentation.ViewEvent.Submit
import com.zenmeria.android.payments.cards.model.AvailableCurrencyModel
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.tracking.PaymentsTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

internal class AddCardPresenter @Inject constructor(
    private val messagesFormatter: PaymentsMessagesFormatter,
    private val addCardInteractor: AddCardInteractor,
    private val paymentsTracker: PaymentsTracker
) {

    /**
     * Set by attach and nulled by detach. Callbacks read it with ?. so they do nothing while no
     * view is attached.
     */
    private var view: AddCardView? = null
    /**
     * Holds every subscription made in attach. clear disposes them but leaves the container usable
     * for a later attach.
     */
    private val disposables = CompositeDisposable()

    /**
     * The field is assigned before subscribing so that events emitted during subscription already
     * find the view.
     */
    fun attach(view: AddCardView, cardsConfiguration: CardsConfigurationModel) {
        this.view = view
        showCurrencies(view, cardsConfiguration.availableCurrencies)
        bindViewEvents(view)
        observeRequests()
    }

    fun detach() {
        this.view = null
        disposables.clear()
    }

    private fun showCurrencies(view: AddCardView, availableCurrencies: List<AvailableCurrencyModel>) {
        val isoCodes = availableCurrencies.map { it.isoCode }
        // For example, ["EUR"] shows a single currency, while an empty list or one with two or
        // more codes goes to showCurrencyList.
        if (isoCodes.size == 1) view.showSingleCurrency(isoCodes[0])
        else view.showCurrencyList(isoCodes)
    }

    private fun bindViewEvents(view: AddCardView) {
        // share lets the four ofType filters below use one upstream subscription to viewEvents
        // instead of four.
        val viewEvents = view.viewEvents().share()
        val cardNumberChanges = viewEvents.ofType(CardNumberChanges::class.java)
        val inputChanges = viewEvents.ofType(InputChanges::class.java)
        val submitClicks = viewEvents.ofType(Submit::class.java)
        val addCardAcknowledgments = viewEvents.ofType(AddCardAcknowledgment::class.java)

        bindCardNumberChanges(cardNumberChanges)
        addCardAcknowledgments
                .subscribe { this.view?.close() }
                .addTo(disposables)

        bindSubmitClicks(submitClicks)
        bindInputChanges(inputChanges)
    }

    private fun bindSubmitClicks(submitClicks: Observable<Submit>) {
        // Progress is shown before the request starts. The result is not handled here but comes
        // back through observeRequests.
        submitClicks.map(SubmitModelMapper)
                .subscribe { model ->
                    view?.showSubmitProgress()
                    addCardInteractor.addCard(model)
                    paymentsTracker.addNewCardSubmitted(model.currencyCode)
                }
                .addTo(disposables)
    }

    /**
     * Validation runs only once the field loses focus while holding text. While focused or empty,
     * the error is cleared instead. The number is passed through trimSpaces before validating.
     */
    fun onCardNumberChanged(hasFocus: Boolean, cardNumber: String) {
        if (!hasFocus && cardNumber.isNotEmpty()) validateCardNumber(cardNumber.trimSpaces())
        else view?.clearCardNumberError()
    }

    fun onExpiryDateChanged(hasFocus: Boolean, expiryDate: String) {
        if (!hasFocus && expiryDate.isNotEmpty()) validateExpiryDate(expiryDate)
        else view?.clearExpiryDateError()
    }

    private fun validateExpiryDate(expiryDate: String) {
        // Validates a model with only the expiry date filled and the other fields at their
        // defaults. Only the expiry error is shown, so errors caused by the blank fields are
        // ignored.
        addCardInteractor.validate(createAddCardModel(expiryDate = expiryDate)).whenErrors {
            showExpiryDateInvalid(it)
        }
    }

    private fun validateCardNumber(cardNumber: String) {
        // Both card-number checks report into the same view error, and the length check runs
        // second.
        addCardInteractor.validate(createAddCardModel(cardNumber = cardNumber)).whenErrors {
            showCardNumberInvalid(it)
            showCardNumberLengthInvalid(it)
        }
    }

    private fun bindCardNumberChanges(cardNumberChanges: Observable<CardNumberChanges>) {
        // distinctUntilChanged calls setCardType only when the detected type differs from the
        // previous one, so further digits of the same card type cause no update.
        cardNumberChanges.map { addCardInteractor.detectCardType(it.cardNumber) }
                .distinctUntilChanged()
                .subscribe { cardType -> view?.setCardType(cardType) }
                .addTo(disposables)
    }

    private fun bindInputChanges(inputChanges: Observable<InputChanges>) {
        // Every input change validates the full form. Submit is enabled only when the status
        // equals Ok, and any Errors status disables it.
        inputChanges.map(InputChangesModelMapper)
                .map { addCardInteractor.validate(it) }
                .subscribe { addCardValidationStatus ->
                    view?.setSubmitEnabled(addCardValidationStatus == ModelValidationStatus.Ok)
                }
                .addTo(disposables)
    }

    /**
     * Loading, data and error callbacks here apply to whatever requests the interactor reports,
     * not only to one submit.
     */
    private fun observeRequests() {
        addCardInteractor.observeResults()
                .subscribeWith(
                        RequestObserver.builder<PaymentResult<PaymentCardAddResponse, AddCard>>()
                                .onLoading { isLoading ->
                                    view?.showLoading(isLoading)
                                }
                                .onData { handleAddCardResponse(it) }
                                .onError { e ->
                                    handleAddCardError(e)
                                }
                                .build()
                )
                .addTo(disposables)
    }

    /**
     * A ServerResponseException gets a card-specific message. Any other throwable gets the
     * connection message and is logged. Tracking runs even with no view attached, and a null
     * message is tracked as an empty string.
     */
    private fun handleAddCardError(e: Throwable) {
        view?.let { view ->
            val errorMessage = if (e is ServerResponseException) {
                messagesFormatter.cardServerErrorMessage(e)
            } else {
                messagesFormatter.connectionErrorMessage().apply { Timber.e(e) }
            }
            view.showError(errorMessage)
        }

        paymentsTracker.addNewCardError(e.message ?: "")
    }

    /**
     * A Success whose status is not SUCCESS is still shown as an error, using the response's
     * message. ValidationFailure passes the errors to each field helper, and each helper acts only
     * on its own error type.
     */
    private fun handleAddCardResponse(result: PaymentResult<PaymentCardAddResponse, AddCard>) {
        when (result) {
            is PaymentResult.Success -> {
                when (result.result.status) {
                    PaymentCardAddStatus.SUCCESS -> {
                        view?.showSuccess()
                        paymentsTracker.addNewCardSuccess()
                    }
                    else -> {
                        view?.showError(messagesFormatter.cardAddResponseMessage(result.result))
                        paymentsTracker.addNewCardError(result.result.message ?: "")
                    }
                }
            }
            is PaymentResult.ValidationFailure -> {
                result.errors.run {
                    showCardNumberInvalid(this)
                    showCardNumberLengthInvalid(this)
                    showCardHolderNameError(this)
                    showExpiryDateInvalid(this)
                }
            }
        }
    }

    private fun showCardHolderNameError(errors: Errors<AddCard>) {
        errors.ifErrorPresent(AddCard.CardHolderNameMatchesMustBeTrue::class) {
            view?.showCardHolderNameError()
        }
    }

    /**
     * ifErrorPresent runs the block only when an error of the given class is among the errors.
     */
    private fun showCardNumberInvalid(errors: Errors<AddCard>) {
        errors.ifErrorPresent(AddCard.CardNumberInvalid::class) {
            view?.showCardNumberError(messagesFormatter.addCardValidationMessage(it).message)
        }
    }

    private fun showCardNumberLengthInvalid(errors: Errors<AddCard>) {
        errors.ifErrorPresent(AddCard.CardNumberLengthInvalid::class) {
            view?.showCardNumberError(messagesFormatter.addCardValidationMessage(it).message)
        }
    }

    private fun showExpiryDateInvalid(errors: Errors<AddCard>) {
        errors.ifErrorPresent(AddCard.ExpiryDateInvalid::class) {
            view?.showExpiryDateError(messagesFormatter.addCardValidationMessage(it).message)
        }
    }

    /**
     * The parameters run cardNumber, currencyCode, expiryDate, while the constructor takes
     * expiryDate before currencyCode. Callers therefore pass named arguments. Unset fields default
     * to blank or false.
     */
    private fun createAddCardModel(
        cardNumber: String = "",
        currencyCode: String = "",
        expiryDate: String = "",
        cardHolderNameMatchesAccountName: Boolean = false
    ) = AddCardModel(cardNumber, expiryDate, currencyCode, cardHolderNameMatchesAccountName)

    /**
     * Rx Function objects so they can be passed straight to map. Both delegate to
     * AddCardViewEventMapper on the event's data.
     */
    private object SubmitModelMapper : Function<Submit, AddCardModel> {
        override fun apply(submitEvent: Submit): AddCardModel {
            return AddCardViewEventMapper.map(submitEvent.data)
        }
    }

    private object InputChangesModelMapper : Function<InputChanges, AddCardModel> {
        override fun apply(submitEvent: InputChanges): AddCardModel {
            return AddCardViewEventMapper.map(submitEvent.data)
        }
    }
}
