/*
 * Declares the US bank account deposit operations: loading what the deposit screen shows,
 * submitting a deposit as a Single of PaymentResult carrying UsBankAccountDeposit validation
 * errors, and validating a model on its own without submitting it.
 */
package com.ig.android.core.payments.usbankaccount.deposit

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositModel
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositPresentationDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError.UsBankAccountDeposit
import io.reactivex.Single

interface UsBankAccountDepositController {

    fun loadPresentationDetails(): Single<UsBankAccountDepositPresentationDetails>

    fun deposit(usDepositModel: UsBankAccountDepositModel): Single<PaymentResult<UsBankAccountDepositResult, UsBankAccountDeposit>>

    /**
     * Returns a status synchronously, so a form can check input before deposit is called.
     */
    fun validate(usDepositModel: UsBankAccountDepositModel): ModelValidationStatus<UsBankAccountDeposit>

}
