/*
 * Declares the callbacks the transactions presenter uses to show a loaded list, or to empty it
 * before a reload.
 */
package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.dealing.history.model.TransactionHistoryModel

interface TransactionsHistoryView : BaseHistoryView {
    fun showTransactions(transactions: List<TransactionHistoryModel>)
    fun clearTransactions()
}
