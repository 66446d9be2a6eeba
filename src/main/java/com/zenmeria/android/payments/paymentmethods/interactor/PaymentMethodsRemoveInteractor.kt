/*
 * Deletes a saved card, US bank account or bank account through its matching controller. It
 * reports each outcome on one shared request stream whose events carry the removed item. Callers
 * subscribe with observeResults and start work with removePaymentItem. Only card deletions get
 * their failures converted into PaymentMethodRemovalException.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.bankaccount.BankAccountController
import com.ig.android.core.payments.card.details.PaymentCardsController
import com.ig.android.core.payments.card.details.model.PaymentCardDeleteStatus
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.usbankaccount.UsBankAccountController
import com.zenmeria.android.payments.PaymentMethodRemovalException
import com.zenmeria.android.payments.RemovablePaymentItem
import com.zenmeria.android.payments.di.PaymentMethodScope
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@PaymentMethodScope
class PaymentMethodsRemoveInteractor @Inject constructor(
    private val cardController: PaymentCardsController,
    private val usBankController: UsBankAccountController,
    private val bankController: BankAccountController
) {

    /**
     * Shared by every removal, so results for all item types arrive on the single stream returned
     * by observeResults.
     */
    private val removeRequest = SingleRequest<RemovablePaymentItem>()

    fun observeResults(): Observable<Event<RemovablePaymentItem>> {
        return removeRequest.observe()
    }

    fun removePaymentItem(paymentItem: RemovablePaymentItem) {
        // The branches yield different result types, so the common type is widened to Single<out
        // Any?>.
        val single: Single<out Any?> = when (paymentItem) {
            is RemovablePaymentItem.Card -> cardController.deleteCard(paymentItem.id)
                .doOnSuccess {
                    // A card delete can succeed at the transport level yet report a non-SUCCESS
                    // status; throwing here turns that into an error signal.
                    if (it.status != PaymentCardDeleteStatus.SUCCESS) {
                        throw PaymentMethodRemovalException(
                            "Failed to remove card: ${it.status}",
                            it.message.orEmpty()
                        )
                    }
                }
                // Server errors are reported as removal failures carrying the server's message
                .onErrorResumeNext {
                    if (it is ServerResponseException) {
                        Single.error(
                            PaymentMethodRemovalException(
                                "",
                                it.message.orEmpty()
                            )
                        )
                    } else {
                        // Errors of any other type propagate unchanged.
                        Single.error(it)
                    }
                }
            is RemovablePaymentItem.UsBank -> usBankController.deleteBankAccount()
            is RemovablePaymentItem.Bank -> bankController.delete()
        }

        // Mapping discards the controller's result and emits the requested item, so observers
        // learn which item was removed whatever controller handled it.
        removeRequest.request(
            single.map { paymentItem }
        )
    }

}
