package com.ig.android.core.dealing.trade.validation

/**
 * Implemented as an [Exception] wrapping a validation error.
 *
 * @param status The original [Error] that caused this [ModelValidationError] to be thrown.
 */
public class ModelValidationError(
    public val status: ModelValidationStatus.Error,
) : Exception() {
    /**
     * Equality depends only on the wrapped status, so two errors thrown from different places
     * compare equal when their statuses match.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ModelValidationError && status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "ModelValidationError(status=$status)"
    }
}
