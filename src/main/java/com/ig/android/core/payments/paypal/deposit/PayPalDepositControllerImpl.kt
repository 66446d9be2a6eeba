/*
 * Implements the PayPal deposit controller by delegating to the repository and moving lookup
 * results onto IgAndroidSchedulers.scheduler. Tracking is attached to the authorization,
 * confirmation and initiation streams. Initiation is the one stateful path: it clears the risk
 * component, wraps the repository call in validateAndRun with the model's validation, and passes
 * the token from a successful initiation to the risk component.
 */
package com.ig.android.core.payments.paypal.deposit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.confirmation.DepositConfirmationSubscription
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.paypal.PayPalRiskComponent
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositModel
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositLimits
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositModel
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.paypal.deposit.validation.PayPalDepositValidator
import com.ig.android.core.payments.surcharge.PayPalSurchargeDetailsCalculator
import com.ig.android.core.payments.surcharge.model.PayPalSurchargeDetails
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackPayPalDepositAuthorization
import com.ig.android.core.payments.tracking.trackPayPalDepositConfirmation
import com.ig.android.core.payments.tracking.trackPayPalDepositInitiation
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validateAndRun

import io.reactivex.Flowable
import io.reactivex.Single

internal class PayPalDepositControllerImpl(
    private val depositRepository: PayPalDepositRepository,
    private val payPalDepositValidator: PayPalDepositValidator,
    private val depositConfirmationSubscription: DepositConfirmationSubscription,
    private val payPalRiskComponent: PayPalRiskComponent,
    private val surchargeCalculator: PayPalSurchargeDetailsCalculator,
    private val trackingFacade: TrackingFacade
) : PayPalDepositController {

    // A failed eligibility check is treated as not eligible
    override fun isEligible(): Single<Boolean> {
        // onErrorReturnItem sits before observeOn, so a network or parse error arrives as a false
        // emission on the scheduler instead of as an error downstream.
        return depositRepository.depositEligibility()
            .onErrorReturnItem(false)
            .observeOn(IgAndroidSchedulers.scheduler)
    }

    /**
     * Runs synchronously with no network call, so callers can check a model before any request is
     * made.
     */
    override fun validateModel(input: PayPalDepositModel) = payPalDepositValidator.validate(input)

    override fun authorizeDeposit(
        model: PayPalAuthorizeDepositModel
    ): Single<PayPalAuthorizeDepositResult> {
        // Tracking is attached after observeOn, so the tracking operator receives the result
        // already on the app scheduler.
        return depositRepository.authorizeDeposit(model)
            .observeOn(IgAndroidSchedulers.scheduler)
            .trackPayPalDepositAuthorization(trackingFacade)
    }

    override fun getSurchargeDetails(
        model: PayPalDepositModel
    ): Single<PayPalSurchargeDetails> {
        // The calculator runs inside map before observeOn, so it runs on the repository's emission
        // thread and turns the server's amount, surcharge, currency and after-surcharge amount
        // into PayPalSurchargeDetails.
        return depositRepository.depositSurcharge(model)
            .map { result ->
                surchargeCalculator.calculate(
                    result.amount,
                    result.surcharge,
                    result.currency,
                    result.amountAfterSurcharge
                )
            }
            .observeOn(IgAndroidSchedulers.scheduler)
    }

    override fun getDepositLimits(currency: String): Single<PayPalDepositLimits> {
        return depositRepository.depositLimits(currency)
            .observeOn(IgAndroidSchedulers.scheduler)
    }

    override fun observeConfirmations(): Flowable<DepositConfirmation> {
        // Confirmations come from the shared DepositConfirmationSubscription rather than the
        // PayPal API.
        return depositConfirmationSubscription.confirmations()
            .observeOn(IgAndroidSchedulers.scheduler)
            .trackPayPalDepositConfirmation(trackingFacade)
    }

    override fun initiateDeposit(
        model: PayPalDepositModel
    ): Single<PaymentResult<PayPalInitiateDepositResult, ValidationError.PayPalDeposit>> {
        // reset runs as soon as initiateDeposit is called, before anything subscribes, so a token
        // from an earlier initiation is cleared even if the returned Single is never subscribed or
        // validation fails.
        payPalRiskComponent.reset()
        return validateAndRun({ validateModel(model) }) {
            // doOnSuccess is inside the validated block, so the token is handed over only after
            // the repository emits. After reset, a Success(token) leads to setRiskToken(token),
            // while a Failure leaves the component reset.
            depositRepository.initiateDeposit(model)
                .doOnSuccess(this::handleInitiateResult)
        }.trackPayPalDepositInitiation(trackingFacade, model.amount)
    }

    // Hands the token of a successful initiation to the risk component
    private fun handleInitiateResult(result: PayPalInitiateDepositResult) {
        when (result) {
            is PayPalInitiateDepositResult.Success -> {
                payPalRiskComponent.setRiskToken(result.token)
            }
            is PayPalInitiateDepositResult.Failure -> Unit
        }
    }
}
