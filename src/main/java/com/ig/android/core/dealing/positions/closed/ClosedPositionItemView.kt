/*
 * Receives already formatted text for one closed position: the presenter passes every value as a
 * String and only sets visibility for the market name and the reference.
 */
package com.ig.android.core.dealing.positions.closed

interface ClosedPositionItemView {
    fun setOpeningLevel(openingLevel: String)
    fun setClosingLevel(closingLevel: String)
    fun setSize(size: String)
    fun setPeriod(period: String)
    fun setReferenceVisible(visible: Boolean)
    fun setProfitAndLoss(profitAndLoss: String)
    fun setMarketName(marketName: String)
    fun setReference(reference: String)
    fun setClosedDate(closedDate: String)
    fun setMarketNameVisible(visible: Boolean)
    fun setOpenedDate(openedDate: String)

}
