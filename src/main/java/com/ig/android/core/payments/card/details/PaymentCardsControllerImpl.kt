/*
 * Implements the card controller by delegating to repositories, validators and the card
 * recognizer. Card details are read from the funds-sources data and mapped through
 * FundsSourcesMapper. Details loading and deletion both subscribe on
 * IgAndroidSchedulers.scheduler. Adding a card hands the add validator and the repository call to
 * validateAndRun. The repository and edit validator are internal so that EditCardSubmitCall and
 * EditCardValidationCall can reach them.
 */
package com.ig.android.core.payments.card.details

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.card.details.model.AddCardModel
import com.ig.android.core.payments.card.details.model.CardType
import com.ig.android.core.payments.card.details.model.PaymentCardAddResponse
import com.ig.android.core.payments.card.details.model.PaymentCardDeleteResponse
import com.ig.android.core.payments.card.details.model.PaymentCardsDetailsResult
import com.ig.android.core.payments.card.details.repository.PaymentCardsRepository
import com.ig.android.core.payments.card.details.validation.AddCardValidator
import com.ig.android.core.payments.card.details.validation.EditCardValidator
import com.ig.android.core.payments.fundssources.FundsSourcesRepository
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

import io.reactivex.Single

internal class PaymentCardsControllerImpl(internal val paymentCardsRepository: PaymentCardsRepository,
                                 private val fundsSourcesRepository: FundsSourcesRepository,
                                 private val addValidator: AddCardValidator,
                                 internal val editValidator: EditCardValidator,
                                 private val cardTypeRecognizer: CardRecognizer) : PaymentCardsController {

    override fun validateAddCard(model: AddCardModel): ModelValidationStatus<ValidationError.AddCard> = addValidator.validate(model)

    /**
     * The details come from fundsSourcesRepository rather than paymentCardsRepository, so their
     * content depends on what the funds-sources data holds.
     */
    override fun getCardsDetails(): Single<PaymentCardsDetailsResult> =
        fundsSourcesRepository.fundsSources.map(FundsSourcesMapper)
            .subscribeOn(IgAndroidSchedulers.scheduler)

    override fun deleteCard(cardId: String): Single<PaymentCardDeleteResponse> =
        paymentCardsRepository.deleteCard(cardId)
            .subscribeOn(IgAndroidSchedulers.scheduler)


    override fun recognizeCardType(cardNumber: String): CardType = cardTypeRecognizer.recognize(cardNumber)

    /**
     * Validation and submission are passed as lambdas, so neither runs until validateAndRun
     * invokes it. Unlike getCardsDetails and deleteCard, no subscribeOn is applied here.
     */
    override fun addCard(addCardModel: AddCardModel): Single<PaymentResult<PaymentCardAddResponse, ValidationError.AddCard>> {
        return validateAndRun(
            { addValidator.validate(addCardModel) },
            { paymentCardsRepository.addCard(addCardModel) }
        )
    }
}
