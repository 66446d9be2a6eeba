/*
 * Runs a PayPal deposit through the controller, converting each DepositModel to the SDK model for
 * initiating, validating and surcharge lookups. Initiation and confirmation each go through a
 * SingleRequest: callers start work with initiateDeposit or confirmDeposit and read results from
 * the matching observe method. Surcharge lookups are cached per model and rebuilt when the model
 * changes.
 */
package com.zenmeria.android.payments.paypal.deposit

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.paypal.deposit.PayPalDepositController
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositModel
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.surcharge.model.PayPalSurchargeDetails
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.di.PaymentMethodScope
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@PaymentMethodScope
class PayPalDepositInteractor @Inject constructor(
    private val controller: PayPalDepositController,
    private val networkObserver: NetworkConnectionObserver
) {
  private val initiateDepositRequest = SingleRequest<PaymentResult<PayPalInitiateDepositResult,
      ValidationError.PayPalDeposit>>()
  private val confirmationRequest = SingleRequest<DepositConfirmation>()
  private var surchargeRequest: ConnectionAwareCachedRequest<PayPalSurchargeDetails>? = null
  /**
   * Model behind the current surchargeRequest, compared by equality to decide whether the cached
   * lookup can be reused.
   */
  private var lastDepositModel: DepositModel? = null

  fun initiateDeposit(model: DepositModel) =
      initiateDepositRequest.request(controller.initiateDeposit(model.toSdkDepositModel()))


  fun confirmDeposit(model: PayPalAuthorizeDepositModel) =
      confirmationRequest.request(awaitDepositConfirmation(model))

  fun observeInitiateDeposit() = initiateDepositRequest.observe()

  fun observeDepositConfirmation() = confirmationRequest.observe()

  /**
   * A model equal to the previous one reuses the existing stream, while a different one disposes
   * the old request before building a new one. The first call always builds, since
   * lastDepositModel starts null and the parameter is non-null, so the !! below always finds a
   * request.
   */
  fun observeSurchargeDetails(model: DepositModel): Observable<Event<PayPalSurchargeDetails>> {
    if (lastDepositModel != model) {
      surchargeRequest?.disposeRequest()
      surchargeRequest =
          ConnectionAwareCachedRequest(networkObserver, controller.getSurchargeDetails(
              model.toSdkDepositModel()))
      lastDepositModel = model
    }
    return surchargeRequest!!.observeEvents()
  }

  fun validateDeposit(model: DepositModel): ModelValidationStatus<ValidationError.PayPalDeposit> =
      controller.validateModel(model.toSdkDepositModel())

  /**
   * Takes the first confirmation the controller reports after subscription; if none arrives within
   * one minute, the Single fails with a timeout error.
   */
  private fun depositConfirmation(): Single<DepositConfirmation> =
      controller.observeConfirmations().firstOrError().timeout(1, TimeUnit.MINUTES)

  private fun authorizeDeposit(model: PayPalAuthorizeDepositModel): Single<DepositConfirmation> =
      controller.authorizeDeposit(model)
          .flatMap(AuthorizeResultMapper)


  /**
   * Both sources run at once and the first emission wins. Authorize success never emits, so a
   * success followed by a confirmation 20 seconds later yields that confirmation, while an
   * authorize failure yields a Failure at once.
   */
  private fun awaitDepositConfirmation(model: PayPalAuthorizeDepositModel) =
      depositConfirmation()
          .mergeWith(authorizeDeposit(model))
          .firstOrError()

  private object AuthorizeResultMapper : Function<PayPalAuthorizeDepositResult,
      Single<DepositConfirmation.Failure>> {
    override fun apply(authorizeResult: PayPalAuthorizeDepositResult) = with(authorizeResult) {
      when (this) {
        // Emitting nothing leaves the outcome to depositConfirmation; on failure, a null error
        // message becomes an empty string.
        PayPalAuthorizeDepositResult.Success -> Single.never<DepositConfirmation.Failure>()
        is PayPalAuthorizeDepositResult.Failure ->
          Single.just(DepositConfirmation.Failure(errorMessage ?: ""))
      }
    }
  }
}
