/*
 * Helpers for validators: one builds a status through a ValidationResult builder block, and the
 * other wraps an error status as Invalid.
 */
@file:JvmName("ModelValidatorKt")

package com.ig.android.core.dealing.trade.validation

/**
 * Call only on an Error status; any other status makes the cast throw ClassCastException.
 */
internal fun <T> ModelValidationStatus.toInvalid(): ModelValidationResult.Invalid<T> =
    ModelValidationResult.Invalid(this as ModelValidationStatus.Error)

internal fun buildStatus(
    init: ValidationResult.() -> Unit
): ModelValidationStatus {
    val result = ValidationResult()
    result.init()
    return result.status
}
