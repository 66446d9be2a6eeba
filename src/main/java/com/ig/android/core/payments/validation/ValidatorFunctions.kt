/*
 * Wraps the receiver in ValidationRules, runs the init block's checks on it and returns the
 * resulting status.
 */
@file:JvmName("ValidatorKt")

package com.ig.android.core.payments.validation

internal inline fun <T, E : ValidationError> T.validateModel(
    init: ValidationRules<T, E>.() -> Unit
): ModelValidationStatus<E> {
    val summary = ValidationRules<T, E>(this)
    init.invoke(summary)
    return summary.toStatus()
}
