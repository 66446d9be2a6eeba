/*
 * Domain result combining card configuration, deposit cards, bank deposit instructions and
 * optional BPay details, built by FundsSourcesMapper.
 */
package com.ig.android.core.payments.fundssources.model

import com.ig.android.core.payments.bankaccount.deposit.model.BankAccountDepositResult
import com.ig.android.core.payments.card.deposit.model.DepositCard
import com.ig.android.core.payments.card.details.model.PaymentCardsConfiguration

internal data class FundsSourcesResult(
    val paymentCardsConfiguration: PaymentCardsConfiguration,
    val depositCards: List<DepositCard>,
    val bankAccountDepositResult: BankAccountDepositResult,
    val bPayDetails: BPayDetails?
)
