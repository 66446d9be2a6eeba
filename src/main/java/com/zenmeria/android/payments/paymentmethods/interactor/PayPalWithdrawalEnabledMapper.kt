/*
 * Wraps PayPal withdrawal details in a one-element list holding a PayPalWithdrawalEnabled method.
 * WithdrawalEligibilityMapper uses it when the account may withdraw.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.zenmeria.android.payments.paypal.PayPalDetails
import io.reactivex.functions.Function

internal object PayPalWithdrawalEnabledMapper :
        Function<PayPalDetails, List<PaymentMethodType.PayPal.PayPalWithdrawalEnabled>> {
    override fun apply(payPalDetails: PayPalDetails): List<PaymentMethodType.PayPal.PayPalWithdrawalEnabled> {
        return listOf(PaymentMethodType.PayPal.PayPalWithdrawalEnabled(payPalDetails))
    }
}
