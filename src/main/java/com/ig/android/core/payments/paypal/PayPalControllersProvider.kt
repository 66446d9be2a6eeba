/*
 * Builds PayPal deposit and withdrawal controllers; only deposit controllers take a risk component
 * supplied by the caller.
 */
package com.ig.android.core.payments.paypal

import com.ig.android.core.payments.paypal.deposit.PayPalDepositController
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalController

interface PayPalControllersProvider {

    fun createDepositController(payPalRiskComponent: PayPalRiskComponent): PayPalDepositController

    fun createWithdrawalController(): PayPalWithdrawalController
}
