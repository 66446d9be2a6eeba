/*
 * Attaches payment tracking to RxJava payment streams by turning each outcome into a PaymentEvent
 * and handing it to TrackingFacade, which forwards it to PaymentsTracker and logs any exception
 * instead of rethrowing it. Most Single extensions delegate to the private trackPaymentResult,
 * which handles validation failures and stream errors the same way and asks a per-operation mapper
 * lambda for the event on the success path. The PayPal confirmation, PayPal authorization and demo
 * deposit extensions build their events inline instead. Since doOnNext, doOnSuccess and doOnError
 * only observe, values and errors still reach subscribers unchanged, and tracking runs again for
 * each subscription.
 */
package com.ig.android.core.payments.tracking

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.card.deposit.model.DepositResult
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.depositdemo.model.DepositDemoResult
import com.ig.android.core.payments.depositdemo.model.DepositDemoStatus
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositResult
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalResult
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Flowable
import io.reactivex.Single
import com.ig.android.core.payments.utils.LoggerHolder
import java.math.BigDecimal

/**
 * Hands the SDK's payment events to the app's tracker.
 */
class TrackingFacade internal constructor(private val paymentsTracker: PaymentsTracker) {

    /**
     * Tracking must never break a payment, so any failure is logged and swallowed.
     */
    fun track(event: PaymentEvent) {
        // Only Exception subclasses are caught, so a Throwable that is not an Exception, such as
        // an Error, still propagates to the caller.
        try {
            paymentsTracker.track(event)
        } catch (e: Exception) {
            // The event's toString is put into the log message so the failed event can be
            // identified.
            LoggerHolder.log("Tracking $event failed", e)
        }
    }
}

/**
 * Each emitted confirmation yields exactly one event: Success maps to a success event and Failure
 * to a failure event carrying errorMessage. No amount is attached because the confirmation does
 * not carry one here.
 */
internal fun Flowable<DepositConfirmation>.trackPayPalDepositConfirmation(
    trackingFacade: TrackingFacade
) = doOnNext {
    // Used as an expression, this when must cover every DepositConfirmation subtype, so a new
    // subtype needs its own branch before this compiles.
    val event = when (it) {
        is DepositConfirmation.Success -> PaymentEvent.Success(
            paymentMethod = PaymentMethod.PAYPAL,
            paymentAction = PaymentAction.DEPOSIT,
            amount = null
        )
        is DepositConfirmation.Failure -> PaymentEvent.Failure(
            paymentMethod = PaymentMethod.PAYPAL,
            paymentAction = PaymentAction.DEPOSIT,
            amount = null,
            message = it.errorMessage
        )
    }

    trackingFacade.track(event)
}.doOnError {
    // An upstream error is tracked as a PayPal deposit failure using the Throwable's message,
    // which may be null; the error itself is still passed downstream.
    trackingFacade.track(
        PaymentEvent.Failure(
        paymentMethod = PaymentMethod.PAYPAL,
        paymentAction = PaymentAction.DEPOSIT,
        amount = null,
        message = it.message
        )
    )
}

/**
 * Unlike the other extensions this one is public. Only failures are tracked: a successful
 * authorization produces no event, and a Failure reports its transactionStatus as the message.
 */
fun Single<PayPalAuthorizeDepositResult>.trackPayPalDepositAuthorization(
    trackingFacade: TrackingFacade
) = doOnSuccess {
    val event = when (it) {
        is PayPalAuthorizeDepositResult.Success -> null
        is PayPalAuthorizeDepositResult.Failure -> PaymentEvent.Failure(
            paymentMethod = PaymentMethod.PAYPAL,
            paymentAction = PaymentAction.DEPOSIT,
            amount = null,
            message = it.transactionStatus
        )
    }

    // The null case stands for the success branch above, which deliberately tracks nothing.
    if (event != null) {
        trackingFacade.track(event)
    }
}.doOnError {
    trackingFacade.track(
        PaymentEvent.Failure(
        paymentMethod = PaymentMethod.PAYPAL,
        paymentAction = PaymentAction.DEPOSIT,
        amount = null,
        message = it.message
        )
    )
}

/**
 * Shared skeleton for the per-operation Single extensions. A ValidationFailure is tracked directly
 * as ValidationFailed without calling eventMapper. For example, a card deposit of 50 that fails
 * validation yields ValidationFailed(CREDIT_CARD, DEPOSIT, 50, errors). A Success is unwrapped and
 * passed to eventMapper, and a null return means nothing is tracked.
 */
