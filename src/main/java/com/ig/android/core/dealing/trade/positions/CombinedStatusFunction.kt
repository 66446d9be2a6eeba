package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.ValidationStatus

import io.reactivex.functions.Function

/**
 * Receives the latest status of each combined source in the order they were passed.
 */
internal class CombinedStatusFunction : Function<Array<Any>, ValidationStatus> {
    companion object {
        val instance = CombinedStatusFunction()
    }

    // The first status that is not Ok wins; Ok only when every stream is Ok
    override fun apply(stream: Array<Any>): ValidationStatus = (stream.find { it != ValidationStatus.Ok }
        ?: ValidationStatus.Ok) as ValidationStatus
}
