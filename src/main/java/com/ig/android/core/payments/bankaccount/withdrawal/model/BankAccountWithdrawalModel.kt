/*
 * Holds the amount, method type and currency of a requested withdrawal, together with its limits,
 * available balance and optional surcharge.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model

import java.math.BigDecimal

data class BankAccountWithdrawalModel(
        val amount: BigDecimal,
        val withdrawalLimits: WithdrawalLimits,
        val availableToWithdraw: BigDecimal,
        val currencyCode: String,
        val withdrawType: String,
        val surcharge: BigDecimal?)
