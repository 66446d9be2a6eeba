/*
 * Builds PayPal details from withdrawal limits, taking the minimum and maximum amounts from the
 * limits and the currency from the account info given at construction.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalLimits
import com.zenmeria.android.payments.PaymentsAccountInfo
import com.zenmeria.android.payments.paypal.PayPalDetails
import io.reactivex.functions.Function

internal class PayPalWithdrawalDetailsMapper(private val accountInfo: PaymentsAccountInfo) :
        Function<PayPalWithdrawalLimits, PayPalDetails> {
    override fun apply(limits: PayPalWithdrawalLimits): PayPalDetails {
        // Matches PayPalDepositDetailsMapper field for field, except that its input is withdrawal
        // limits. The currency code is read from accountInfo on each call.
        return PayPalDetails(
                minAmount = limits.minimumAmount,
                maxAmount = limits.maximumAmount,
                currencyIsoCode = accountInfo.currencyIsoCode
        )
    }
}
