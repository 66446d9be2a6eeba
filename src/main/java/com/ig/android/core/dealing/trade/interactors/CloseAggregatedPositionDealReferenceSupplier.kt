/*
 * Each call returns the result of consumeDealReference on the injected container.
 */
package com.ig.android.core.dealing.trade.interactors

internal class CloseAggregatedPositionDealReferenceSupplier(
    private val container: DealReferenceContainer
) : () -> String {
    override fun invoke(): String = container.consumeDealReference()
}
