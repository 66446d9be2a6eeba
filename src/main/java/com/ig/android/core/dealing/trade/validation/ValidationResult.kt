/*
 * Collects validation errors in the order they are added and reports the first one as the overall
 * status.
 */
package com.ig.android.core.dealing.trade.validation

import java.util.ArrayList

class ValidationResult {

    private val errors: ArrayList<ModelValidationStatus.Error> = arrayListOf()

    // The first recorded error, or Ok when there is none
    val status: ModelValidationStatus
        get() = if (errors.isEmpty()) ModelValidationStatus.Ok else errors[0]

    fun addStatus(validationStatus: ModelValidationStatus) {
        if (validationStatus != ModelValidationStatus.Ok) {
            // Any status other than Ok must be an Error, otherwise this cast throws
            // ClassCastException.
            errors.add(validationStatus as ModelValidationStatus.Error)
        }
    }

    fun addIfNull(value: Any?, error: () -> ModelValidationStatus.Error) {
        if (value == null) {
            // The error lambda runs only when value is null, so the error is built only when it is
            // needed.
            errors.add(error())
        }
    }

    fun addIfTrue(value: Boolean, error: () -> ModelValidationStatus.Error) {
        if (value) {
            errors.add(error())
        }
    }
}
