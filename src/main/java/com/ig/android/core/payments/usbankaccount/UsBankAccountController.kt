/*
 * Declares the contract for managing one US bank account: submitting it with validation failures
 * folded into a PaymentResult, validating it without submitting, and deleting it.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountDeleteResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

interface UsBankAccountController {

    fun submitBankAccount(bankAccountInfo: UsBankAccountInfo): Single<PaymentResult<UsBankAccountResult, ValidationError.UsBankAccount>>

    /**
     * Returns a status directly rather than a Single, so validation involves no subscription.
     */
    fun validateBankAccount(bankAccountInfo: UsBankAccountInfo): ModelValidationStatus<ValidationError.UsBankAccount>

    fun deleteBankAccount(): Single<UsBankAccountDeleteResult>
}
