package com.ig.android.core.payments.validation

/**
 * A validator provides methods to perform validation on a model class T.
 */
interface Validator<T, E : ValidationError> {

    /**
     * Returns Ok or an Errors holding at least one error.
     */
    fun validate(model: T): ModelValidationStatus<E>
}
