/*
 * Converts any throwable from a margin request into Margin.Failure(0L). The throwable is logged
 * before the value is returned, so errors are recorded rather than passed on.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.utils.LoggerHolder

import io.reactivex.functions.Function

internal object RequestErrorHandler : Function<Throwable, Margin> {
    override fun apply(throwable: Throwable): Margin.Failure =
        Margin.Failure(0L).also {
            LoggerHolder.coreSdkLogger.error(
                "DealingSDK",
                "Margin request failed",
                throwable
            )
        }
}
