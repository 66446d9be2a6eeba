/*
 * Forwards each call to the container's getDealReference rather than to consumeDealReference.
 */
package com.ig.android.core.dealing.trade.interactors

internal class CreateOrderMarginDealReferenceSupplier(private val container: DealReferenceContainer) :
    Function0<String> by container::getDealReference
