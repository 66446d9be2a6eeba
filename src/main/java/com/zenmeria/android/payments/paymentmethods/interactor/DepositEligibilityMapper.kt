/*
 * Turns a deposit eligibility flag into the PayPal methods to offer. When the account is eligible,
 * it asks the PayPal withdrawal controller for availability and passes that flag on to
 * WithdrawalEligibilityMapper.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.zenmeria.android.payments.PaymentsAccountInfo
import io.reactivex.Single
import io.reactivex.functions.Function

internal class DepositEligibilityMapper(
        private val interactor: PaymentMethodsInteractor,
        private val accountInfo: PaymentsAccountInfo
) :
        Function<Boolean, Single<List<PaymentMethodType.PayPal>>> {
    // Without deposit eligibility no PayPal method is offered at all
    override fun apply(depositEligible: Boolean): Single<List<PaymentMethodType.PayPal>> {
        return when {
            // The nested mapper gets the same interactor and account info, so the withdrawal
            // details use this account's currency.
            depositEligible -> interactor.payPalWithdrawalController
                    .checkAvailability()
                    .flatMap(WithdrawalEligibilityMapper(interactor, accountInfo))
            else -> Single.just(listOf())

        }
    }
}
