/*
 * Runs a callback only when a status is Errors and does nothing for Ok; JvmName places this
 * function in a JVM class named ModelValidationStatusKt.
 */
@file:JvmName("ModelValidationStatusKt")

package com.ig.android.core.payments.validation

/**
 * Invokes [function] if the status is [ModelValidationStatus.Errors].
 */
internal fun <T : ValidationError> ModelValidationStatus<out T>.whenErrors(
    function: (ModelValidationStatus.Errors<T>) -> Unit
) {
    when (this) {
        is ModelValidationStatus.Errors<*> -> {
            // Matching Errors<*> drops T, so the cast restores it from the receiver's declared
            // type.
            @Suppress("UNCHECKED_CAST")
            function(this as ModelValidationStatus.Errors<T>)
        }
        ModelValidationStatus.Ok -> Unit
    }
}
