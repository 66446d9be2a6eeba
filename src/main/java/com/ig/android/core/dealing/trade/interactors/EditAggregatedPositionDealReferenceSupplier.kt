/*
 * Supplies deal references for aggregated-position edits through the container's
 * consumeDealReference.
 */
package com.ig.android.core.dealing.trade.interactors

internal class EditAggregatedPositionDealReferenceSupplier(private val container: DealReferenceContainer) :
    Function0<String> by container::consumeDealReference
