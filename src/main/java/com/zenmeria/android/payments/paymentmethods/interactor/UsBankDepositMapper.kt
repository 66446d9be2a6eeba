/*
 * Turns US bank account deposit presentation details into a one-element list holding a
 * DepositUsBank method with the account status and deposit limits.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositPresentationDetails
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank.DepositUsBank
import io.reactivex.functions.Function

internal object UsBankDepositMapper :
        Function<UsBankAccountDepositPresentationDetails, List<DepositUsBank>> {

    override fun apply(details: UsBankAccountDepositPresentationDetails): List<DepositUsBank> {
        // A list is returned even for this single method, so the result has the same shape as the
        // other method mappers.
        return listOf(
                DepositUsBank(
                        bankAccountStatus = details.usBankAccountStatus,
                        depositLimits = details.depositLimits
                )
        )
    }
}
