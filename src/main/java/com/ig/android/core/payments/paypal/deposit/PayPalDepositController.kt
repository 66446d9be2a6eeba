/*
 * Defines the operations behind a PayPal deposit: eligibility, local validation, authorization,
 * surcharge and limit lookups, a stream of deposit confirmations, and initiation. Every operation
 * except validation is asynchronous. Initiation returns a PaymentResult typed with PayPal deposit
 * validation errors, so its result type can carry validation errors as well as the initiation
 * outcome.
 */
package com.ig.android.core.payments.paypal.deposit

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositModel
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositLimits
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositModel
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.surcharge.model.PayPalSurchargeDetails
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

import io.reactivex.Flowable
import io.reactivex.Single

interface PayPalDepositController {

    fun isEligible(): Single<Boolean>

    fun validateModel(input: PayPalDepositModel): ModelValidationStatus<ValidationError.PayPalDeposit>

    fun authorizeDeposit(
        model: PayPalAuthorizeDepositModel
    ): Single<PayPalAuthorizeDepositResult>

    fun getSurchargeDetails(
        model: PayPalDepositModel
    ): Single<PayPalSurchargeDetails>

    fun getDepositLimits(
        currency: String
    ): Single<PayPalDepositLimits>

    fun observeConfirmations(): Flowable<DepositConfirmation>

    fun initiateDeposit(model: PayPalDepositModel): Single<PaymentResult<PayPalInitiateDepositResult, ValidationError.PayPalDeposit>>
}
