package com.ig.android.core.payments.tracking

import com.ig.android.core.payments.validation.ModelValidationStatus
import java.math.BigDecimal

/**
 * Events passed to PaymentsTracker.track; sealed, so a when over them must cover every subtype.
 */
sealed class PaymentEvent {

    data class Success(
        val paymentMethod: PaymentMethod,
        val paymentAction: PaymentAction,
        val amount: BigDecimal?
    ) : PaymentEvent()

    data class Failure(
        val paymentMethod: PaymentMethod,
        val paymentAction: PaymentAction,
        val amount: BigDecimal?,
        val message: String?
    ) : PaymentEvent()

    data class ValidationFailed(
        val paymentMethod: PaymentMethod,
        val paymentAction: PaymentAction,
        val amount: BigDecimal?,
        val errors: ModelValidationStatus.Errors<*>
    ) : PaymentEvent()

    /**
     * A card deposit that waits for the 3-D Secure step before it completes.
     */
    data class ThreeDSecureRequired(val amount: BigDecimal) : PaymentEvent()
}

enum class PaymentAction {
    DEPOSIT,
    WITHDRAWAL
}
