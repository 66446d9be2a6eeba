/*
 * Implements the controller by delegating network work to a repository, model checks to a
 * validator and submission tracking to a tracking facade. Presentation details come straight from
 * the repository, with delivery moved to the app scheduler. Submission uses the same validator
 * instance as validate, passes it and the repository withdrawal to validateAndRun, and then wraps
 * the outcome with withdrawal tracking.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackUsBankAccountWithdrawal
import com.ig.android.core.payments.usbankaccount.UsBankAccountRepository
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalModel
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalPresentationDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.android.core.payments.usbankaccount.withdrawal.validator.UsBankAccountWithdrawalValidator
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

internal class UsBankAccountWithdrawalControllerImpl(
    private val usBankRepository: UsBankAccountRepository,
    private val usBankWithdrawalValidator: UsBankAccountWithdrawalValidator,
    private val trackingFacade: TrackingFacade
): UsBankAccountWithdrawalController {

    override fun validate(
        usWithdrawalModel: UsBankAccountWithdrawalModel
    ): ModelValidationStatus<ValidationError.UsBankAccountWithdrawal> {
        // Shares its validator with submit, so a model accepted here is checked by the same rules
        // at submission, as long as the model does not change between the two calls.
        return usBankWithdrawalValidator.validate(usWithdrawalModel)
    }

    override fun loadPresentationDetails(
        usBankType: UsBankAccountWithdrawalType
    ): Single<UsBankAccountWithdrawalPresentationDetails> {
        // observeOn only changes where downstream subscribers receive the details. The fetch still
        // runs wherever the repository schedules it.
        return usBankRepository.fetchWithdrawalPresentationDetails(usBankType)
            .observeOn(IgAndroidSchedulers.scheduler)
    }

    override fun submit(
        usWithdrawalModel: UsBankAccountWithdrawalModel
    ): Single<PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>> {
        // Both steps are passed as lambdas, so nothing is validated or withdrawn until
        // validateAndRun calls them. Tracking gets the amount requested in the model, not an
        // amount taken from the result.
        return validateAndRun({
            usBankWithdrawalValidator.validate(usWithdrawalModel)
        }, {
            usBankRepository.withdraw(usWithdrawalModel)
        }).trackUsBankAccountWithdrawal(trackingFacade, usWithdrawalModel.withdrawalAmount)
    }
}
