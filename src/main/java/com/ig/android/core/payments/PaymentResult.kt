/*
 * Models a payment call's outcome as either validation errors of type E or a successful value of
 * type T.
 */
package com.ig.android.core.payments

import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

/**
 * Covariant parameters let a result typed with subtypes be assigned where wider types are
 * expected.
 */
sealed class PaymentResult<out T: Any, out E: ValidationError> {
    data class ValidationFailure<T: Any, E: ValidationError>(
        val errors: ModelValidationStatus.Errors<E>
    ) : PaymentResult<T, E>()

    data class Success<T: Any, E: ValidationError>(
        val result: T
    ) : PaymentResult<T, E>()
}
