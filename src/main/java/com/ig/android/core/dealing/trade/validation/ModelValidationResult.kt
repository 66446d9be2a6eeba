/*
 * Result of a validation: Valid carries the checked business model, and Invalid carries the error
 * status instead.
 */
package com.ig.android.core.dealing.trade.validation

sealed class ModelValidationResult<out T> {
    data class Valid<out T>(
        val model: T
    ) : ModelValidationResult<T>()

    data class Invalid<out T>(
        val error: ModelValidationStatus.Error
    ) : ModelValidationResult<T>()
}
