/*
 * Sets the contract the presenter drives: visibility switches for the empty state, content, error,
 * total and refresh indicator, setters for the list and total text, and a navigation hook used by
 * retry.
 */
package com.ig.android.core.dealing.positions.closed.presentation

import com.ig.android.core.dealing.history.model.TransactionHistoryModel

interface ClosedPositionsView {
	fun setEmptyStateVisible(isVisible: Boolean)
	fun setTotal(totalProfit: String)
	fun setTotalVisible(isVisible: Boolean)
	fun setErrorVisible(visible: Boolean)
	fun setRefreshing(isLoading: Boolean)
	fun setContentVisible(isVisible: Boolean)
	fun openHistorySelection()
	fun setPositions(positions: List<TransactionHistoryModel>)
}
