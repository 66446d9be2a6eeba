/*
 * Each call returns the container's getDealReference result, not the consumeDealReference result
 * that the close and knockout suppliers use.
 */
package com.ig.android.core.dealing.trade.interactors

internal class CreatePositionMarginDealReferenceSupplier(
    private val container: DealReferenceContainer
) : () -> String {
    override fun invoke(): String = container.getDealReference()
}
