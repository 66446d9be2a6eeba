/*
 * Each call returns getDealReference from the injected container, matching
 * CreatePositionMarginDealReferenceSupplier.
 */
package com.ig.android.core.dealing.trade.interactors

internal class KnockoutCreatePositionMarginDealReferenceSupplier(
    private val container: DealReferenceContainer
) : () -> String {
    override fun invoke(): String = container.getDealReference()
}
