/*
 * Collects validation errors for one model: each check runs against that model, and the error
 * lambda is called to append an error only when the check fails.
 */
package com.ig.android.core.payments.validation

internal class ValidationRules<T, E : ValidationError>(private val model: T) {

    private val errors = mutableListOf<E>()

    fun toStatus(): ModelValidationStatus<E> {
        return when {
            // An empty list yields Ok; Errors shares this list without copying, so checks added
            // after toStatus still appear in it.
            errors.isEmpty() -> ModelValidationStatus.Ok
            else -> ModelValidationStatus.Errors(
                errors = errors
            )
        }
    }

    fun addErrorIf(isInvalid: (model: T) -> Boolean, error: () -> E) {
        if (isInvalid(model)) {
            errors += error()
        }
    }

    fun addErrorIfBlank(string: (model: T) -> String, error: () -> E) {
        if (string(model).isBlank()) {
            errors += error()
        }
    }
}
