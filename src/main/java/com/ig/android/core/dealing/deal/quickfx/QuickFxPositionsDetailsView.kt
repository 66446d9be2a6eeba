/*
 * Lets the presenter set each figure as text for one direction, with a sign taken from the value
 * driving the colour for both profit/loss setters.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.dealing.markets.data.Direction

interface QuickFxPositionsDetailsView {

    fun setSize(direction: Direction, size: String)
    fun setProfitLoss(direction: Direction, profitLoss: String, sign: Int)
    fun setProfitLossInPips(direction: Direction, profitLossInPips: String, sign: Int)
    fun setAvgOpenLevel(direction: Direction, avgOpenLevel: String)
}
