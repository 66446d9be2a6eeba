/*
 * Wraps PayPalWithdrawalController for the withdrawal flow. Validation is a direct synchronous
 * call. Withdrawals go into one SingleRequest whose events are read through results(). Because the
 * class is PaymentsScope-scoped, the same interactor and request are shared within that scope.
 */
package com.zenmeria.android.payments.paypal.withdrawal

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalController
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalModel
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.di.PaymentsScope
import io.reactivex.Observable
import javax.inject.Inject

@PaymentsScope
class PayPalWithdrawalInteractor @Inject constructor(private val controller: PayPalWithdrawalController) {

    /**
     * The one channel joining requestWithdrawal and results; each event wraps a PaymentResult
     * holding either a PayPalWithdrawalResult or a PayPal withdrawal validation error.
     */
    private val request = SingleRequest<PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>>()

    fun validate(withdrawalModel: PayPalWithdrawalModel): ModelValidationStatus<ValidationError.PayPalWithdrawal> {
        return controller.validateWithdrawal(withdrawalModel)
    }

    fun results(): Observable<Event<PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>>> {
        return request.observe()
    }

    /**
     * Returns nothing; the outcome arrives only through results(), so callers must subscribe
     * there.
     */
    fun requestWithdrawal(withdrawalModel: PayPalWithdrawalModel) {
        request.request(controller.withdraw(withdrawalModel))
    }
}
