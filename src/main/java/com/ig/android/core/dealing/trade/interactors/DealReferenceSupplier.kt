package com.ig.android.core.dealing.trade.interactors

/**
 * Supplies the deal reference from the container.
 */
internal class DealReferenceSupplier(
    private val container: DealReferenceContainer
) : Function0<String> {
    /**
     * Each call consumes a deal reference from the container, so invoke once per deal.
     */
    override fun invoke(): String = container.consumeDealReference()
}
