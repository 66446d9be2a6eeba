/*
 * Wraps the US bank account deposit controller so callers can check or submit an ACH deposit using
 * a plain amount and the app's DepositLimits. validateDeposit and deposit both build the
 * controller model through buildModel, so checking and submission see the same min and max bounds.
 * Validation returns its status directly. deposit hands the controller's call to a shared
 * SingleRequest, and its outcome is read through observeResults rather than returned to the
 * caller.
 */
package com.zenmeria.android.payments.usbank.deposit.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositController
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositLimits
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositModel
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.di.PaymentsScope
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

@PaymentsScope
class AchDepositInteractor
@Inject constructor(private val usBankDepositController: UsBankAccountDepositController) {

    // Holds the deposit call for this scoped instance; deposit feeds it and observeResults reads
    // from it, so a subscriber to observeResults receives results of deposits started elsewhere.
    private val request = SingleRequest<PaymentResult<UsBankAccountDepositResult, ValidationError.UsBankAccountDeposit>>()

    fun observeResults(): Observable<Event<PaymentResult<UsBankAccountDepositResult, ValidationError.UsBankAccountDeposit>>> =
        request.observe()

    fun deposit(depositAmount: BigDecimal, depositLimits: DepositLimits) =
        request.request(usBankDepositController.deposit(buildModel(depositAmount, depositLimits)))

    fun validateDeposit(depositAmount: BigDecimal, depositLimits: DepositLimits): ModelValidationStatus<ValidationError.UsBankAccountDeposit> =
        usBankDepositController.validate(buildModel(depositAmount, depositLimits))

    // Only minAmount and maxAmount are copied into the controller's limits type; the amount passes
    // through unchanged as the model's value.
    private fun buildModel(monetaryValue: BigDecimal, depositLimits: DepositLimits) =
        UsBankAccountDepositModel(monetaryValue, UsBankAccountDepositLimits(depositLimits.minAmount, depositLimits.maxAmount))

}
