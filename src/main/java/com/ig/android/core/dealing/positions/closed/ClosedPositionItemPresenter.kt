/*
 * Copies one TransactionHistoryModel into a ClosedPositionItemView, one setter per field, and sets
 * the market name and reference rows to not visible when their text is empty.
 */
package com.ig.android.core.dealing.positions.closed

import com.ig.android.core.base.sanitizeDash
import com.ig.android.core.dealing.history.model.TransactionHistoryModel

import javax.inject.Inject

class ClosedPositionItemPresenter @Inject constructor() {
    fun bind(view: ClosedPositionItemView, item: TransactionHistoryModel) {
        view.setPeriod(item.period)
        val marketName = item.marketName.sanitizeDash()
        view.setMarketName(marketName)
        // Visibility is decided on the sanitized name, so it is false whenever sanitizeDash leaves
        // an empty string.
        view.setMarketNameVisible(marketName.isNotEmpty())
        view.setClosingLevel(item.closeLevel)
        view.setClosedDate(item.closeDate)
        view.setOpenedDate(item.openDate)
        view.setSize(item.size)
        view.setOpeningLevel(item.openLevel)
        view.setProfitAndLoss(item.profitAndLoss)
        view.setReference(item.reference)
        view.setReferenceVisible(item.reference.isNotEmpty())
    }
}
