/*
 * Builds PayPal details from deposit limits, taking the minimum and maximum amounts from the
 * limits and the currency from the account info given at construction.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositLimits
import com.zenmeria.android.payments.PaymentsAccountInfo
import com.zenmeria.android.payments.paypal.PayPalDetails
import io.reactivex.functions.Function

internal class PayPalDepositDetailsMapper(private val accountInfo: PaymentsAccountInfo) :
        Function<PayPalDepositLimits, PayPalDetails> {
    override fun apply(limits: PayPalDepositLimits): PayPalDetails {
        // The currency code comes from accountInfo, not from the limits, so the details always
        // carry the account's currency code.
        return PayPalDetails(
                minAmount = limits.minimumAmount,
                maxAmount = limits.maximumAmount,
                currencyIsoCode = accountInfo.currencyIsoCode
        )
    }
}
