/*
 * A closed set of validation outcomes: two stateless objects, Ok and Loading, and four cases that
 * carry a reason; only StreamingNotAvailable's reason may be null.
 */
package com.ig.android.core.dealing.trade

sealed class ValidationStatus {
    object Ok: ValidationStatus()
    object Loading: ValidationStatus()
    data class StreamingNotAvailable(val reason: String?): ValidationStatus()
    data class MarketDataNotAvailable(val reason: Throwable): ValidationStatus()
    data class InternalException(val reason: Throwable): ValidationStatus()
    data class ConnectionError(val reason: Throwable): ValidationStatus()
}
