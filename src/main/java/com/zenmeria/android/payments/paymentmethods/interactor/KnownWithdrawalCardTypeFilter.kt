/*
 * Does the same check as for deposit cards, for withdrawal cards: only a payment card type of
 * CardType.UNKNOWN is rejected.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.card.details.model.CardType
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalCard

internal object KnownWithdrawalCardTypeFilter {
    fun isKnownCardType(card: WithdrawalCard) = card.paymentCard.cardType != CardType.UNKNOWN
}
