package com.ig.android.core.payments.validation

import kotlin.reflect.KClass

/**
 * A ModelValidationStatus represents the validation status of model class [T].
 * The validation status can be Ok, or contain a non-empty list of validation errors.
 * A model [Ok] status is always produced successfully,
 * however a [Errors] status contains one or more errors and can be compared with a generic error.
 */
sealed class ModelValidationStatus<out T : ValidationError> {

    /**
     * The validated model is valid and can be processed.
     */
    object Ok :
        ModelValidationStatus<Nothing>()

    /**
     * The validated model is invalid, and a non-empty list of errors is provided.
     */
    class Errors<T : ValidationError>(val errors: List<T>) :
        ModelValidationStatus<T>() {

        fun first(): T {
            return errors.first()
        }

        /**
         * Matches the exact runtime class only, so subclasses of errorType are not found; only the
         * first match is passed to errorExistsFunc.
         */
        fun <E : Any> ifErrorPresent(errorType: KClass<out E>, errorExistsFunc: (E) -> Unit) {
            // The cast is unchecked; it holds because the found element's class equals errorType,
            // which must be a subtype of E.
            @Suppress("UNCHECKED_CAST")
            errors.find { it::class == errorType }?.let(errorExistsFunc as ((T) -> Unit))
        }

        /**
         * Equality depends only on the error list, so two Errors with equal lists in the same
         * order are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Errors<*>) return false

            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            return errors.hashCode()
        }

        override fun toString(): String {
            return "Errors(errors=$errors)"
        }
    }
}
