/*
 * Turns a list of withdrawal cards into withdrawal-card payment methods.
 * KnownWithdrawalCardTypeFilter drops cards of unknown type, and WithdrawalCardMapper converts
 * each card that remains.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.card.withdrawal.model.WithdrawalCard
import io.reactivex.functions.Function

internal object WithdrawalCardListMapper :
        Function<List<WithdrawalCard>, List<PaymentMethodType.CardMethod.Card.WithdrawalCard>> {
    // Cards of an unknown type are left out
    override fun apply(withdrawalCards: List<WithdrawalCard>): List<PaymentMethodType.CardMethod.Card.WithdrawalCard> {
        // Input order is kept. An empty input, or one holding only unknown cards, gives an empty
        // list.
        return withdrawalCards
                .asSequence()
                .filter(KnownWithdrawalCardTypeFilter::isKnownCardType)
                .map(WithdrawalCardMapper::invoke)
                .toList()
    }
}
