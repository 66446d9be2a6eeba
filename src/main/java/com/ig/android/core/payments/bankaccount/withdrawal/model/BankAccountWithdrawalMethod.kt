/*
 * Describes one withdrawal option shown to the user: its minimum amount, its currency, and an
 * optional bank country and surcharge.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model

import java.math.BigDecimal

data class BankAccountWithdrawalMethod(
        val displayValue: String,
        val withdrawType: String,
        val minimumWithdrawalAmount: BigDecimal,
        val isoCurrencyCode: String,
        val bankCountry: String?,
        val surcharge: BigDecimal?)
