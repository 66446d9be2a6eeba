/*
 * Each call returns consumeDealReference from the injected container, like
 * CloseAggregatedPositionDealReferenceSupplier.
 */
package com.ig.android.core.dealing.trade.interactors

internal class KnockoutCreatePositionDealReferenceSupplier(
    private val container: DealReferenceContainer
) : () -> String {
    override fun invoke(): String = container.consumeDealReference()
}
