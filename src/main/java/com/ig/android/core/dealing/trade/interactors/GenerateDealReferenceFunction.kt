/*
 * Every invocation returns createDealReference from the injected utilities.
 */
package com.ig.android.core.dealing.trade.interactors

internal class GenerateDealReferenceFunction(
    private val utilities: InteractorUtilities
) : () -> String {
    override fun invoke(): String = utilities.createDealReference()
}