private fun <T : Any, E : ValidationError> Single<PaymentResult<T, E>>.trackPaymentResult(
    trackingFacade: TrackingFacade,
    paymentMedium: PaymentMethod,
    actionType: PaymentAction,
    amount: BigDecimal,
    eventMapper: (T, PaymentMethod, PaymentAction) -> PaymentEvent?
) = doOnSuccess { result ->
    val event = when (result) {
        is PaymentResult.Success -> {
            // The mapper receives the unwrapped result together with the method and action given
            // to this function, so each caller only decides which event a given result type
            // produces.
            eventMapper(result.result, paymentMedium, actionType)
        }
        is PaymentResult.ValidationFailure -> {
            PaymentEvent.ValidationFailed(
                paymentMethod = paymentMedium,
                paymentAction = actionType,
                amount = amount,
                errors = result.errors
            )
        }
    }

    if (event != null) {
        trackingFacade.track(event)
    }
}.doOnError {
    // A ServerResponseException contributes its result as the failure message; if that is null, or
    // the error is some other Throwable, the Throwable's message is used. For example, a plain
    // timeout exception reports its own message.
    val errorMessage = (it as? ServerResponseException)
        ?.result
        ?: it.message

    trackingFacade.track(
        PaymentEvent.Failure(
            paymentMethod = paymentMedium,
            paymentAction = actionType,
            amount = amount,
            message = errorMessage
        )
    )
}

internal fun Single<PaymentResult<BankAccountWithdrawalResult, ValidationError.BankAccountWithdrawal>>.trackBankAccountWithdrawal(
    trackingFacade: TrackingFacade,
    amount: BigDecimal
): Single<PaymentResult<BankAccountWithdrawalResult, ValidationError.BankAccountWithdrawal>> {
    // Success maps to a success event and Failure to a failure event with the result's message,
    // both carrying the requested amount.
    return trackPaymentResult(trackingFacade, PaymentMethod.BANK_ACCOUNT, PaymentAction.WITHDRAWAL, amount) { result, paymentMedium, actionType ->
        when (result) {
            is BankAccountWithdrawalResult.Success -> {
                PaymentEvent.Success(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount
                )
            }
            is BankAccountWithdrawalResult.Failure -> {
                PaymentEvent.Failure(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount,
                    message = result.message
                )
            }
        }
    }
}

internal fun Single<PaymentResult<DepositResult, ValidationError.CardDeposit>>.trackCardDeposit(
    trackingFacade: TrackingFacade,
    amount: BigDecimal
): Single<PaymentResult<DepositResult, ValidationError.CardDeposit>> {
    // A completed deposit is a success, while a 3-D Secure result is reported as
    // ThreeDSecureRequired with only the amount, so the deposit is not counted as finished yet.
    return trackPaymentResult(trackingFacade, PaymentMethod.CREDIT_CARD, PaymentAction.DEPOSIT, amount) { result, paymentMedium, actionType ->
        when (result) {
            is DepositResult.Completed -> {
                PaymentEvent.Success(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount
                )
            }
            is DepositResult.ThreeDSecure -> {
                // Non-terminal state: a 3DS action is required before the deposit completes
                PaymentEvent.ThreeDSecureRequired(amount = amount)
            }
        }
    }
}

internal fun Single<PaymentResult<CardWithdrawalResult, ValidationError.CardWithdrawal>>.trackCardWithdrawal(
    trackingFacade: TrackingFacade,
    amount: BigDecimal
): Single<PaymentResult<CardWithdrawalResult, ValidationError.CardWithdrawal>> {
    return trackPaymentResult(trackingFacade, PaymentMethod.CREDIT_CARD, PaymentAction.WITHDRAWAL, amount) { result, paymentMedium, actionType ->
        when (result) {
            is CardWithdrawalResult.Success -> {
                PaymentEvent.Success(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount
                )
            }
            is CardWithdrawalResult.Failure -> {
                PaymentEvent.Failure(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount,
                    message = result.message
                )
            }
        }
    }
}

/**
 * Written inline rather than through trackPaymentResult because the amount here may be null. Every
 * outcome is tracked under VIRTUAL_PAYMENT and DEPOSIT, and the error path uses only the
 * Throwable's message.
 */
