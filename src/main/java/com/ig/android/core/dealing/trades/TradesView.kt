/*
 * Receives what the trades presenter decides: which tabs exist and which is selected, the screen
 * title, and either counts or error states for orders and positions.
 */
package com.ig.android.core.dealing.trades

import androidx.annotation.StringRes
import com.ig.android.core.dealing.trades.tabs.TradeTab

interface TradesView {
    
    fun showOrdersCount(ordersCount: Int)
    
    fun showOrdersError()
    
    fun showPositionsCount(positionCount: Int)
    
    fun showPositionsError()
    
    fun selectTab(index: Int)
    
    fun showTabs(tabs: List<TradeTab>)
    
    fun showTitle(@StringRes title: Int)
    
}
