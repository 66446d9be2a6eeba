package com.zenmeria.android.payments.cards.deposit.data.model

import java.math.BigDecimal

/**
 * What the client confirms before a card deposit: the card is charged the total, of which the card
 * fees are taken and the funds reach the account.
 */
data class DepositConfirmationModel(
    val depositModel: DepositModel,
    val cardFees: BigDecimal,
    val funds: BigDecimal
) {
    val total: Money
        get() = Money(depositModel.amount, depositModel.currencyIsoCode)

    data class Money(val amount: BigDecimal, val currency: String)
}
