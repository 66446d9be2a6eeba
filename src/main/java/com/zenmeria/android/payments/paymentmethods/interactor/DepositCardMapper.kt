/*
 * Copies a deposit card's payment card, deposit limits and trial trading deposit limit into the
 * deposit-card payment method, with no filtering or checks.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.card.deposit.model.DepositCard

internal object DepositCardMapper : (DepositCard) -> PaymentMethodType.CardMethod.Card.DepositCard {

    override fun invoke(depositCard: DepositCard): PaymentMethodType.CardMethod.Card.DepositCard {
        // The source field trialTradingDepositLimit is stored under the name trialTradingLimit.
        return PaymentMethodType.CardMethod.Card.DepositCard(
                paymentCard = depositCard.paymentCard,
                depositLimits = depositCard.depositLimits,
                trialTradingLimit = depositCard.trialTradingDepositLimit
        )
    }
}
