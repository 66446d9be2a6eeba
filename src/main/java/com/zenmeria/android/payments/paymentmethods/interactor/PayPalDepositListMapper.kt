/*
 * Wraps PayPal details in a one-element list holding a PayPalDeposit method, so the result has the
 * same list shape as the other payment method mappers.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.zenmeria.android.payments.paypal.PayPalDetails
import io.reactivex.functions.Function

internal object PayPalDepositListMapper :
        Function<PayPalDetails, List<PaymentMethodType.PayPal.PayPalDeposit>> {
    override fun apply(payPalDetails: PayPalDetails): List<PaymentMethodType.PayPal.PayPalDeposit> {
        return listOf(PaymentMethodType.PayPal.PayPalDeposit(payPalDetails))
    }
}
