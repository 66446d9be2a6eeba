/*
 * Wraps the controller's deposit call in one SingleRequest. deposit starts a request with the
 * model, and events streams that request's events. Each event carries a PaymentResult of either a
 * DepositDemoResult or a demo-deposit validation error.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.depositdemo.DepositDemoController
import com.ig.android.core.payments.depositdemo.model.DepositDemoModel
import com.ig.android.core.payments.depositdemo.model.DepositDemoResult
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tops up a demo account; the screen follows the request through its events.
 */
class DepositDemoInteractor @Inject constructor(private val controller: DepositDemoController) {

    private val request = SingleRequest<PaymentResult<DepositDemoResult, ValidationError.DepositDemo>>()

    fun events(): Observable<Event<PaymentResult<DepositDemoResult, ValidationError.DepositDemo>>> = request.observe()

    fun deposit(model: DepositDemoModel) {
        request.request(controller.deposit(model))
    }
}
