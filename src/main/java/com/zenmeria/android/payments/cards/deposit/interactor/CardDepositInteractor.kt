/*
 * Wraps the card deposit controller so a screen can run two asynchronous flows, submitting a
 * deposit and fetching a surcharge-based confirmation, and can also validate input directly. Each
 * flow pairs a method that hands a Single to its own SingleRequest with an observe method that
 * streams Event-wrapped results from that same request. Results come back through the observe
 * methods, not as return values. Every public method first converts the DepositModel into the
 * controller's card deposit model.
 */
package com.zenmeria.android.payments.cards.deposit.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.deposit.CardDepositController
import com.ig.android.core.payments.card.deposit.model.DepositResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.cards.deposit.data.model.DepositConfirmationModel
import com.zenmeria.android.payments.cards.deposit.data.model.DepositModel
import com.zenmeria.android.payments.cards.deposit.data.model.toCardDepositModel
import com.zenmeria.android.payments.di.PaymentsScope
import io.reactivex.Observable
import javax.inject.Inject

@PaymentsScope
class CardDepositInteractor @Inject constructor(private val cardDepositController: CardDepositController) {

    /**
     * Backs both submitDeposit and observeDepositResults.
     */
    private val depositRequest =
        SingleRequest<PaymentResult<DepositResult, ValidationError.CardDeposit>>()

    /**
     * Kept apart from depositRequest so confirmation results and submission results never share
     * one stream.
     */
    private val confirmationRequest =
        SingleRequest<PaymentResult<DepositConfirmationModel, ValidationError.CardDeposit>>()

    fun observeDepositResults(): Observable<Event<PaymentResult<DepositResult, ValidationError.CardDeposit>>> =
        depositRequest.observe()

    fun submitDeposit(model: DepositModel) {
        // The controller's Single is not returned here; its outcome reaches subscribers of
        // observeDepositResults.
        depositRequest.request(cardDepositController.submitDeposit(model.toCardDepositModel()))
    }

    fun observeConfirmations(): Observable<Event<PaymentResult<DepositConfirmationModel, ValidationError.CardDeposit>>> =
        confirmationRequest.observe()

    fun requestConfirmation(model: DepositModel) {
        val cardDepositModel = model.toCardDepositModel()
        val confirmationSingle =
            cardDepositController.calculateSurcharge(cardDepositModel).map(DepositConfirmationMapper(model))
        confirmationRequest.request(confirmationSingle)
    }

    /**
     * Runs without either request and returns its status directly.
     */
    fun validateDeposit(model: DepositModel): ModelValidationStatus<ValidationError.CardDeposit> =
        cardDepositController.validateDeposit(model.toCardDepositModel())

}
