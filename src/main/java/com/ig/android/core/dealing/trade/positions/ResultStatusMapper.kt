/*
 * Maps a request's Result to a validation status: data means Ok, an error becomes
 * MarketDataNotAvailable with its throwable, and Empty means Loading; the when covers all three
 * cases.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.utils.Result

import io.reactivex.functions.Function

internal class ResultStatusMapper : Function<Result<*>, ValidationStatus> {
    companion object {
        val instance = ResultStatusMapper()
    }

    override fun apply(result: Result<*>): ValidationStatus = when (result) {
        is Result.Data -> ValidationStatus.Ok
        is Result.Error -> ValidationStatus.MarketDataNotAvailable(result.throwable)
        Result.Empty -> ValidationStatus.Loading
    }
}
