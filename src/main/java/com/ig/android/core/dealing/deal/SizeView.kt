/*
 * Calls a presenter makes to set up the size entry view.
 */
package com.ig.android.core.dealing.deal

interface SizeView {

    fun setMinSize(minSize: String)

    fun setLastTradedSize(lastTradedDealSize: String)

    fun setDecimalPlacesFilter(maxDecimalPlaces: Int)
}
