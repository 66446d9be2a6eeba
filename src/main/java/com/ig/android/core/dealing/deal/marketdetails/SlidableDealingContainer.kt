package com.ig.android.core.dealing.deal.marketdetails

/**
 * The host of the market details that opens the deal ticket in the floating slider.
 */
interface SlidableDealingContainer {
    /** Opens the deal ticket over the market details. */
    fun openFloatingDealScreen()

    /** Gives the market details' place to the deal ticket. */
    fun hideContainer()
}
