/*
 * Implements the bank account contract by pairing a validator with the repository: submit hands
 * both validation and the add call to validateAndRun, validate delegates straight to the
 * validator, and delete forwards the repository's Single after switching the thread it is
 * delivered on.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountDeleteResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.usbankaccount.validation.UsBankAccountValidator
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validateAndRun
import io.reactivex.Single

internal class UsBankAccountControllerImpl(
    internal val repository: UsBankAccountRepository,
    internal val validator: UsBankAccountValidator
) : UsBankAccountController {

    override fun submitBankAccount(bankAccountInfo: UsBankAccountInfo): Single<PaymentResult<UsBankAccountResult, ValidationError.UsBankAccount>> {
        // Both arguments are lambdas, so neither the validation nor the repository call runs here;
        // validateAndRun decides when and whether to invoke each.
        return validateAndRun(
            { validator.validate(bankAccountInfo) },
            { repository.addUsBankAccount(bankAccountInfo) }
        )
    }

    override fun validateBankAccount(bankAccountInfo: UsBankAccountInfo) = validator.validate(bankAccountInfo)

    override fun deleteBankAccount(): Single<UsBankAccountDeleteResult> {
        // observeOn moves only the delivery of the result onto IgAndroidSchedulers.scheduler;
        // where the request itself runs is left to the repository.
        return repository.deleteUsBankAccount()
            .observeOn(IgAndroidSchedulers.scheduler)
    }
}
