/*
 * Holds the demo funding cap that the presenter subtracts balances from.
 */
@file:JvmName("DepositDemoPresenterKt")

package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit

import java.math.BigDecimal

val maxFundingAmountNumber = BigDecimal("10000000.00")
