/*
 * Declares the card operations offered to callers. Validation and card-type recognition return
 * their results synchronously, while loading card details, deleting a card and adding a card are
 * asynchronous and return RxJava Singles.
 */
package com.ig.android.core.payments.card.details

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.details.model.AddCardModel
import com.ig.android.core.payments.card.details.model.CardType
import com.ig.android.core.payments.card.details.model.PaymentCardAddResponse
import com.ig.android.core.payments.card.details.model.PaymentCardDeleteResponse
import com.ig.android.core.payments.card.details.model.PaymentCardsDetailsResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

import io.reactivex.Single

interface PaymentCardsController {

    fun validateAddCard(model: AddCardModel): ModelValidationStatus<ValidationError.AddCard>

    fun getCardsDetails(): Single<PaymentCardsDetailsResult>

    fun deleteCard(cardId: String): Single<PaymentCardDeleteResponse>

    fun recognizeCardType(cardNumber: String): CardType

    /**
     * The result carries either the add response or AddCard validation errors, so callers learn of
     * invalid input through the same Single as the server reply.
     */
    fun addCard(addCardModel: AddCardModel): Single<PaymentResult<PaymentCardAddResponse, ValidationError.AddCard>>
}
