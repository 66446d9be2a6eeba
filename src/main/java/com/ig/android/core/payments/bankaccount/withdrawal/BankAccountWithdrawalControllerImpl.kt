/*
 * Implements the withdrawal contract on top of a repository, a validator, a surcharge calculator
 * and a tracking facade. Surcharge and withdrawal requests both go through validateAndRun with the
 * validator's status, so both paths share the same rules. The withdrawal result is then handed to
 * tracking along with the requested amount. Method lookups go straight to the repository and are
 * observed on the shared app scheduler.
 */
package com.ig.android.core.payments.bankaccount.withdrawal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.BankAccountRepository
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalMethod
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalModel
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.bankaccount.withdrawal.validation.BankAccountWithdrawalValidator
import com.ig.android.core.payments.surcharge.BankSurchargeDetailsCalculator
import com.ig.android.core.payments.surcharge.model.BankSurchargeDetails
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackBankAccountWithdrawal
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

internal class BankAccountWithdrawalControllerImpl(
        private val withdrawalRepository: BankAccountRepository,
        private val bankAccountWithdrawalValidator: BankAccountWithdrawalValidator,
        private val surchargeCalculator: BankSurchargeDetailsCalculator,
        private val trackingFacade: TrackingFacade) : BankAccountWithdrawalController {

    override fun getWithdrawalMethods(): Single<List<BankAccountWithdrawalMethod>> {
        // Subscribers receive the method list on IgAndroidSchedulers.scheduler, whatever thread
        // the repository emits on.
        return withdrawalRepository.getWithdrawalMethods().observeOn(IgAndroidSchedulers.scheduler)
    }

    override fun calculateSurcharge(model: BankAccountWithdrawalModel): Single<PaymentResult<
                BankSurchargeDetails, ValidationError.BankAccountWithdrawal>> {
        return validateAndRun({validate(model)}) {
                    // Single.just holds a value computed when this block runs, so the calculator
                    // is called once at that point with the model's amount and its optional
                    // surcharge.
                    Single.just(surchargeCalculator.calculate(model.amount, model.surcharge))
                }
    }

    override fun validate(model: BankAccountWithdrawalModel): ModelValidationStatus<
            ValidationError.BankAccountWithdrawal> {
        return bankAccountWithdrawalValidator.validate(model)
    }

    override fun withdraw(model: BankAccountWithdrawalModel): Single<PaymentResult<BankAccountWithdrawalResult,
                ValidationError.BankAccountWithdrawal>> {
        // Tracking is chained onto the Single that validateAndRun returns, so it sees whatever
        // PaymentResult that Single produces and records it with model.amount.
        return validateAndRun({validate(model)}) { withdrawalRepository.requestWithdrawal(model) }
                .trackBankAccountWithdrawal(trackingFacade, model.amount)
    }
}
