/*
 * Turns US bank account withdrawal presentation details into a one-element list holding a
 * WithdrawalUsBank method.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalPresentationDetails
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank.WithdrawalUsBank
import io.reactivex.functions.Function

internal object UsBankWithdrawalMapper :
        Function<UsBankAccountWithdrawalPresentationDetails, List<WithdrawalUsBank>> {
    override fun apply(details: UsBankAccountWithdrawalPresentationDetails): List<WithdrawalUsBank> {
        // Carries the account status, minimum amount and surcharge. The status comes from
        // bankAccountStatus here, whereas the deposit details use usBankAccountStatus.
        return listOf(WithdrawalUsBank(
                bankAccountStatus = details.bankAccountStatus,
                minimumAmount = details.minimumAmount,
                surcharge = details.surcharge
        ))
    }
}
