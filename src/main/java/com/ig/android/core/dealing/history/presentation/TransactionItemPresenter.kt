package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import javax.inject.Inject

/**
 * Fills a transaction row. Spreadbet accounts have no summary, so their rows show the period.
 */
class TransactionItemPresenter @Inject constructor(
    private val accountInfoProvider: DealingAccountInfoProvider
) {

    fun bind(view: HistoryItemView, item: TransactionHistoryModel) {
        view.setTitle(item.marketName)
        view.setSubtitle(
            if (accountInfoProvider.accountType == AccountType.Spreadbet) item.period else item.summary
        )
        view.setValue(item.profitAndLoss)
        view.setDate(item.closeDate)
    }
}
