/*
 * Wraps any error in ValidationStatus.InternalException, keeping the throwable, so error streams
 * can combine with other validation statuses.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.ValidationStatus

import io.reactivex.functions.Function

internal class ErrorStatusMapper : Function<Throwable, ValidationStatus> {
    companion object {
        val instance = ErrorStatusMapper()
    }

    override fun apply(error: Throwable) = ValidationStatus.InternalException(error)
}
