/*
 * Outcome of a deposit: either Completed, or ThreeDSecure carrying five non-null strings the
 * mapper read from the response.
 */
package com.ig.android.core.payments.card.deposit.model

sealed class DepositResult {

    object Completed : DepositResult()

    data class ThreeDSecure(
        val url: String,
        val connector: String,
        val termUrl: String,
        val pareq: String,
        val merchantSpecificData: String
    ) : DepositResult()
}
