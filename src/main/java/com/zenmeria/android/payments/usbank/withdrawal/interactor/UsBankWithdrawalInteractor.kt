/*
 * Builds a withdrawal model from the amount text, the withdrawal type and the limits, then either
 * validates it with the controller or submits it. Validation returns its status straight to the
 * caller. Submission does not return anything; its outcome is handed to a shared request and
 * reaches callers only through observeResults. Both paths use the same model builder, so the same
 * inputs give the same model whether validated or submitted.
 */
package com.zenmeria.android.payments.usbank.withdrawal.interactor

import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalLimits
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalModel
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.di.PaymentsScope
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Interactor for validating and submitting bank account withdrawals.
 */
@PaymentsScope
class UsBankWithdrawalInteractor
@Inject constructor(
    private val withdrawalController: UsBankAccountWithdrawalController
) {

    // Carries the outcome of submitWithdrawal calls to subscribers of observeResults, typed as
    // either a withdrawal result or a withdrawal validation error.
    private val resultRequest =
        SingleRequest<PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>>()

    // The amount text is converted with toBigDecimalOrZero rather than parsed here, so validation
    // and submission treat a given string the same way.
    private fun buildModel(
        withdrawalType: UsBankAccountWithdrawalType,
        withdrawalAmount: String,
        withdrawalLimits: UsBankAccountWithdrawalLimits
    ): UsBankAccountWithdrawalModel =
        UsBankAccountWithdrawalModel(
            withdrawalAmount.toBigDecimalOrZero(),
            withdrawalType,
            withdrawalLimits
        )

    // Validation is synchronous and does not touch resultRequest, so calling this emits nothing on
    // the observeResults stream.
    fun validateWithdrawal(
        withdrawalType: UsBankAccountWithdrawalType,
        withdrawalAmount: String,
        withdrawalLimits: UsBankAccountWithdrawalLimits
    ): ModelValidationStatus<ValidationError.UsBankAccountWithdrawal> {
        val model = buildModel(withdrawalType, withdrawalAmount, withdrawalLimits)
        return withdrawalController.validate(model)
    }

    fun observeResults(): Observable<Event<PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>>> =
        resultRequest.observe()

    fun submitWithdrawal(
        withdrawalType: UsBankAccountWithdrawalType,
        withdrawalAmount: String,
        withdrawalLimits: UsBankAccountWithdrawalLimits
    ) {
        // This does not call validateWithdrawal first, so callers that need the checks must
        // validate before submitting.
        val model = buildModel(withdrawalType, withdrawalAmount, withdrawalLimits)
        resultRequest.request(
            withdrawalController.submit(model)
        )
    }
}
