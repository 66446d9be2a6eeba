package com.ig.android.core.dealing.deal.create.knockout

/**
 * Classes implementing this interface expose how the view's price information of the particular option
 * should be updated.
 */

interface SimpleOptionPriceInformationView {
    /**
     * Receives the option price already formatted for display; no further formatting happens here.
     */
    fun setOptionPrice(priceValue: String)
}
