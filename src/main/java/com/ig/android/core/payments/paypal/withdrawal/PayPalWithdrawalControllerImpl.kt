/*
 * Implements the withdrawal controller over PayPalWithdrawalRepository, an injected validator and
 * tracking. Availability and limits calls are subscribed on IgAndroidSchedulers.scheduler. A
 * withdrawal goes through validateAndRun with validateWithdrawal as the check and the repository
 * call as the action, and the resulting Single is then tracked with the requested amount.
 */
package com.ig.android.core.payments.paypal.withdrawal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalLimits
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalModel
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
import com.ig.android.core.payments.paypal.withdrawal.validation.PayPalWithdrawalValidator
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackPayPalWithdrawal
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

internal class PayPalWithdrawalControllerImpl(
    private val withdrawalRepository: PayPalWithdrawalRepository,
    private val payPalWithdrawalValidator: PayPalWithdrawalValidator,
    private val trackingFacade: TrackingFacade,
) : PayPalWithdrawalController {
    /**
     * Any repository error becomes false, so callers get "unavailable" instead of a failure;
     * subscribeOn moves the network work to IgAndroidSchedulers.scheduler.
     */
    override fun checkAvailability() =
        withdrawalRepository
            .checkAvailability()
            .onErrorReturnItem(false)
            .subscribeOn(IgAndroidSchedulers.scheduler)

    override fun withdraw(
        input: PayPalWithdrawalModel
    ): Single<PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>> {
        // Validation and the repository withdrawal are passed as lambdas, so neither runs until
        // validateAndRun invokes them. Unlike checkAvailability and getLimits, no subscribeOn is
        // applied in this method.
        return validateAndRun(
                validation = { validateWithdrawal(input) },
                successAction = { withdrawalRepository.withdraw(input) }
            )
            .trackPayPalWithdrawal(trackingFacade, input.amount)
    }

    /**
     * Errors from the repository are not caught here and reach the subscriber unchanged.
     */
    override fun getLimits(currency: String): Single<PayPalWithdrawalLimits> =
        withdrawalRepository
            .getLimits(currency)
            .subscribeOn(IgAndroidSchedulers.scheduler)

    /**
     * Delegates to the injected validator so that withdraw and callers share the same rules.
     */
    override fun validateWithdrawal(input: PayPalWithdrawalModel): ModelValidationStatus<ValidationError.PayPalWithdrawal> {
        return payPalWithdrawalValidator.validate(input)
    }
}
