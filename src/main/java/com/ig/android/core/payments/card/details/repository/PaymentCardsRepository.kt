/*
 * Runs card edit, delete and add against `PaymentCardsApi` and returns domain responses. Each
 * public call first builds the request body from its model, then makes the HTTP call. Next it
 * `flatMap`s the raw Retrofit `Response` through `GlobalErrorsHandler.handle`, whose lambda calls
 * the matching `PaymentCardsMapper` method on the body. Transport failures from the API `Single`
 * skip the handler and reach the subscriber as errors. Nothing is sent until the returned `Single`
 * is subscribed.
 */
package com.ig.android.core.payments.card.details.repository

import com.ig.android.core.payments.card.details.model.AddCardModel
import com.ig.android.core.payments.card.details.model.EditCardModel
import com.ig.android.core.payments.card.details.model.PaymentCardAddResponse
import com.ig.android.core.payments.card.details.model.PaymentCardDeleteResponse
import com.ig.android.core.payments.card.details.model.PaymentCardEditResponse
import com.ig.android.core.payments.card.details.model.api.ApiAddCardRequest
import com.ig.android.core.payments.card.details.model.api.ApiEditCardRequest
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardAddEditResponse
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardDeleteResponse
import com.ig.android.core.payments.exception.GlobalErrorsHandler

import io.reactivex.Single

import retrofit2.Response

class PaymentCardsRepository constructor(
    private val paymentCardsApi: PaymentCardsApi,
    private val mapper: PaymentCardsMapper,
    private val globalErrorsHandler: GlobalErrorsHandler
) {

    /**
     * `handle` receives the whole `Response`, and the mapper lambda is given only the parsed body.
     * Whatever `handle` emits becomes this call's result.
     */
    private fun parseDeleteResponse(response: Response<ApiPaymentCardDeleteResponse>): Single<PaymentCardDeleteResponse> {

        return globalErrorsHandler.handle(response) { mapper.mapDeleteResponse(it) }
    }

    private fun parseAddResponse(response: Response<ApiPaymentCardAddEditResponse>): Single<PaymentCardAddResponse> {
        return globalErrorsHandler.handle(response) { mapper.mapAddResponse(it) }
    }

    private fun parseEditResponse(response: Response<ApiPaymentCardAddEditResponse>): Single<PaymentCardEditResponse> {
        return globalErrorsHandler.handle(response) { mapper.mapEditResponse(it) }
    }

    /**
     * `cardId` goes into the URL path, while the converted model supplies only the body.
     */
    fun editCard(editCardModel: EditCardModel): Single<PaymentCardEditResponse> = paymentCardsApi
        .editCard(editCardModel.cardId, editCardModel.toApiEditCardRequest())
        .flatMap(::parseEditResponse)

    /**
     * The id is forwarded untouched, so an empty or malformed string is sent to the server as-is.
     */
    fun deleteCard(cardId: String): Single<PaymentCardDeleteResponse> = paymentCardsApi
        .deleteCard(cardId)
        .flatMap(::parseDeleteResponse)

    fun addCard(addCard: AddCardModel): Single<PaymentCardAddResponse> = paymentCardsApi
        .addCard(addCard.toApiAddCardRequest())
        .flatMap(::parseAddResponse)

    /**
     * Only the card number, expiry date and currency code are copied into the request.
     */
    private fun AddCardModel.toApiAddCardRequest(): ApiAddCardRequest =
        ApiAddCardRequest(
            cardNumber = cardNumber,
            expiryDate = expiryDate,
            currencyCode = currencyCode,
        )

    /**
     * Only the expiry date is sent in the edit body; `editCard` passes the card id separately in
     * the path.
     */
    private fun EditCardModel.toApiEditCardRequest(): ApiEditCardRequest =
        ApiEditCardRequest(expiryDate)

}
