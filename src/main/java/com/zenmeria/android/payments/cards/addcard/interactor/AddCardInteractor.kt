package com.zenmeria.android.payments.cards.addcard.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.details.PaymentCardsController
import com.ig.android.core.payments.card.details.model.AddCardModel
import com.ig.android.core.payments.card.details.model.CardType
import com.ig.android.core.payments.card.details.model.PaymentCardAddResponse
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.di.PaymentsScope
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Payment card add interactor. Reacts and requests add card action to controller.
 */
@PaymentsScope
internal class AddCardInteractor @Inject constructor(
    private val paymentCardsController: PaymentCardsController) {

    /**
     * One shared request per interactor, so every observer of observeResults sees the events of
     * every addCard call.
     */
    private val addCardRequest =
        SingleRequest<PaymentResult<PaymentCardAddResponse, ValidationError.AddCard>>()

    /**
     * Detect card type for card number prefix.
     */
    fun detectCardType(cardNumber: String): CardType = paymentCardsController.recognizeCardType(cardNumber)

    /**
     * Observe add card results: loading, error or success.
     */
    fun observeResults(): Observable<Event<PaymentResult<PaymentCardAddResponse, ValidationError.AddCard>>> =
        addCardRequest.observe()

    /**
     * Performs add card operation.
     */
    fun addCard(model: AddCardModel) {
        // The controller call result is handed to addCardRequest, which publishes its events
        // through observeResults rather than returning them.
        addCardRequest.request(paymentCardsController.addCard(model))
    }

    /**
     * Validates add card model and returns validation errors.
     */
    fun validate(model: AddCardModel): ModelValidationStatus<ValidationError.AddCard> =
        paymentCardsController.validateAddCard(model)
}
