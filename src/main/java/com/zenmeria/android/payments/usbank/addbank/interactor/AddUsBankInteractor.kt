/*
 * Validates and submits a UsBankAccountInfo through the controller. validate answers at once with
 * a ModelValidationStatus. addBank starts a SingleRequest whose events, read from requests, carry
 * a PaymentResult of the added account or a validation error.
 */
package com.zenmeria.android.payments.usbank.addbank.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.usbankaccount.UsBankAccountController
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Adds the client's US bank account, which the payments service then verifies.
 */
class AddUsBankInteractor @Inject constructor(private val controller: UsBankAccountController) {

    /**
     * One request object serves every addBank call, so subscribers of requests see each submission
     * on the same stream.
     */
    private val addBankRequest = SingleRequest<PaymentResult<UsBankAccountResult, ValidationError.UsBankAccount>>()

    fun requests(): Observable<Event<PaymentResult<UsBankAccountResult, ValidationError.UsBankAccount>>> =
        addBankRequest.observe()

    fun addBank(bankAccountInfo: UsBankAccountInfo) {
        addBankRequest.request(controller.submitBankAccount(bankAccountInfo))
    }

    fun validate(bankAccountInfo: UsBankAccountInfo): ModelValidationStatus<ValidationError.UsBankAccount> =
        controller.validateBankAccount(bankAccountInfo)
}
