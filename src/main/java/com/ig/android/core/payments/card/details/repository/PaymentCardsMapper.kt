/*
 * Turns raw card delete, add and edit responses into domain responses. Each pairs a status enum
 * with the server message, which is passed through unchanged. The extension functions in
 * `PaymentCardsMapperKt` parse the status; the class holds no state.
 */
package com.ig.android.core.payments.card.details.repository

import com.ig.android.core.payments.card.details.model.PaymentCardAddResponse
import com.ig.android.core.payments.card.details.model.PaymentCardDeleteResponse
import com.ig.android.core.payments.card.details.model.PaymentCardEditResponse
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardAddEditResponse
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardDeleteResponse

class PaymentCardsMapper {

    fun mapDeleteResponse(cardDeleteResponse: ApiPaymentCardDeleteResponse) =
        PaymentCardDeleteResponse(
            cardDeleteResponse.toDeleteStatus(),
            cardDeleteResponse.message
        )

    /**
     * The add and edit responses share one API type. Which status enum results depends only on
     * whether this method or `mapEditResponse` is called.
     */
    fun mapAddResponse(cardAddEditResponse: ApiPaymentCardAddEditResponse) =
        PaymentCardAddResponse(
            cardAddEditResponse.toAddStatus(),
            cardAddEditResponse.message
        )

    fun mapEditResponse(cardAddEditResponse: ApiPaymentCardAddEditResponse) =
        PaymentCardEditResponse(
            cardAddEditResponse.toEditStatus(),
            cardAddEditResponse.message
        )

}
