/*
 * Wraps an edit-card request as a zero-argument function. When invoked, it hands editCardModel to
 * the controller's paymentCardsRepository and returns the resulting Single unchanged.
 */
package com.ig.android.core.payments.card.details

import com.ig.android.core.payments.card.details.model.EditCardModel
import com.ig.android.core.payments.card.details.model.PaymentCardEditResponse

import io.reactivex.Single

private class EditCardSubmitCall(private val controller: PaymentCardsControllerImpl,
                                private val editCardModel: EditCardModel) : () -> Single<PaymentCardEditResponse> {
    override fun invoke(): Single<PaymentCardEditResponse> {
        return controller.paymentCardsRepository.editCard(editCardModel)
    }
}
