/*
 * Gathers the card withdrawal, card deposit and payment cards controllers behind one provider, so
 * callers need a single object for every card payment flow.
 */
package com.ig.android.core.payments.card

import com.ig.android.core.payments.card.deposit.CardDepositController
import com.ig.android.core.payments.card.details.PaymentCardsController
import com.ig.android.core.payments.card.withdrawal.CardWithdrawalController

interface CardsControllersProvider {

	val cardWithdrawalController: CardWithdrawalController

	val cardDepositController: CardDepositController

	val paymentCardsController: PaymentCardsController
}
