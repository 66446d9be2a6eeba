package com.ig.android.core.dealing.history.presentation

/**
 * The history form as the user has filled it in: dates are the texts shown in the date fields.
 */
data class Data(
    val historyOption: HistoryOption,
    val searchOption: SearchOption,
    val lastDuration: HistoryLastDuration,
    val fromDate: String,
    val toDate: String,
    val transactionsType: TransactionsType
)
