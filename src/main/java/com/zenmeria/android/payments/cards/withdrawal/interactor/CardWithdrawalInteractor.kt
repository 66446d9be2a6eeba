/*
 * Validates card withdrawal models and submits withdrawals, delegating both to the injected
 * controller. A submit hands the controller's withdraw result to a single shared request object,
 * and that object's observable is what observeResults returns. Callers subscribe through
 * observeResults to receive each submitted withdrawal's outcome wrapped in an Event.
 */
package com.zenmeria.android.payments.cards.withdrawal.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.withdrawal.CardWithdrawalController
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalModel
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.di.PaymentsScope
import io.reactivex.Observable
import javax.inject.Inject

@PaymentsScope
class CardWithdrawalInteractor @Inject constructor(private val cardWithdrawalController: CardWithdrawalController) {

    /**
     * Holds the single result channel shared by submit and observeResults, so every submission
     * reports through the same stream.
     */
    private val resultRequest = SingleRequest<PaymentResult<CardWithdrawalResult, ValidationError.CardWithdrawal>>()

    fun validate(withdrawalModel: CardWithdrawalModel): ModelValidationStatus<ValidationError.CardWithdrawal> {
        return cardWithdrawalController.validate(withdrawalModel)
    }

    fun observeResults(): Observable<Event<PaymentResult<CardWithdrawalResult, ValidationError.CardWithdrawal>>> {
        return resultRequest.observe()
    }

    fun submit(withdrawalModel: CardWithdrawalModel) {
        // The controller's withdraw output is handed straight to the request; this class does not
        // validate it first.
        resultRequest.request(cardWithdrawalController.withdraw(withdrawalModel))
    }

}
