/*
 * Turns a list of deposit cards into deposit-card payment methods. KnownCardTypeFilter drops cards
 * of unknown type, and DepositCardMapper converts each card that remains.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.card.deposit.model.DepositCard
import io.reactivex.functions.Function

internal object DepositCardListMapper :
        Function<List<DepositCard>, List<PaymentMethodType.CardMethod.Card.DepositCard>> {

    // Cards of an unknown type are left out
    override fun apply(depositCards: List<DepositCard>): List<PaymentMethodType.CardMethod.Card.DepositCard> {
        // Input order is kept. An empty input, or one holding only unknown cards, gives an empty
        // list.
        return depositCards
                .asSequence()
                .filter(KnownCardTypeFilter::isKnownCardType)
                .map(DepositCardMapper::invoke)
                .toList()
    }

}
