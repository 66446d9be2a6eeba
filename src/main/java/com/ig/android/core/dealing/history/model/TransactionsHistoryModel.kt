/*
 * Wraps a list of TransactionHistoryModel entries; unlike them, it is not Parcelable.
 */
package com.ig.android.core.dealing.history.model

data class TransactionsHistoryModel(val transactions : List<TransactionHistoryModel>)
