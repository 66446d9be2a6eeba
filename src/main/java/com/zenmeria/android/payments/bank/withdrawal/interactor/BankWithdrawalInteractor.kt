package com.zenmeria.android.payments.bank.withdrawal.interactor

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalController
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalModel
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.bankaccount.withdrawal.model.WithdrawalLimits
import com.ig.android.core.payments.surcharge.model.BankSurchargeDetails
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.zenmeria.android.payments.bank.withdrawal.presentation.BankWithdrawalModel
import com.zenmeria.android.payments.di.PaymentsScope
import io.reactivex.Observable
import javax.inject.Inject

/**
 * One instance per PaymentsScope, so the withdrawal and surcharge request streams are shared by
 * everything in that scope.
 */
@PaymentsScope
class BankWithdrawalInteractor @Inject constructor(private val withdrawalController: BankAccountWithdrawalController) {

    /**
     * Controls requesting transfer to Bank account and provides results by means of events.
     */
    private val withdrawalRequest = SingleRequest<PaymentResult<BankAccountWithdrawalResult, ValidationError.BankAccountWithdrawal>>()

    /**
     * Controls requesting calculation of surcharge of Bank account withdrawal and provides results by means of events.
     */
    private val surchargeRequest = SingleRequest<PaymentResult<BankSurchargeDetails, ValidationError.BankAccountWithdrawal>>()


   /**
    * Only minAmount is passed into WithdrawalLimits; the remaining fields are copied across
    * unchanged, so validation, surcharge and withdrawal all see the same values.
    */
   private fun BankWithdrawalModel.toWithdrawalModel() =
           BankAccountWithdrawalModel(this.amount,
                   WithdrawalLimits(minimumWithdrawalAmount = this.minAmount),
                   this.availableToWithdraw,
                   currencyCode = this.currencyCode,
                   withdrawType = this.withdrawType,
                   surcharge = this.surcharge)

    /**
     * Allow to listen for withdrawal surcharge events.
     * Result of performing withdrawal surcharge requests which completed are return
     * via observable events.
     */
    fun observeSurcharge(): Observable<Event<PaymentResult<BankSurchargeDetails, ValidationError.BankAccountWithdrawal>>> =
            surchargeRequest.observe()

    /**
     * Request to calculate withdrawal surcharge for the given [model]
     * The result of calculation will be return over [observeSurcharge] event
     */
    fun requestSurcharge(model: BankWithdrawalModel) {
        // The controller call is made here and its result is handed to surchargeRequest, which
        // delivers the outcome to observeSurcharge subscribers rather than returning it to the
        // caller.
        withdrawalController.calculateSurcharge(model.toWithdrawalModel()).let {


            // Observers should subscribe through observeSurcharge before this runs if they are to
            // receive the event.
            surchargeRequest.request(it)
        }
    }

    /**
     * Validate withdrawal
     */
    fun validateWithdrawal(model: BankWithdrawalModel) = withdrawalController.validate(model.toWithdrawalModel())

    /**
     * Allow to listen for withdrawal events.
     * Result of performing withdrawal requests which completed are return
     * via observable events.
     */
    fun observeWithdrawal(): Observable<Event<PaymentResult<BankAccountWithdrawalResult, ValidationError.BankAccountWithdrawal>>> =
            withdrawalRequest.observe()

    /**
     * Request to initiate withdrawal to other Bank account as specifed by [BankWithdrawalModel].
     * The result of initiation will be return over [observeWithdrawal] event
     */
    fun requestWithdrawal(model: BankWithdrawalModel) {
        // Same pattern as requestSurcharge: the result reaches callers only through
        // observeWithdrawal events.
        withdrawalController.withdraw(model.toWithdrawalModel()).let {
            withdrawalRequest.request(it)
        }
    }
}