internal fun Single<PaymentResult<DepositDemoResult, ValidationError.DepositDemo>>.trackDemoDeposit(
    trackingFacade: TrackingFacade,
    amount: BigDecimal?
) = doOnSuccess { result ->
    when (result) {
        is PaymentResult.Success -> {
            val event = when (val status = result.result.status) {
                // A capped success is tracked the same way as a full success, so the two cannot be
                // told apart in tracking.
                DepositDemoStatus.Success, DepositDemoStatus.SuccessCapped -> {
                    PaymentEvent.Success(
                        paymentMethod = PaymentMethod.VIRTUAL_PAYMENT,
                        paymentAction = PaymentAction.DEPOSIT,
                        amount = amount
                    )
                }
                is DepositDemoStatus.Failure -> {
                    // The failure message comes from the result's message field, not from the
                    // Failure status object that was matched.
                    PaymentEvent.Failure(
                        paymentMethod = PaymentMethod.VIRTUAL_PAYMENT,
                        paymentAction = PaymentAction.DEPOSIT,
                        amount = amount,
                        message = result.result.message
                    )
                }
            }
            trackingFacade.track(event)
        }
        is PaymentResult.ValidationFailure -> {
            trackingFacade.track(
                PaymentEvent.ValidationFailed(
                    paymentMethod = PaymentMethod.VIRTUAL_PAYMENT,
                    paymentAction = PaymentAction.DEPOSIT,
                    amount = amount,
                    errors = result.errors
                )
            )
        }
    }
}.doOnError {
    // Stream errors are reported with the Throwable's message; unlike trackPaymentResult, a
    // ServerResponseException is not unwrapped here.
    trackingFacade.track(
        PaymentEvent.Failure(
        paymentMethod = PaymentMethod.VIRTUAL_PAYMENT,
        paymentAction = PaymentAction.DEPOSIT,
        amount = amount,
        message = it.message
        )
    )
}

/**
 * A successful initiation returns null from the mapper, so only failures are tracked, with the
 * result's status used as the message.
 */
internal fun Single<PaymentResult<PayPalInitiateDepositResult, ValidationError.PayPalDeposit>>.trackPayPalDepositInitiation(
    trackingFacade: TrackingFacade,
    amount: BigDecimal
): Single<PaymentResult<PayPalInitiateDepositResult, ValidationError.PayPalDeposit>> {
    return trackPaymentResult(trackingFacade, PaymentMethod.PAYPAL, PaymentAction.DEPOSIT, amount) { result, paymentMedium, actionType ->
        when (result) {
            is PayPalInitiateDepositResult.Success -> {
                // No event is tracked for a successful initiation
                null
            }
            is PayPalInitiateDepositResult.Failure -> {
                PaymentEvent.Failure(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount,
                    message = result.status
                )
            }
        }
    }
}

/**
 * A failed PayPal withdrawal reports statusString as its message, while a success carries only the
 * amount.
 */
internal fun Single<PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>>.trackPayPalWithdrawal(
    trackingFacade: TrackingFacade,
    amount: BigDecimal
): Single<PaymentResult<PayPalWithdrawalResult, ValidationError.PayPalWithdrawal>> {
    return trackPaymentResult(trackingFacade, PaymentMethod.PAYPAL, PaymentAction.WITHDRAWAL, amount) { result, paymentMedium, actionType ->
        when (result) {
            is PayPalWithdrawalResult.Success -> {
                PaymentEvent.Success(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount
                )
            }
            is PayPalWithdrawalResult.Failure -> {
                PaymentEvent.Failure(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount,
                    message = result.statusString
                )
            }
        }
    }
}

/**
 * US bank account deposits map Success and Failure one to one onto success and failure events,
 * with Failure supplying its message.
 */
internal fun Single<PaymentResult<UsBankAccountDepositResult, ValidationError.UsBankAccountDeposit>>.trackUsBankAccountDeposit(
    trackingFacade: TrackingFacade,
    amount: BigDecimal
): Single<PaymentResult<UsBankAccountDepositResult, ValidationError.UsBankAccountDeposit>> {
    return trackPaymentResult(trackingFacade, PaymentMethod.US_BANK_ACCOUNT, PaymentAction.DEPOSIT, amount) { result, paymentMedium, actionType ->
        when (result) {
            is UsBankAccountDepositResult.Success -> {
                PaymentEvent.Success(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount
                )
            }
            is UsBankAccountDepositResult.Failure -> {
                PaymentEvent.Failure(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount,
                    message = result.message
                )
            }
        }
    }
}

/**
 * Withdrawals follow the same mapping as US bank account deposits, differing only in the
 * WITHDRAWAL action given to trackPaymentResult.
 */
internal fun Single<PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>>.trackUsBankAccountWithdrawal(
    trackingFacade: TrackingFacade,
    amount: BigDecimal
): Single<PaymentResult<UsBankAccountWithdrawalResult, ValidationError.UsBankAccountWithdrawal>> {
    return trackPaymentResult(trackingFacade, PaymentMethod.US_BANK_ACCOUNT, PaymentAction.WITHDRAWAL, amount) { result, paymentMedium, actionType ->
        when (result) {
            is UsBankAccountWithdrawalResult.Success -> {
                PaymentEvent.Success(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount
                )
            }
            is UsBankAccountWithdrawalResult.Failure -> {
                PaymentEvent.Failure(
                    paymentMethod = paymentMedium,
                    paymentAction = actionType,
                    amount = amount,
                    message = result.message
                )
            }
        }
    }
}
