/*
 * Groups bank account configurations with optional details and an optional minimum withdrawal
 * amount; that amount is private, yet still counts in equals, hashCode, copy and toString.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.bankaccount.details.model.BankAccountConfigurations
import com.ig.android.core.payments.bankaccount.details.model.BankAccountDetails
import java.math.BigDecimal

data class BankAccountDetailsResultModel(val bankAccountConfigurations: BankAccountConfigurations,
                                         val bankAccountDetails: BankAccountDetails?,
                                         private val minimumWithdrawalAmount: BigDecimal?)
