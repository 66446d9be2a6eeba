/*
 * Declares the withdrawal operations for a US bank account: checking a withdrawal model, loading
 * what to show for a chosen withdrawal type, and submitting. Validation returns at once, while
 * loading and submitting deliver their results later as RxJava Singles.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalModel
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalPresentationDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

interface UsBankAccountWithdrawalController {

    fun validate(
        usWithdrawalModel: UsBankAccountWithdrawalModel
    ): ModelValidationStatus<ValidationError.UsBankAccountWithdrawal>

    fun loadPresentationDetails(
        usBankType: UsBankAccountWithdrawalType
    ): Single<UsBankAccountWithdrawalPresentationDetails>

    /**
     * The result holds either a withdrawal result or the same validation error type that validate
     * returns.
     */
    fun submit(
        usWithdrawalModel: UsBankAccountWithdrawalModel
    ): Single<PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>>
}
