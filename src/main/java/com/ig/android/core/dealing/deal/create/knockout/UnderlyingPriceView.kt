/*
 * Lets a presenter enable or disable the bid and offer prices.
 */
package com.ig.android.core.dealing.deal.create.knockout

interface UnderlyingPriceView {
    fun setBidEnabled(enabled: Boolean)
    fun setOfferEnabled(enabled: Boolean)
}
