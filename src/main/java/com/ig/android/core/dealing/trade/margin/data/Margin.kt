/*
 * The four states of a margin lookup. Only Success carries amounts, and only Success and Failure
 * carry timing.
 */
package com.ig.android.core.dealing.trade.margin.data

sealed class Margin {

    data class Success(
        val depositDeltaAccountCurrency: MarginAmount,
        val depositDeltaTradeCcy: MarginAmount,
        val limitedRiskFee: MarginAmount?,
        val executionTime: Long
    ) : Margin()

    data class Failure(val executionTime: Long) : Margin()

    object Pending : Margin()

    object NotRequested : Margin()

}
