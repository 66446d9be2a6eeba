/*
 * Supplier form of createDealReference, where each invocation delegates to the injected utilities.
 */
package com.ig.android.core.dealing.trade.interactors

internal class GenerateDealReferenceSupplier(
    private val utilities: InteractorUtilities
) : () -> String {
    override fun invoke(): String = utilities.createDealReference()
}
