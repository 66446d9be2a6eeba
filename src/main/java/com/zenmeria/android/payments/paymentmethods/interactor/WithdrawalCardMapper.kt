/*
 * Copies a withdrawal card's payment card and withdrawal limits into the withdrawal-card payment
 * method. Unlike deposit cards, no trial trading limit is carried.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.card.withdrawal.model.WithdrawalCard

internal object WithdrawalCardMapper : (WithdrawalCard) -> PaymentMethodType.CardMethod.Card.WithdrawalCard {

    override fun invoke(withdrawalCard: WithdrawalCard): PaymentMethodType.CardMethod.Card.WithdrawalCard {
        return PaymentMethodType.CardMethod.Card.WithdrawalCard(
                paymentCard = withdrawalCard.paymentCard,
                withdrawalLimits = withdrawalCard.withdrawalLimits
        )
    }
}
