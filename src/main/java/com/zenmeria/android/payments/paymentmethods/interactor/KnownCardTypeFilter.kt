/*
 * Decides whether a deposit card is kept, rejecting only cards whose payment card type is
 * CardType.UNKNOWN.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.card.deposit.model.DepositCard
import com.ig.android.core.payments.card.details.model.CardType

internal object KnownCardTypeFilter {

    fun isKnownCardType(card: DepositCard): Boolean = card.paymentCard.cardType != CardType.UNKNOWN
}
