/*
 * Turns a withdrawal eligibility flag into the PayPal methods to offer. When eligible, it loads
 * PayPal withdrawal details through the interactor for the given account and wraps them as
 * PayPalWithdrawalEnabled; otherwise it emits PayPalWithdrawalDisabled.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.zenmeria.android.payments.PaymentsAccountInfo
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.PayPal.PayPalWithdrawalDisabled
import io.reactivex.Single
import io.reactivex.functions.Function

internal class WithdrawalEligibilityMapper(
        private val interactor: PaymentMethodsInteractor,
        private val accountInfo: PaymentsAccountInfo
) :
        Function<Boolean, Single<out List<PaymentMethodType.PayPal>>> {
    override fun apply(withdrawalEligible: Boolean): Single<out List<PaymentMethodType.PayPal>> {
        return when {
            // If loading the details fails, map passes the error through unchanged as the error of
            // the returned Single.
            withdrawalEligible -> interactor.loadPayPalWithdrawalDetails(accountInfo)
                    .map(PayPalWithdrawalEnabledMapper)
            else -> Single.just(listOf(PayPalWithdrawalDisabled))
        }
    }
}
