package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalPresentationDetails
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank.WithdrawalUsBank
import io.reactivex.functions.Function

/**
 * Wraps US bank withdrawal details as a one-item list of withdrawal methods.
 */
internal object UsBankWithdrawalMapper :
        Function<UsBankAccountWithdrawalPresentationDetails, List<WithdrawalUsBank>> {
    override fun apply(it: UsBankAccountWithdrawalPresentationDetails): List<WithdrawalUsBank> {
        // The source minimum and surcharge are renamed to minimumWithdrawalValue and
        // withdrawalSurcharge here.
        return listOf(WithdrawalUsBank(
                bankAccountStatus = it.bankAccountStatus,
                minimumWithdrawalValue = it.minimumAmount,
                withdrawalSurcharge = it.surcharge
        ))
    }
}
