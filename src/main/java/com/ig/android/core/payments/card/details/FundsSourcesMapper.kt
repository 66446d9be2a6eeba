/*
 * Converts a FundsSourcesResult into a PaymentCardsDetailsResult for use as an RxJava map
 * function. It keeps the payment-card configuration and reduces each deposit card to its
 * paymentCard.
 */
package com.ig.android.core.payments.card.details

import com.ig.android.core.payments.card.details.model.PaymentCardsDetailsResult
import com.ig.android.core.payments.fundssources.model.FundsSourcesResult

import io.reactivex.functions.Function

internal object FundsSourcesMapper : Function<FundsSourcesResult, PaymentCardsDetailsResult> {

    override fun apply(fundsSources: FundsSourcesResult): PaymentCardsDetailsResult {
        return PaymentCardsDetailsResult(
            fundsSources.paymentCardsConfiguration,
            fundsSources.depositCards.map { it.paymentCard })
    }
}
