/*
 * Declares the PayPal withdrawal operations the UI uses: an availability check, limits lookup,
 * validation on its own, and a withdrawal that reports both validation failures and payment
 * results through one Single.
 */
package com.ig.android.core.payments.paypal.withdrawal

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalLimits
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalModel
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

interface PayPalWithdrawalController {
    /**
     * run [PayPalWithdrawalRepository.checkAvailability] and map any error to false.
     *
     * @return true if a withdrawal can be performed
     */
    fun checkAvailability(): Single<Boolean>

    /**
     * Validation errors come back inside PaymentResult rather than as a Single error.
     */
    fun withdraw(input: PayPalWithdrawalModel): Single<PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>>

    fun getLimits(currency: String): Single<PayPalWithdrawalLimits>

    /**
     * Runs synchronously, so it can check input before withdraw is called.
     */
    fun validateWithdrawal(input: PayPalWithdrawalModel): ModelValidationStatus<ValidationError.PayPalWithdrawal>
}
