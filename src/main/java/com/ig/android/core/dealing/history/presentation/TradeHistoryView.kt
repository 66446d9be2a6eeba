/*
 * Contract for the trade history screen: showing the list and labelled details, clearing items,
 * showing the empty state and errors, and closing.
 */
package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.dealing.history.model.TradeHistoryModel

interface TradeHistoryView : BaseHistoryView {

    fun showTrades(trades: List<TradeHistoryModel>)

    fun showErrorMessage(message: String)

    fun finish()
    fun clearItems()
    fun showEmptyState()
    fun showLabeledItems(title: String, items: List<Pair<String, String>>)
}
