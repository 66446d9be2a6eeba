/*
 * Implements the deposit controller by handing work to the repository and validator. Presentation
 * details are always requested in USD and observed on IgAndroidSchedulers.scheduler. A deposit
 * passes the validator and the repository call as lambdas to validateAndRun. It then chains the
 * resulting Single through trackUsBankAccountDeposit with the tracking facade and the model's
 * deposit amount.
 */
package com.ig.android.core.payments.usbankaccount.deposit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackUsBankAccountDeposit
import com.ig.android.core.payments.usbankaccount.UsBankAccountRepository
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositModel
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositPresentationDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.usbankaccount.deposit.validator.UsBankAccountDepositValidator
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError.UsBankAccountDeposit
import io.reactivex.Single

/**
 * Concrete implementation of {@link UsBankAccountDepositController}
 */
internal class UsBankAccountDepositControllerImpl(private val repository: UsBankAccountRepository,
                                                  private val validator: UsBankAccountDepositValidator,
                                                  private val trackingFacade: TrackingFacade) : UsBankAccountDepositController {

    override fun loadPresentationDetails(): Single<UsBankAccountDepositPresentationDetails> {
        // The currency code is fixed here, so every caller gets USD details; observeOn moves
        // downstream callbacks onto the shared app scheduler.
        return repository.fetchDepositPresentationDetails("USD")
                .observeOn(IgAndroidSchedulers.scheduler)
    }

    override fun deposit(usDepositModel: UsBankAccountDepositModel): Single<PaymentResult<UsBankAccountDepositResult, UsBankAccountDeposit>> {
        // Both steps are given to validateAndRun as lambdas rather than run here, so the
        // repository call is deferred to it; the validator is the same one that validate uses.
        return validateAndRun(validation = { validator.validate(usDepositModel) },
                successAction = { repository.deposit(usDepositModel) })
                .trackUsBankAccountDeposit(trackingFacade, usDepositModel.depositAmount)
    }

    /**
     * Runs the same validator as deposit but returns its status directly, without contacting the
     * repository or tracking anything.
     */
    override fun validate(usDepositModel: UsBankAccountDepositModel): ModelValidationStatus<UsBankAccountDeposit> {
        return validator.validate(usDepositModel)
    }
}
